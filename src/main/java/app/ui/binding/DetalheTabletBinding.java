/*
 * Holds the views of the wide detail layout: the root frame, separate film and series sections, a
 * loading indicator, the colunaFicha column, and three lists for episodes, related items and
 * seasons. Nothing is looked up here. The constructor only stores the references it is given, so
 * whoever inflates the layout decides which view goes into which field.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

/** The views of the detail screen's wide layout (detalhe_tablet) that its code holds on to. */
public final class DetalheTabletBinding {
    public final FrameLayout root;
    public final LinearLayout filmSection;
    public final LinearLayout seriesSection;
    public final ProgressBar loading;
    public final LinearLayout colunaFicha;
    public final RecyclerView episodesList;
    public final RecyclerView relatedList;
    public final RecyclerView seasonsList;

    /**
     * The arguments are stored in the order given. Passing two views of the same type, such as the
     * three RecyclerViews, in the wrong order swaps them without any error.
     */
    public DetalheTabletBinding(FrameLayout root, LinearLayout filmSection, LinearLayout seriesSection, ProgressBar loading,
            LinearLayout colunaFicha, RecyclerView episodesList, RecyclerView relatedList, RecyclerView seasonsList) {
        this.root = root;
        this.filmSection = filmSection;
        this.seriesSection = seriesSection;
        this.loading = loading;
        this.colunaFicha = colunaFicha;
        this.episodesList = episodesList;
        this.relatedList = relatedList;
        this.seasonsList = seasonsList;
    }
}
