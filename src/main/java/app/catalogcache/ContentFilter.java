/*
 * Hides a name when CategoryHelper.isAdult says so; a null name is never hidden.
 */
package app.catalogcache;

import app.screens.CategoryHelper;

/** What the home shelves leave out: adult titles and categories, told by their names. */
public final class ContentFilter {
    private ContentFilter() {
    }

    public static boolean isHidden(String nome) {
        return nome != null && CategoryHelper.isAdult(nome);
    }
}
