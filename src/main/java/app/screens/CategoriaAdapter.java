/*
 * A RecyclerView adapter for a fixed number of poster items. The title and image URL of each
 * position come from functions the caller supplies. Binding fills the title, then either loads the
 * image with Coil or clears it, and sets new focus and click listeners on the row. Recycling
 * clears the image, so a reused row never briefly shows the poster of another position.
 */
package app.screens;

import kotlin.text.StringsKt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import net.jalralia.player.R;

public final class CategoriaAdapter extends RecyclerView.Adapter {
    /**
     * The item count, fixed at construction; both selectors are asked only for positions 0 through
     * count-1.
     */
    public final int count;
    public final Lambda titleSelector;
    public final Lambda imageSelector;
    public final Function1 onItemFocused;
    public final Function1 clickHandler;

    public CategoriaAdapter(int i, Function1 callback, Function1 callback2, Function1 function1) {
        super();
        ValueSelector focusCallback = ValueSelector.noOp;
        this.count = i;
        this.titleSelector = (Lambda) callback;
        this.imageSelector = (Lambda) callback2;
        // onItemFocused is always ValueSelector.noOp, since no constructor argument sets it.
        this.onItemFocused = focusCallback;
        this.clickHandler = function1;
    }

    @Override
    public final int getItemCount() {
        return this.count;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        PosterViewHolder vh = (PosterViewHolder) holder;
        Intrinsics.checkNotNullParameter(vh, "c");
        // The title selector gets the position boxed as an Integer, and its result must be a
        // CharSequence or the cast fails.
        vh.title.setText((CharSequence) ((Function1) this.titleSelector).invoke(Integer.valueOf(i)));
        String str2 = (String) ((Function1) this.imageSelector).invoke(Integer.valueOf(i));
        ImageView iv = vh.poster;
        // A null or blank URL, such as "  ", clears the image instead of starting a request, so
        // the row does not keep a poster from an earlier bind.
        if (str2 == null || StringsKt.isBlank(str2)) {
            iv.setImageDrawable(null);
        } else {
            coil.ImageLoader imageLoader = coil.Coil.imageLoader(iv.getContext());
            coil.request.ImageRequest.Builder build = new coil.request.ImageRequest.Builder(iv.getContext());
            build.data(str2);
            build.target(iv);
            build.crossfade(false);
            // A transparent placeholder leaves the slot empty while the request runs; with
            // crossfade off, the image appears at once when it loads.
            build.placeholder(android.R.color.transparent);
            imageLoader.enqueue(build.build());
        }
        View view = vh.itemView;
        // The setOn*Listener calls replace the listeners from the previous position this holder
        // showed, so each bind wires the row to its current holder.
        view.setOnFocusChangeListener(new FocusChangeHandler(this, vh, 1));
        view.setOnClickListener(new ItemClickListener(vh, 4, this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "pai");
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_poster, viewGroup, false);
        Intrinsics.checkNotNull(view);
        return new PosterViewHolder(view);
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        PosterViewHolder vh = (PosterViewHolder) holder;
        Intrinsics.checkNotNullParameter(vh, "c");
        super.onViewRecycled(vh);
        // Clearing the drawable drops the reference to the old poster before the holder is reused.
        vh.poster.setImageDrawable(null);
    }
}
