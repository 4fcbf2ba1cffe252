package app.screens;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import app.catalogcache.CatalogItem;
import app.catalogcache.ContinuePoint;
import app.catalogcache.Watched;
import net.jalralia.player.ui.InicioActivity;

/**
 * Click handler for the home rows; the argument is the clicked index.
 */
public final class InicioItemClickLambda extends Lambda implements Function1 {

    // 0 opens an item from the continue-watching row; any other value opens a series item.
    public final int variant;

    public final InicioActivity activity;

    public InicioItemClickLambda(InicioActivity activity, int variant) {
        super(1);
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object position) {
        switch (this.variant) {
            case 0:
                int index = ((Number) position).intValue();
                // A position past the row (getOrNull gives null) opens nothing.
                ContinuePoint continuePoint = CollectionsKt.getOrNull(this.activity.continueWatching, index);
                if (continuePoint != null) {
                    Watched watched = continuePoint.visto;
                    // Episodes open their series detail with no extra. Any other kind opens as
                    // "filme" and passes watched.streamUrl.
                    if (Intrinsics.areEqual(watched.type, "episodio")) {
                        this.activity.openDetail("serie", watched.itemId, watched.name, watched.cover, null);
                    } else {
                        this.activity.openDetail("filme", watched.itemId, watched.name, watched.cover, watched.streamUrl);
                    }
                }
                return Unit.INSTANCE;
            default:
                int index2 = ((Number) position).intValue();
                // Series items always open the series detail with no extra.
                CatalogItem item = (CatalogItem) CollectionsKt.getOrNull((List) this.activity.seriesItems, index2);
                if (item != null) {
                    this.activity.openDetail("serie", item.itemId, item.name, item.cover, null);
                }
                return Unit.INSTANCE;
        }
    }
}
