/*
 * An immutable pair of a section number and its title for the settings list.
 */
package app.screens;

/** One section of the settings screen's left column: its number and its name. */
public final class AjusteItem {
    public final int id;
    public final String titulo;

    public AjusteItem(int id, String titulo) {
        this.id = id;
        this.titulo = titulo;
    }
}
