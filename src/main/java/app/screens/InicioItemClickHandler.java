/*
 * Maps a clicked row position on the home screen to an entry in inicioActivity.filmItems and opens
 * its detail screen as type "filme".
 */
package app.screens;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import app.catalogcache.CatalogItem;
import net.jalralia.player.ui.InicioActivity;

public final class InicioItemClickHandler extends Lambda implements Function1 {

    public final InicioActivity inicioActivity;
    public final boolean isSeries;

    public InicioItemClickHandler(InicioActivity inicioActivity, boolean isSeries) {
        super(1);
        this.isSeries = isSeries;
        this.inicioActivity = inicioActivity;
    }

    @Override
    public Object invoke(Object position) {
        int index = ((Number) position).intValue();
        if (!isSeries) {
            // getOrNull turns a stale or out-of-range index into a no-op instead of an
            // IndexOutOfBoundsException.
            CatalogItem catalogItem = (CatalogItem) CollectionsKt.getOrNull((List) inicioActivity.filmItems, index);
            if (catalogItem != null) {
                // Passes the item's id, name, cover and stream URL to the detail screen.
                inicioActivity.openDetail("filme", catalogItem.itemId, catalogItem.name, catalogItem.cover, catalogItem.streamUrl);
            }
        }
        return Unit.INSTANCE;
    }
}
