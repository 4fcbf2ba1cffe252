package net.jalralia.player.ui;

import U0.i_2;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.M_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.V_2;
import androidx.recyclerview.widget.W_2;

/**
 * Horizontal row layout that keeps focus inside the row at both ends.
 */
public final class TrilhoHorizontal extends LinearLayoutManager {
    public TrilhoHorizontal(int orientation) {
        super(orientation);
    }

    // Keeps focus on the first or last item instead of letting it leave the row sideways.
    @Override
    public final View S(View focused, int direction) {
        M_2 adapter;
        i_2.e("focused", focused);
        // Views that do not carry these layout params get default focus handling.
        if (!(focused.getLayoutParams() instanceof W_2)) return null;
        int positionInParent = V_2.C(focused);
        // 66 is View.FOCUS_RIGHT and 17 is View.FOCUS_LEFT. Returning the focused view keeps focus
        // where it is, and null leaves the search to the default.
        if (direction == 66) {
            RecyclerView recyclerView = this.b;
            if (recyclerView != null) {
                adapter = recyclerView.getAdapter();
            } else {
                adapter = null;
            }
            // With no adapter this is -1, so no position matches.
            int itemCount = (adapter != null ? adapter.getItemCount() : 0) - 1;
            if (positionInParent == itemCount) return focused;
        }
        if (direction == 17 && positionInParent == 0) return focused;
        return null;
    }
}
