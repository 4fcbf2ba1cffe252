/*
 * Adapts a one-argument string callback to a three-argument dialog callback: it dismisses the
 * dialog first, then passes the string on, and ignores the keypad.
 */
package app.screens;

import androidx.appcompat.app.AlertDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class DismissingInputCallback extends Lambda<Unit> implements Function3<String, AlertDialog, PinKeypad, Unit> {
    public final Lambda callback;

    public DismissingInputCallback(Function1 callback) {
        super(3);
        // The callback is cast to Lambda, so a Function1 that is not a Kotlin Lambda throws
        // ClassCastException here.
        this.callback = (Lambda) callback;
    }

    @Override
    public final Unit invoke(String str, AlertDialog dialog, PinKeypad keypad) {
        dialog.dismiss();
        ((Function1) this.callback).invoke(str);
        return Unit.INSTANCE;
    }
}
