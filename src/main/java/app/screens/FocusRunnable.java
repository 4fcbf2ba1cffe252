/*
 * Runs a deferred UI step against a target whose type depends on kind. Kind 0 scrolls the settings
 * scroll view to a vertical offset. Kind 1 focuses an item in the AoVivoActivity category list,
 * kind 2 focuses an item through a given layout manager, and kinds 3 and above focus a result in
 * the FilmesActivity or SeriesActivity search list. position is the scroll offset for kind 0 and
 * an adapter position otherwise. findViewByPosition only finds laid-out views, so kinds 1, 3 and
 * above fall back to focusing the whole list, while kind 2 does nothing. An uninitialized binding
 * makes run throw.
 */
package app.screens;

import android.view.View;

import java.util.Locale;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.PageLayoutBinding;
import app.ui.binding.PlayerLayoutBinding;
import app.ui.binding.SearchLayoutBinding;

import net.jalralia.player.ui.AjustesActivity;
import net.jalralia.player.ui.AoVivoActivity;
import net.jalralia.player.ui.DetalheActivity;
import net.jalralia.player.ui.FilmesActivity;
import net.jalralia.player.ui.SeriesActivity;

public final class FocusRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int position;

    /**
     * General constructor. The caller must pass a target matching kind, since run casts it without
     * checking.
     */
    public FocusRunnable(int position, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    /**
     * Fixes kind 1, so target is always an AoVivoActivity for listeners built here.
     */
    public FocusRunnable(int position, AoVivoActivity aoVivoActivity) {
        this.kind = 1;
        this.position = position;
        this.target = aoVivoActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        View focusView;
        int position = this.position;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((AjustesActivity) target, "this$0");
                PageLayoutBinding pageLayoutBinding = ((AjustesActivity) target).binding;
                if (pageLayoutBinding != null) {
                    // Scrolls to x 0 and y equal to position; for example, position 480 leaves the
                    // scroll view 480 pixels from the top.
                    pageLayoutBinding.scrollView.scrollTo(0, position);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("v");
                    throw null;
                }
            case 1:
                Intrinsics.checkNotNullParameter((AoVivoActivity) target, "this$0");
                // A position of 0 or below never looks up an item view. It falls through to
                // focusing categoryList as a whole.
                if (position > 0) {
                    PlayerLayoutBinding playerLayoutBinding = ((AoVivoActivity) target).binding;
                    if (playerLayoutBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("v");
                        throw null;
                    }
                    RecyclerView.LayoutManager layoutManager = playerLayoutBinding.categoryList.getLayoutManager();
                    // A missing layout manager is treated like an item without a view and leads to
                    // the fallback below.
                    focusView = layoutManager != null ? layoutManager.findViewByPosition(position) : null;
                } else {
                    focusView = null;
                }
                // If no view comes back for the position, categoryList itself takes focus so focus
                // still lands in the list.
                if (focusView != null) {
                    focusView.requestFocus();
                } else {
                    PlayerLayoutBinding playerLayoutBinding2 = ((AoVivoActivity) target).binding;
                    if (playerLayoutBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("v");
                        throw null;
                    }
                    playerLayoutBinding2.categoryList.requestFocus();
                }
                return;
            case 2:
                Locale locale = DetalheActivity.PT_BR_LOCALE;
                Intrinsics.checkNotNullParameter((RecyclerView.LayoutManager) target, "$lm");
                // Kind 2 has no fallback: if the item at position is not laid out, focus stays
                // where it was.
                View itemView = ((RecyclerView.LayoutManager) target).findViewByPosition(position);
                if (itemView != null) {
                    itemView.requestFocus();
                    return;
                }
                return;
            case 3:
                Intrinsics.checkNotNullParameter((FilmesActivity) target, "this$0");
                SearchLayoutBinding searchLayoutBinding = ((FilmesActivity) target).binding;
                if (searchLayoutBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("v");
                    throw null;
                }
                RecyclerView.LayoutManager layoutManager2 = searchLayoutBinding.resultsList.getLayoutManager();
                // A null layout manager or an off-screen item both give null here and lead to the
                // list-level fallback.
                View itemView2 = layoutManager2 != null ? layoutManager2.findViewByPosition(position) : null;
                if (itemView2 != null) {
                    itemView2.requestFocus();
                    return;
                }
                // Falls back to the list itself so focus still lands inside resultsList.
                SearchLayoutBinding searchLayoutBinding2 = ((FilmesActivity) target).binding;
                if (searchLayoutBinding2 != null) {
                    searchLayoutBinding2.resultsList.requestFocus();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("v");
                    throw null;
                }
            default:
                // Mirrors kind 3 but reads the SeriesActivity binding. Every kind other than 0 to
                // 3 ends up here.
                Intrinsics.checkNotNullParameter((SeriesActivity) target, "this$0");
                SearchLayoutBinding searchLayoutBinding3 = ((SeriesActivity) target).binding;
                if (searchLayoutBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("v");
                    throw null;
                }
                RecyclerView.LayoutManager layoutManager3 = searchLayoutBinding3.resultsList.getLayoutManager();
                View itemView3 = layoutManager3 != null ? layoutManager3.findViewByPosition(position) : null;
                if (itemView3 != null) {
                    itemView3.requestFocus();
                    return;
                }
                SearchLayoutBinding searchLayoutBinding4 = ((SeriesActivity) target).binding;
                if (searchLayoutBinding4 != null) {
                    searchLayoutBinding4.resultsList.requestFocus();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("v");
                    throw null;
                }
        }
    }
}
