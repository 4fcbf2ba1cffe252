package app.screens;

import kotlin.text.Regex;

/** The category label helpers under the names FilmeListLambda calls them by (see CategoryHelper). */
public final class Labels {
    public static final Regex PATTERN = CategoryHelper.adultPattern;

    private Labels() {
    }

    public static CharSequence withCount(String nome, Integer count) {
        return CategoryHelper.withCountSuffix(nome, count);
    }

    public static boolean looksAdult(String nome) {
        return CategoryHelper.isAdult(nome);
    }
}
