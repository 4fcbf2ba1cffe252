/*
 * Wraps a deferred read from CacheStore for one list's id, so a caller can run and time it as a
 * plain no-argument function.
 */
package app.screens;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.storage.CacheStore;
import net.jalralia.player.api.Lista;

public final class CatalogLoadLambda extends Lambda implements Function0 {
    public final int mode;
    public final CacheStore store;
    public final Lista lista;

    @Override
    public final Object invoke() {
        // Mode 0 calls loadMovies and any other mode calls readItems, both keyed by the list id;
        // the result comes back untyped.
        switch (this.mode) {
            case 0:
                return this.store.loadMovies(this.lista.getId());
            default:
                return this.store.readItems(this.lista.getId());
        }
    }

    public CatalogLoadLambda(CacheStore store, Lista lista, int mode) {
        super(0);
        this.mode = mode;
        this.store = store;
        this.lista = lista;
    }
}
