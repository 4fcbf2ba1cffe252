package app.screens;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.jalralia.player.ui.DetalheActivity;

/**
 * Span-size rule for the detail grid, asked once per adapter position.
 */
public final class DetalheSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final DetalheActivity activity;
    public final GridLayoutManager layoutManager;

    public DetalheSpanSizeLookup(DetalheActivity activity, GridLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    // Items of the adapters placed before the episode list take the full row.
    @Override // GridLayoutManager.SpanSizeLookup
    public final int getSpanSize(int position) {
        DetalheActivity activity = this.activity;
        androidx.recyclerview.widget.ConcatAdapter concatAdapter = activity.adapterPrincipal;
        // Sums the item counts of the adapters in adapterPrincipal that come before
        // episodiosAdapter. For example, adapters with 1 and 3 items give itemsBefore 4: positions
        // 0 to 3 return spanCount and 4 onward return 1. With no adapterPrincipal every
        // position returns 1.
        int itemsBefore = 0;
        if (concatAdapter != null) {
            List wrappers = concatAdapter.getAdapters();
            List adapters;
            if (wrappers.isEmpty()) {
                adapters = Collections.EMPTY_LIST;
            } else {
                ArrayList copy = new ArrayList<>(wrappers.size());
                for (Object wrapper : wrappers) {
                    copy.add(wrapper);
                }
                adapters = copy;
            }
            Iterable unmodifiableAdapters = Collections.unmodifiableList(adapters);
            if (unmodifiableAdapters != null) {
                ArrayList preceding = new ArrayList<>();
                for (Object adapter : unmodifiableAdapters) {
                    // This is an identity compare. If episodiosAdapter is not among them, every
                    // adapter is counted.
                    if (adapter == activity.episodiosAdapter) {
                        break;
                    }
                    preceding.add(adapter);
                }
                for (Object adapter : preceding) {
                    itemsBefore += ((androidx.recyclerview.widget.RecyclerView.Adapter) adapter).getItemCount();
                }
            }
        }
        return position < itemsBefore ? this.layoutManager.getSpanCount() : 1;
    }
}
