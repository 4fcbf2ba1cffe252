/*
 * Handles the keyboard's Done action on a NovaListaActivity field: it hides the keyboard, moves
 * focus to clearButton, and returns true to mark the action consumed. Any other action returns
 * false and is left to default handling. If binding is null at that point,
 * UninitializedPropertyAccessException is thrown after the keyboard is already hidden.
 */
package app.screens;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.ui.binding.DialogFormBinding;
import kotlin.jvm.internal.Intrinsics;
import net.jalralia.player.ui.NovaListaActivity;

public final class SearchActionListener implements TextView.OnEditorActionListener {
    public final NovaListaActivity activity;

    public SearchActionListener(NovaListaActivity activity) {
        this.activity = activity;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        NovaListaActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        activity.esconderTeclado();
        DialogFormBinding dialogFormBinding = activity.binding;
        if (dialogFormBinding != null) {
            dialogFormBinding.clearButton.requestFocus();
            return true;
        }
        Intrinsics.throwUninitializedPropertyAccessException("v");
        throw null;
    }
}
