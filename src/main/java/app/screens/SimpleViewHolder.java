/*
 * RecyclerView holder that holds nothing beyond its item view.
 */
package app.screens;

import android.view.View;

public final class SimpleViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public SimpleViewHolder(View itemView) {
        super(itemView);
    }
}
