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

/**
 * One listener for two click sources, chosen by the constructor. Kind 0 is for a section header
 * TextView; kind 1 is for a settings row with an action.
 */
public final class AjustesClickListener implements View.OnClickListener {
    public final int kind;
    public final AjustesActivity activity;
    /**
     * data and extra hold different types for each kind. The casts in onClick must match the
     * constructor that set kind.
     */
    public final Object data;
    public final Object extra;

    public AjustesClickListener(TextView textView, AjusteItem ajusteItem, AjustesActivity ajustesActivity) {
        this.kind = 0;
        this.activity = ajustesActivity;
        this.data = ajusteItem;
        this.extra = textView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.extra;
        Object obj2 = this.data;
        AjustesActivity ajustesActivity = this.activity;
        switch (this.kind) {
            case 0:
                AjusteItem ajusteItem = (AjusteItem) obj2;
                Intrinsics.checkNotNullParameter(ajusteItem, "$s");
                View textView = (TextView) obj;
                ajustesActivity.selectSection(ajusteItem);
                // In touch mode only the section changes. Otherwise focus moves to the first
                // focusable child of headerLayout, scanning in child order.
                if (!textView.isInTouchMode()) {
                    PageLayoutBinding pageLayoutBinding = ajustesActivity.binding;
                    Object focusable = null;
                    if (pageLayoutBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("v");
                        throw null;
                    }
                    // Children are collected first and then searched. An empty header, or one with
                    // no focusable child, leaves focus where it is.
                    IntRange range = RangesKt.until(0, pageLayoutBinding.headerLayout.getChildCount());
                    ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
                    IntIterator it = range.iterator();
                    while (it.hasNext()) {
                        int index = it.nextInt();
                        PageLayoutBinding pageLayoutBinding2 = ajustesActivity.binding;
                        if (pageLayoutBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("v");
                            throw null;
                        }
                        arrayList.add(pageLayoutBinding2.headerLayout.getChildAt(index));
                    }
                    for (Object child : arrayList) {
                        if (((View) child).isFocusable()) {
                            focusable = child;
                            break;
                        }
                    }
                    View view2 = (View) focusable;
                    if (view2 != null) {
                        view2.requestFocus();
                    }
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(ajustesActivity, "this$0");
                LinearLayout row = (LinearLayout) obj2;
                Lambda action = (Lambda) obj;
                // The row is recorded as lastFocusedView before the action runs, so the action
                // already sees it.
                ajustesActivity.lastFocusedView = row;
                ((Function0) action).invoke();
                return;
        }
    }

    public AjustesClickListener(AjustesActivity ajustesActivity, LinearLayout row, Function0 action) {
        this.kind = 1;
        this.activity = ajustesActivity;
        this.data = row;
        this.extra = (Lambda) action;
    }
}
