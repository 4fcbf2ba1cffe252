/*
 * Lets hardware keys drive a PinKeypad dialog: the top-row digit keys and the numeric pad digits
 * type a digit, and the delete key removes the last one.
 */
package app.screens;

import android.content.DialogInterface;
import android.view.KeyEvent;

import kotlin.jvm.internal.Intrinsics;

public final class KeypadKeyListener implements DialogInterface.OnKeyListener {
    public final PinKeypad screen;

    public KeypadKeyListener(PinKeypad screen) {
        this.screen = screen;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        PinKeypad screen = this.screen;
        Intrinsics.checkNotNullParameter(screen, "$tela");
        // Only key-down events act, so one press types one digit; the matching key-up falls
        // through and returns false.
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            // KEYCODE_0..KEYCODE_9 map to '0'..'9'
            if (7 <= keyCode && keyCode < 17) {
                // Example: KEYCODE_5 is 12, and 12 - 7 + 48 = 53, the char code of '5'.
                screen.appendDigit((char) ((keyCode - 7) + 48));
                return true;
            }
            // KEYCODE_NUMPAD_0..KEYCODE_NUMPAD_9 map to '0'..'9'
            if (144 <= keyCode && keyCode < 154) {
                screen.appendDigit((char) ((keyCode - 144) + 48));
                return true;
            }
            // KEYCODE_DEL
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                screen.deleteLast();
                return true;
            }
        }
        // Unhandled keys, back included, return false so the dialog's default key handling still
        // runs.
        return false;
    }
}
