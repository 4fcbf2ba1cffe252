/*
 * When the keypad dialog is dismissed, removes every pending runnable and message from the
 * keypad's autoSubmitHandler. Delayed work, such as the 1.5-second ClearRunnable that
 * PinCheckLambda posts, then never runs after the dialog closes.
 */
package app.screens;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class KeypadDismissListener implements DialogInterface.OnDismissListener {
    public final PinKeypad screen;

    public KeypadDismissListener(PinKeypad screen) {
        this.screen = screen;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        PinKeypad screen = this.screen;
        Intrinsics.checkNotNullParameter(screen, "$tela");
        screen.autoSubmitHandler.removeCallbacksAndMessages(null);
    }
}
