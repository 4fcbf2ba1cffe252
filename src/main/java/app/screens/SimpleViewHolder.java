package app.screens;

import android.view.View;

/**
 * Holds only the item view, with no child views cached.
 */
public final class SimpleViewHolder extends androidx.recyclerview.widget.i0_2 {
    public SimpleViewHolder(View itemView) {
        super(itemView);
    }
}
