/*
 * Predicate over ContinuePoint values that keeps those whose Watched entry is not adult and
 * belongs to the list whose id was given at construction.
 */
package app.catalogcache;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Os assistidos da lista escolhida que não são adultos. */
public final class ListMatchFilter extends Lambda implements Function1 {
    public final long listId;

    public ListMatchFilter(long listId) {
        super(1);
        this.listId = listId;
    }

    @Override
    public final Object invoke(Object arg) {
        ContinuePoint point = (ContinuePoint) arg;
        Watched watched = point.visto;
        return Boolean.valueOf(!watched.adult && watched.listId == this.listId);
    }
}
