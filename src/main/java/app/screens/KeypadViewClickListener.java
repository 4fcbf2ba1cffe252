/*
 * Click handler for one TextView key of a PinKeypad. It first gives haptic feedback on the key,
 * then deletes the last digit when the key is at position 11, or otherwise types the first
 * character of its text. Unlike KeypadButtonClickListener, no position here runs the submit
 * callback.
 */
package app.screens;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class KeypadViewClickListener implements View.OnClickListener {
    public final TextView view;
    public final int position;
    public final PinKeypad screen;
    public final String text;

    public KeypadViewClickListener(TextView textView, int position, PinKeypad keypad, String text) {
        this.view = textView;
        this.position = position;
        this.screen = keypad;
        this.text = text;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View clicked) {
        View keyView = this.view;
        Intrinsics.checkNotNullParameter(keyView, "$this_apply");
        PinKeypad screen = this.screen;
        Intrinsics.checkNotNullParameter(screen, "this$0");
        String text = this.text;
        Intrinsics.checkNotNullParameter(text, "$r");
        keyView.performHapticFeedback(3);
        // Position 11 is the delete key
        if (this.position == 11) {
            screen.deleteLast();
            return;
        }
        // text must be non-empty here, or charAt(0) throws.
        screen.appendDigit(text.charAt(0));
    }
}
