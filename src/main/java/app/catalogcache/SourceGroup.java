/*
 * Immutable pairing of an origin string with a list of items, with value equality over both fields
 * and a hash consistent with it.
 */
package app.catalogcache;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/** Uma faixa: a origem e os seus itens. */
public final class SourceGroup {
    public final String origin;
    public final List items;

    public SourceGroup(String origin, List items) {
        this.origin = origin;
        this.items = items;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SourceGroup)) {
            return false;
        }
        return Intrinsics.areEqual(this.origin, ((SourceGroup) other).origin) && Intrinsics.areEqual(this.items, ((SourceGroup) other).items);
    }

    @Override
    public final int hashCode() {
        // Gives the same result as origin.hashCode()*31 + items.hashCode(); both fields must be
        // non-null here, while equals accepts nulls.
        return this.items.hashCode() + (this.origin.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Faixa(origem=" + this.origin + ", itens=" + this.items + ")";
    }
}
