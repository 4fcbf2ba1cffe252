/*
 * Holds one catalog title as an immutable value with Kotlin data-class semantics: equality over
 * all six fields, a matching hash, and a labelled toString. Transform reads its addedAt, streamUrl
 * and itemId.
 */
package app.catalogcache;

import kotlin.jvm.internal.Intrinsics;

/** Um título do catálogo. */
public final class CatalogItem {
    public final long addedAt;
    public final String categoryId;
    public final String cover;
    public final String itemId;
    public final String name;
    public final String streamUrl;

    /**
     * Stores the arguments as given; only cover may be null, since hashCode calls hashCode on
     * every other string field.
     */
    public CatalogItem(String itemId, String name, String cover, String categoryId, String streamUrl, long addedAt) {
        this.itemId = itemId;
        this.name = name;
        this.cover = cover;
        this.categoryId = categoryId;
        this.streamUrl = streamUrl;
        this.addedAt = addedAt;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CatalogItem)) {
            return false;
        }
        CatalogItem catalogItem = (CatalogItem) other;
        // Intrinsics.areEqual treats two nulls as equal, so a null cover matches only another null
        // cover.
        return Intrinsics.areEqual(this.itemId, catalogItem.itemId) && Intrinsics.areEqual(this.name, catalogItem.name) && Intrinsics.areEqual(this.cover, catalogItem.cover) && Intrinsics.areEqual(this.categoryId, catalogItem.categoryId) && Intrinsics.areEqual(this.streamUrl, catalogItem.streamUrl) && this.addedAt == catalogItem.addedAt;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order as h = h*31 + field, starting with itemId and then
        // name; a null cover adds 0, and the long addedAt is folded to an int by XOR of its high
        // and low halves, like Long.hashCode.
        int hash = hashStep(this.itemId.hashCode() * 31, 31, this.name);
        String coverValue = this.cover;
        long added = this.addedAt;
        return hashStep(hashStep((hash + (coverValue == null ? 0 : coverValue.hashCode())) * 31, 31, this.categoryId), 31, this.streamUrl) + ((int) (added ^ (added >>> 32)));
    }

    @Override
    public final String toString() {
        // The labels are Portuguese and differ from the field names, e.g. nome for name and capa
        // for cover.
        return "Item(id=" + this.itemId + ", nome=" + this.name + ", capa=" + this.cover + ", categoriaId=" + this.categoryId + ", url=" + this.streamUrl + ", adicionado=" + this.addedAt + ")";
    }

    // (a + s.hashCode()) * m, the step of a data-class hashCode.
    private static int hashStep(int a, int m, String s) {
        return (a + s.hashCode()) * m;
    }
}
