/*
 * Click handler for one button of a PinKeypad grid, bound to the button's position and label text.
 * The position alone decides whether a tap deletes, runs the keypad's callback, or types a
 * character.
 */
package app.screens;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class KeypadButtonClickListener implements View.OnClickListener {
    public final int position;
    public final PinKeypad screen;
    public final String text;

    public KeypadButtonClickListener(int position, PinKeypad keypad, String text) {
        this.position = position;
        this.screen = keypad;
        this.text = text;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PinKeypad screen = this.screen;
        Intrinsics.checkNotNullParameter(screen, "this$0");
        String text = this.text;
        int position = this.position;
        // Position 9 deletes, position 11 runs the screen's callback, the rest type their character
        if (position != 9) {
            if (position != 11) {
                // Only the first character of text is typed, so text must be non-empty at typing
                // positions, or charAt throws.
                screen.appendDigit(text.charAt(0));
                return;
            }
            ((Function0) screen.callback).invoke();
            return;
        }
        screen.deleteLast();
    }
}
