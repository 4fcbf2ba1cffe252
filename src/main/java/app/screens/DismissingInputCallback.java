package app.screens;

import H0.Unit;
import T0.Function1;
import T0.q_2;
import U0.Lambda;
import i.G_2;

/**
 * Adapts a one-argument callback to the three-argument dialog callback. The payload argument is
 * ignored.
 */
public final class DismissingInputCallback extends Lambda implements q_2 {
    public final Lambda callback;

    public DismissingInputCallback(Function1 callback) {
        super(3);
        this.callback = (Lambda) callback;
    }

    @Override
    public final Object c(String str, G_2 dialog, InputPayload inputPayload) {
        // The dialog is dismissed before the callback runs, so it is already closed even if the
        // callback throws.
        dialog.dismiss();
        ((Function1) this.callback).invoke(str);
        return Unit.INSTANCE;
    }
}
