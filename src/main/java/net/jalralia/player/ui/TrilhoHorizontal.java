package net.jalralia.player.ui;

import android.content.Context;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal row layout that keeps focus inside the row at both ends.
 */
public final class TrilhoHorizontal extends LinearLayoutManager {
    public TrilhoHorizontal(int orientation) {
        this(null, orientation);
    }

    /** LinearLayoutManager keeps no context: the one given here is not read either. */
    public TrilhoHorizontal(Context context, int orientation) {
        super(context, orientation, false);
    }

    // Keeps focus on the first or last item instead of letting it leave the row sideways.
    @Override
    public final View onInterceptFocusSearch(View focused, int direction) {
        RecyclerView.Adapter adapter;
        // Views that do not carry these layout params get default focus handling.
        if (!(focused.getLayoutParams() instanceof RecyclerView.LayoutParams)) return null;
        int positionInParent = getPosition(focused);
        // Returning the focused view keeps focus where it is, and null leaves the search to the
        // default.
        if (direction == View.FOCUS_RIGHT) {
            RecyclerView recyclerView = (RecyclerView) focused.getParent();
            if (recyclerView != null) {
                adapter = recyclerView.getAdapter();
            } else {
                adapter = null;
            }
            // With no adapter this is -1, so no position matches.
            int lastPosition = (adapter != null ? adapter.getItemCount() : 0) - 1;
            if (positionInParent == lastPosition) return focused;
        }
        if (direction == View.FOCUS_LEFT && positionInParent == 0) return focused;
        return null;
    }
}
