/*
 * Holds a row that is a single TextView. paddingStart is read once at construction, so later
 * padding changes on the view don't alter it.
 */
package app.screens;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class PaddedViewHolder extends RecyclerView.ViewHolder {

    public final TextView texto;
    public final int paddingStart;

    public PaddedViewHolder(TextView textView) {
        super(textView);
        this.texto = textView;
        this.paddingStart = textView.getPaddingStart();
    }
}
