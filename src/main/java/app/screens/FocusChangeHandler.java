/*
 * Handles focus changes for three list adapters, with kind selecting which holder and adapter
 * types the stored references are cast to. Kinds 0 and 1 report the focused position through the
 * adapter's onItemFocused, and kind 1 also scales the card. Any other kind toggles an episode
 * row's divider.
 */
package app.screens;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FocusChangeHandler implements View.OnFocusChangeListener {

    public final RecyclerView.ViewHolder viewHolder;
    public final RecyclerView.Adapter adapter;
    public final int kind;

    public FocusChangeHandler(RecyclerView.Adapter adapter, RecyclerView.ViewHolder viewHolder, int kind) {
        this.kind = kind;
        this.viewHolder = viewHolder;
        this.adapter = adapter;
    }

    @Override public void onFocusChange(View v, boolean hasFocus) {
        switch (kind) {
            case 0: {
                PaddedViewHolder holder = (PaddedViewHolder) viewHolder;
                TextOptionAdapter textAdapter = (TextOptionAdapter) adapter;
                // The position is read when focus changes, not captured at bind, so it stays right
                // after inserts or moves. NO_POSITION rows are skipped.
                int position = holder.getBindingAdapterPosition();
                // Only gaining focus is reported; losing focus sends nothing.
                if (hasFocus && position != RecyclerView.NO_POSITION) {
                    Integer integer = position;
                    textAdapter.onItemFocused.invoke(integer);
                }
                break;
            }
            case 1: {
                PosterViewHolder holder = (PosterViewHolder) viewHolder;
                CategoriaAdapter categoriaAdapter = (CategoriaAdapter) adapter;
                // amplia levemente o item focado
                v.animate().scaleX(hasFocus ? 1.06F : 1.0F).scaleY(hasFocus ? 1.06F : 1.0F).setDuration(120L).start();
                int position = holder.getBindingAdapterPosition();
                if (hasFocus && position != RecyclerView.NO_POSITION) {
                    Integer integer = position;
                    categoriaAdapter.onItemFocused.invoke(integer);
                }
                break;
            }
            default: {
                EpisodioViewHolder holder = (EpisodioViewHolder) viewHolder;
                EpisodioAdapter episodioAdapter = (EpisodioAdapter) adapter;
                // Divider is visible when alwaysShowDivider is set or the row has focus, else
                // INVISIBLE, keeping its space; EpisodioAdapter binds the same rule.
                int visibility = !episodioAdapter.alwaysShowDivider && !hasFocus ? View.INVISIBLE : View.VISIBLE;
                holder.divider.setVisibility(visibility);
                break;
            }
        }
    }
}
