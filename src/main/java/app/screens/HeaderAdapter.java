/*
 * Serves one prebuilt view as a RecyclerView adapter's single item. onCreateViewHolder moves the
 * view into a holder marked non-recyclable, and binding is empty because the view arrives already
 * filled.
 */
package app.screens;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter of one ready-made view, put before others in a ConcatAdapter: the detail screen's
 * header on the phone, and the season row under it. The view is never recycled, so it keeps its
 * state and is never bound twice.
 */
public final class HeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final View view;

    public HeaderAdapter(View view) {
        this.view = view;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A view may have only one parent, and adding it to the RecyclerView while it is still
        // attached elsewhere throws. The view is therefore detached first whenever a holder is
        // created again.
        ViewParent old = view.getParent();
        if (old instanceof ViewGroup) {
            ((ViewGroup) old).removeView(view);
        }
        RecyclerView.ViewHolder holder = new SimpleViewHolder(view);
        holder.setIsRecyclable(false);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }
}
