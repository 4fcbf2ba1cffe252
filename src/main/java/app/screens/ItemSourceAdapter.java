/*
 * Adapts an Iterable to Kotlin's Grouping, so grouping operations such as eachCount or fold can
 * bucket its items by a string key chosen by kind. sourceIterator returns the wrapped Iterable's
 * iterator whatever the kind. keyOf casts each element to the type its kind expects and reads that
 * element's key. Every element must match the kind, or the cast throws ClassCastException. Kind 2,
 * and any value other than 0, 1 or 3, falls into the Serie branch.
 */
package app.screens;

import java.util.Iterator;

import kotlin.collections.Grouping;
import net.jalralia.player.api.Canal;
import net.jalralia.player.api.Episodio;
import net.jalralia.player.api.Filme;
import net.jalralia.player.api.Serie;

// Groups episodes by season (0), films (1), channels (3) or series (other) by category.
public final class ItemSourceAdapter implements Grouping {
    public final int kind;
    public final Iterable source;

    public ItemSourceAdapter(Iterable iterable, int i) {
        this.kind = i;
        this.source = iterable;
    }

    @Override // kotlin.collections.Grouping
    public final String keyOf(Object obj) {
        switch (this.kind) {
            case 0:
                Episodio episodio = (Episodio) obj;
                return episodio.getTemporada();
            case 1:
                Filme filme = (Filme) obj;
                return filme.getCategoriaId();
            case 3:
                return ((Canal) obj).getCategoriaId();
            default:
                Serie serie = (Serie) obj;
                return serie.getCategoriaId();
        }
    }

    @Override // kotlin.collections.Grouping
    public final Iterator sourceIterator() {
        switch (this.kind) {
            case 0:
                return this.source.iterator();
            case 1:
                return this.source.iterator();
            default:
                return this.source.iterator();
        }
    }
}
