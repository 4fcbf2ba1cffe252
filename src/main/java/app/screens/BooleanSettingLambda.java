/*
 * No-argument function that passes a fixed Boolean to a SettingsChangeListener: mode 0 sends TRUE
 * and any other mode sends FALSE.
 */
package app.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BooleanSettingLambda extends Lambda implements Function0 {
    public final SettingsChangeListener callback;
    public final int mode;

    public BooleanSettingLambda(SettingsChangeListener callback, int mode) {
        // Arity 0 matches the Function0 interface.
        super(0);
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            // Every mode other than 0 lands here, not only 1.
            default:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
