/*
 * One-argument callback bound to AjustesActivity whose behaviour depends on mode. Mode 0 expects a
 * Boolean, stores it under "previa" after clearing "previa_auto_off", and reloads the section. Any
 * other mode expects a String, stores it with setPin, shows a confirmation toast and reloads the
 * section. Both paths require the activity's prefs to be initialised, or they throw.
 */
package app.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.catalogcache.PlayerPrefs;

import net.jalralia.player.R;
import net.jalralia.player.ui.AjustesActivity;

public final class SettingsChangeListener extends Lambda implements Function1 {
    public final AjustesActivity activity;
    public final int mode;

    public SettingsChangeListener(AjustesActivity activity, int mode) {
        // Arity 1 matches the Function1 interface.
        super(1);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.mode) {
            case 0:
                // Unboxing throws NullPointerException if value is null.
                boolean enabled = (Boolean) value;
                PlayerPrefs playerPrefs = this.activity.prefs;
                if (playerPrefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                // The auto-off flag is cleared before the new value is written; each edit is
                // committed separately, and apply() writes to disk asynchronously.
                playerPrefs.preferences.edit().putBoolean("previa_auto_off", false).apply();
                playerPrefs.preferences.edit().putBoolean("previa", enabled).apply();
                // Reloads so the screen shows the stored value.
                this.activity.reloadSection();
                return Unit.INSTANCE;
            default:
                // A value that is not a String throws ClassCastException here, and null is
                // rejected on the next line.
                String newValue = (String) value;
                Intrinsics.checkNotNullParameter(newValue, "novo");
                PlayerPrefs valuePrefs = this.activity.prefs;
                if (valuePrefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                valuePrefs.setPin(newValue);
                AjustesActivity ajustesActivity = this.activity;
                // The toast text comes from the string resource ajustes_pin_trocado.
                String message = ajustesActivity.getString(R.string.ajustes_pin_trocado);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                ajustesActivity.showToast(message);
                this.activity.reloadSection();
                return Unit.INSTANCE;
        }
    }
}
