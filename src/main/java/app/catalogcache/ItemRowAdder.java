/*
 * Turns one split cache row into a Canal, Filme or Serie, chosen by mode, and appends it to the
 * caller's list, skipping rows too short to read. Mode 0 builds channels and mode 1 movies, each
 * from six parts; any other mode builds series from five. Index 0 holds the row tag and is never
 * read here, so fields start at index 1.
 */
package app.catalogcache;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

import net.jalralia.player.api.Canal;
import net.jalralia.player.api.Filme;
import net.jalralia.player.api.Serie;

public final class ItemRowAdder extends Lambda implements Function1 {
    public final int mode;
    public final ArrayList items;

    public ItemRowAdder(ArrayList items, int mode) {
        super(1);
        this.mode = mode;
        this.items = items;
    }

    @Override
    public final Object invoke(Object var) {
        switch (mode) {
            case 0: {
                List parts = (List)var;
                Intrinsics.checkNotNullParameter(parts, "p");

                // Six parts are required because index 5, the URL, is read; a shorter row adds
                // nothing and still returns Unit.
                if (parts.size() >= 6) {
                    String id = (String)parts.get(1);
                    String nome = (String)parts.get(2);
                    CharSequence logoText = (CharSequence)parts.get(3);
                    // When StringsKt.isBlank accepts the logo text, the channel gets null rather than that
                    // text.
                    String logo = (String)(StringsKt.isBlank(logoText) ? null : logoText);
                    String categoriaId = (String)parts.get(4);
                    String url = (String)parts.get(5);
                    Canal canal = new Canal(id, nome, logo, categoriaId, url, null, 32, null);
                    items.add(canal);
                }

                return Unit.INSTANCE;
            }
            case 1: {
                List parts = (List)var;
                Intrinsics.checkNotNullParameter(parts, "p");

                // Movie rows share the channel layout, with the cover text sitting where a channel
                // keeps its logo.
                if (parts.size() >= 6) {
                    String id = (String)parts.get(1);
                    String nome = (String)parts.get(2);
                    CharSequence capaText = (CharSequence)parts.get(3);
                    // Blank cover text becomes null, the same treatment channel logos get.
                    String capa = (String)(StringsKt.isBlank(capaText) ? null : capaText);
                    String categoriaId = (String)parts.get(4);
                    String url = (String)parts.get(5);
                    Filme filme = new Filme(id, nome, capa, categoriaId, url, null, 0L, false, 224, null);
                    items.add(filme);
                }

                return Unit.INSTANCE;
            }
            default: {
                List parts = (List)var;
                Intrinsics.checkNotNullParameter(parts, "p");

                // Series rows need only five parts: index 4, the category id, is the last field
                // read, and no URL is taken.
                if (parts.size() >= 5) {
                    String id = (String)parts.get(1);
                    String nome = (String)parts.get(2);
                    CharSequence capaText = (CharSequence)parts.get(3);
                    String capa = (String)(StringsKt.isBlank(capaText) ? null : capaText);
                    String categoriaId = (String)parts.get(4);
                    Serie serie = new Serie(id, nome, capa, categoriaId, null, 0L, false, 112, null);
                    // The list stays owned by the caller; each call appends at most one element,
                    // so items keep the order of the rows fed in.
                    this.items.add(serie);
                }

                return Unit.INSTANCE;
            }
        }
    }
}
