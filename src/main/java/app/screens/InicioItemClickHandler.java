package app.screens;

import java.util.List;

import app.catalogcache.CatalogItem;
import net.jalralia.player.ui.InicioActivity;

/**
 * Handles a click on a home-screen item by its index.
 */
public final class InicioItemClickHandler extends U0.j implements T0.l_2 {

    public final InicioActivity inicioActivity;
    public final boolean isSeries;

    public InicioItemClickHandler(InicioActivity inicioActivity, boolean isSeries) {
        super(1);
        this.isSeries = isSeries;
        this.inicioActivity = inicioActivity;
    }

    @Override
    public Object invoke(Object obj) {
        int index = ((Number) obj).intValue();
        // Series clicks open nothing here; only non-series items do.
        if (!isSeries) {
            CatalogItem catalogItem = (CatalogItem) I0.j.h0((List) inicioActivity.items, index);
            // A null item is skipped, and no screen opens.
            if (catalogItem != null) {
                inicioActivity.openItem("filme", catalogItem.itemId, catalogItem.name, catalogItem.cover, catalogItem.streamUrl);
            }
        }
        return H0.j.c;
    }
}
