package app.screens;

public final class BooleanSettingLambda extends U0.j implements T0.a_2 {
    public final SettingsChangeListener callback;
    public final int mode;

    public BooleanSettingLambda(SettingsChangeListener settingsChangeListener, int mode) {
        super(0);
        this.mode = mode;
        this.callback = settingsChangeListener;
    }

    @Override
    public final Object a() {
        // Mode 0 passes TRUE to the callback and any other mode passes FALSE. Both return the same
        // value.
        switch (this.mode) {
            case 0:
                this.callback.invoke(Boolean.TRUE);
                return H0.j.c;
            default:
                this.callback.invoke(Boolean.FALSE);
                return H0.j.c;
        }
    }
}
