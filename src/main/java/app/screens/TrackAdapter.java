/*
 * RecyclerView adapter that binds a list of CartazInicio items into fixed-width cards.
 * onCreateViewHolder inflates a card and sets its width, and onBindViewHolder fills in the title
 * and the subtitle, starts a poster load from capa, and shows a progress bar from andamento. It
 * either dims a skeleton item and makes it inert, or attaches focus scaling and a click listener.
 * onViewRecycled clears the poster so a reused card does not briefly show the previous image.
 */
package app.screens;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.imageloader.ImageLoaderProvider;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.util.CoilUtils;

import java.util.ArrayList;

import net.jalralia.player.R;

public final class TrackAdapter extends RecyclerView.Adapter {
    /**
     * Passed on through this adapter to each item's ItemClickListener.
     */
    public final Lambda callback;
    public final ArrayList items;
    /**
     * Applied as the layout width of every inflated card.
     */
    public final int itemWidth;

    public TrackAdapter(ArrayList items, int itemWidth, Function1 callback) {
        this.items = items;
        this.itemWidth = itemWidth;
        // The callback must also be a Lambda, or this cast throws ClassCastException.
        this.callback = (Lambda) callback;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TrackViewHolder trackViewHolder = (TrackViewHolder) holder;
        Intrinsics.checkNotNullParameter(trackViewHolder, "c");
        // Every element of items must be a CartazInicio, or this cast throws ClassCastException.
        CartazInicio cartazInicio = (CartazInicio) this.items.get(position);
        String title = cartazInicio.titulo;
        trackViewHolder.title.setText(title);
        TextView subtitleView = trackViewHolder.subtitle;
        subtitleView.setText(cartazInicio.sub);
        // An empty sub collapses the subtitle view so it takes no space.
        subtitleView.setVisibility(cartazInicio.sub.length() != 0 ? View.VISIBLE : View.GONE);
        ImageView poster = trackViewHolder.poster;
        String cover = cartazInicio.capa;
        if (cover == null || StringsKt.isBlank(cover)) {
            // Disposing cancels any load still pending for this recycled view, so an earlier
            // request cannot fill in a card that has no capa.
            CoilUtils.dispose(poster);
            poster.setImageDrawable(null);
        } else {
            ImageLoader imageLoader = ImageLoaderProvider.getImageLoader(poster.getContext());
            ImageRequest.Builder request = new ImageRequest.Builder(poster.getContext());
            request.data(cover);
            request.target(poster);
            // With crossfade off and a transparent placeholder, the previous image disappears at
            // once and the new one appears without fading.
            request.crossfade(false);
            request.placeholder(android.R.color.transparent);
            imageLoader.enqueue(request.build());
        }
        ProgressBar progress = trackViewHolder.progress;
        int progressValue = cartazInicio.andamento;
        // A negative andamento hides the bar; 0 shows it empty, and 40 shows it at 40 on the bar's
        // scale.
        if (progressValue >= 0) {
            progress.setProgress(progressValue);
            progress.setVisibility(View.VISIBLE);
        } else {
            progress.setVisibility(View.GONE);
        }
        boolean skeleton = cartazInicio.esqueleto;
        boolean focusable = !skeleton;
        View root = trackViewHolder.root;
        root.setFocusable(focusable);
        root.setClickable(focusable);
        // Skeleton items are drawn at 55% opacity.
        root.setAlpha(skeleton ? 0.55f : 1.0f);
        if (skeleton) {
            // Listeners are cleared because a recycled holder may still carry those of an earlier
            // real item.
            root.setOnFocusChangeListener(null);
            root.setOnClickListener(null);
            // View.setOnClickListener makes the view clickable even when given null, so
            // clickability is turned off again here.
            root.setClickable(false);
        } else {
            // Mode 0 scales the focused card up to 1.06.
            root.setOnFocusChangeListener(new FocusScaleListener(0));
            root.setOnClickListener(new ItemClickListener(trackViewHolder, 3, this));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "pai");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.inicio_cartaz_item, viewGroup, false);
        // Inflating with the parent but without attaching gives the view layout params, which are
        // then resized before the holder is built.
        inflate.getLayoutParams().width = this.itemWidth;
        return new TrackViewHolder(inflate);
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        TrackViewHolder trackViewHolder = (TrackViewHolder) holder;
        Intrinsics.checkNotNullParameter(trackViewHolder, "c");
        super.onViewRecycled(trackViewHolder);
        ImageView poster = trackViewHolder.poster;
        poster.setImageDrawable(null);
    }
}
