/*
 * Handles clicks for two kinds of settings rows, chosen by which constructor built the listener.
 * Kind 0 selects a section and, outside touch mode, moves focus to the first focusable child of
 * the header layout. Kind 1 records the clicked row as the activity's last focused view and then
 * runs the supplied action. The data and extra fields hold different types for each kind: a
 * section and its TextView, or a row and an action. onClick casts them back by kind, so the fields
 * must stay paired with the kind the constructor set.
 */
package app.screens;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import app.ui.binding.PageLayoutBinding;

import net.jalralia.player.ui.AjustesActivity;

public final class AjustesClickListener implements View.OnClickListener {
    public final int kind;
    public final AjustesActivity activity;
    public final Object data;
    public final Object extra;

    public AjustesClickListener(TextView sectionView, AjusteItem section, AjustesActivity activity) {
        this.kind = 0;
        this.activity = activity;
        this.data = section;
        this.extra = sectionView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object extra = this.extra;
        Object data = this.data;
        AjustesActivity ajustesActivity = this.activity;
        switch (this.kind) {
            case 0:
                AjusteItem ajusteItem = (AjusteItem) data;
                Intrinsics.checkNotNullParameter(ajusteItem, "$s");
                View sectionView = (TextView) extra;
                ajustesActivity.selectSection(ajusteItem);
                // Focus is moved only during key or remote navigation. In touch mode the selection
                // alone is made and the method returns without touching focus.
                if (!sectionView.isInTouchMode()) {
                    PageLayoutBinding pageLayoutBinding = ajustesActivity.binding;
                    Object focusable = null;
                    if (pageLayoutBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("v");
                        throw null;
                    }
                    // Collects every child of headerLayout into a list, reading the binding again
                    // for each index. An uninitialized binding throws here instead of being
                    // skipped.
                    IntRange range = RangesKt.until(0, pageLayoutBinding.headerLayout.getChildCount());
                    ArrayList children = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
                    IntIterator it = range.iterator();
                    while (it.hasNext()) {
                        int index = it.nextInt();
                        PageLayoutBinding pageLayoutBinding2 = ajustesActivity.binding;
                        if (pageLayoutBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("v");
                            throw null;
                        }
                        children.add(pageLayoutBinding2.headerLayout.getChildAt(index));
                    }
                    // Picks the first focusable child in layout order. If no child is focusable,
                    // focusable stays null and no focus request is made.
                    for (Object child : children) {
                        if (((View) child).isFocusable()) {
                            focusable = child;
                            break;
                        }
                    }
                    View firstFocusable = (View) focusable;
                    if (firstFocusable != null) {
                        firstFocusable.requestFocus();
                    }
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(ajustesActivity, "this$0");
                LinearLayout row = (LinearLayout) data;
                Lambda action = (Lambda) extra;
                // Set before the action runs, so anything the action does that reads
                // lastFocusedView already sees this row.
                ajustesActivity.lastFocusedView = row;
                ((Function0) action).invoke();
                return;
        }
    }

    /**
     * Kind 1 constructor. The action is stored in extra and invoked with no arguments on click.
     */
    public AjustesClickListener(AjustesActivity activity, LinearLayout row, Function0 action) {
        this.kind = 1;
        this.activity = activity;
        this.data = row;
        this.extra = (Lambda) action;
    }
}
