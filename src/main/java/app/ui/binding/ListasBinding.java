/*
 * Inflates the lists layout without a parent and resolves its list, add button, progress bar and
 * empty-state text once, into final fields. The constructor is private, so inflate is the only way
 * in.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.jalralia.player.R;

/** Typed handles to the "Minhas listas" layout. */
public final class ListasBinding {
    public final FrameLayout rootView;
    public final RecyclerView listView;
    public final Button addButton;
    public final ProgressBar progressBar;
    public final TextView emptyText;

    private ListasBinding(FrameLayout root) {
        this.rootView = root;
        this.listView = root.findViewById(R.id.list_view);
        this.addButton = root.findViewById(R.id.add_button);
        this.progressBar = root.findViewById(R.id.progress);
        this.emptyText = root.findViewById(R.id.empty_text);
    }

    public static ListasBinding inflate(LayoutInflater inflater) {
        // The root returned is not attached to any parent. The cast throws if the layout's root is
        // not a FrameLayout.
        return new ListasBinding((FrameLayout) inflater.inflate(R.layout.listas, null, false));
    }
}
