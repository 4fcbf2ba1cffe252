/*
 * Holds views supplied by the caller that inflated the phone detail layout. Unlike the wide
 * layout, everything except the season strip and the loading indicator shares the single mainList.
 * The constructor only stores the references.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of the detail screen's phone layout (detalhe_telefone): one list holding the header,
 * the seasons and the episodes or related films, and a season strip kept above it.
 */
public final class DetalheTelefoneBinding {
    public final FrameLayout root;
    public final RecyclerView seasonsList;
    public final ProgressBar loading;
    public final RecyclerView mainList;

    /**
     * seasonsList comes before mainList here, and both are RecyclerViews, so swapped arguments
     * still compile.
     */
    public DetalheTelefoneBinding(FrameLayout root, RecyclerView seasonsList, ProgressBar loading, RecyclerView mainList) {
        this.root = root;
        this.seasonsList = seasonsList;
        this.loading = loading;
        this.mainList = mainList;
    }
}
