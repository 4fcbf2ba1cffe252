/*
 * View holder that looks up a card's poster, progress bar, title and subtitle once, at creation,
 * so binding does no further searches. Each lookup is checked for null and cast to its widget
 * type; a missing ID throws, and a view of another type throws ClassCastException.
 */
package app.screens;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.jalralia.player.R;

public final class TrackViewHolder extends RecyclerView.ViewHolder {
    public final View root;
    public final ImageView poster;
    public final ProgressBar progress;
    public final TextView title;
    public final TextView subtitle;

    public TrackViewHolder(View view) {
        super(view);
        // The item view itself; the adapter sets its focus, click and opacity state.
        this.root = view;
        View posterView = view.findViewById(R.id.inicio_capa);
        // Throws at once if the layout has no view with this ID, instead of failing later during
        // binding.
        Intrinsics.checkNotNullExpressionValue(posterView, "findViewById(...)");
        this.poster = (ImageView) posterView;
        View progressView = view.findViewById(R.id.inicio_andamento);
        Intrinsics.checkNotNullExpressionValue(progressView, "findViewById(...)");
        this.progress = (ProgressBar) progressView;
        View titleView = view.findViewById(R.id.name_text);
        Intrinsics.checkNotNullExpressionValue(titleView, "findViewById(...)");
        this.title = (TextView) titleView;
        View subtitleView = view.findViewById(R.id.inicio_sub);
        Intrinsics.checkNotNullExpressionValue(subtitleView, "findViewById(...)");
        this.subtitle = (TextView) subtitleView;
    }
}
