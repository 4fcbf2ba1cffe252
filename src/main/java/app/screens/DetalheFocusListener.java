/*
 * Forwards each global focus change in the detail screen's view tree to
 * DetalheActivity.updateFocusLabel, passing the newly focused view and ignoring the old one.
 */
package app.screens;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.Locale;

import net.jalralia.player.ui.DetalheActivity;

public final class DetalheFocusListener implements ViewTreeObserver.OnGlobalFocusChangeListener {
    public final DetalheActivity activity;

    @Override // android.view.ViewTreeObserver.OnGlobalFocusChangeListener
    public final void onGlobalFocusChanged(View oldFocus, View newFocus) {
        Locale locale = DetalheActivity.PT_BR_LOCALE;
        DetalheActivity detalheActivity = this.activity;
        Intrinsics.checkNotNullParameter(detalheActivity, "this$0");
        detalheActivity.updateFocusLabel(newFocus);
    }

    /**
     * Holds the activity for as long as the listener stays registered.
     */
    public DetalheFocusListener(DetalheActivity detalheActivity) {
        this.activity = detalheActivity;
    }
}
