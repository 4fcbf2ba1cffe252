package app.screens;

import kotlin.jvm.functions.Function2;

/** A detail list's key callback (position, key code) -> Boolean, as FilmAdapter names it. */
public interface DetailKeyHandler extends Function2 {
}
