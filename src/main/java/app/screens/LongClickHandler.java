/*
 * Handles long clicks for two adapters, with kind choosing the casts: 0 for text option rows, any
 * other kind for channel rows. Each branch reads the row's current adapter position and passes it
 * to that adapter's long-click callback.
 */
package app.screens;

import kotlin.jvm.functions.Function1;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LongClickHandler implements View.OnLongClickListener {

    public final RecyclerView.ViewHolder viewHolder;
    public final RecyclerView.Adapter adapter;
    public final int kind;

    public LongClickHandler(RecyclerView.Adapter adapter, RecyclerView.ViewHolder viewHolder, int kind) {
        this.kind = kind;
        this.viewHolder = viewHolder;
        this.adapter = adapter;
    }

    @Override public boolean onLongClick(View v) {
        switch (kind) {
            case 0: {
                PaddedViewHolder holder = (PaddedViewHolder) viewHolder;
                TextOptionAdapter textAdapter = (TextOptionAdapter) adapter;
                int position = holder.getBindingAdapterPosition();
                Function1 onItemLongClick = textAdapter.onItemLongClick;
                // The text adapter's callback is optional. When it is null, or the row has no
                // position, the long press is not consumed.
                if (onItemLongClick != null && position != RecyclerView.NO_POSITION) {
                    onItemLongClick.invoke(position);
                    return true;
                }
                return false;
            }
            default: {
                CanalViewHolder holder = (CanalViewHolder) viewHolder;
                CanalAdapter canalAdapter = (CanalAdapter) adapter;
                int position = holder.getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    Integer integer = position;
                    // Returning true marks the long press handled, so the view does not also
                    // perform a click.
                    canalAdapter.onChannelLongClick.invoke(integer);
                    return true;
                }
                return false;
            }
        }
    }
}
