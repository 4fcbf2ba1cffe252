package app.screens;

import app.catalogcache.PlayerPrefs;

import net.jalralia.player.ui.AjustesActivity;

public final class SettingsChangeListener extends U0.j implements T0.l_2 {
    public final AjustesActivity activity;
    public final int mode;

    public SettingsChangeListener(AjustesActivity ajustesActivity, int mode) {
        super(1);
        this.mode = mode;
        this.activity = ajustesActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                // Unboxing throws NullPointerException if obj is null.
                boolean enabled = (Boolean) obj;
                PlayerPrefs playerPrefs = this.activity.prefs;
                if (playerPrefs == null) {
                    U0.i_2.h("prefs");
                    throw null;
                }
                // A manual change always clears previa_auto_off before storing previa. Each
                // apply() writes asynchronously.
                playerPrefs.preferences.edit().putBoolean("previa_auto_off", false).apply();
                playerPrefs.preferences.edit().putBoolean("previa", enabled).apply();
                // Reloads so the section shows the new setting.
                this.activity.reloadSection();
                return H0.j.c;
            default:
                String newValue = (String) obj;
                U0.i_2.e("novo", newValue);
                PlayerPrefs valuePrefs = this.activity.prefs;
                if (valuePrefs == null) {
                    U0.i_2.h("prefs");
                    throw null;
                }
                // The value is stored before the confirmation toast and the reload.
                valuePrefs.updateValue(newValue);
                AjustesActivity ajustesActivity = this.activity;
                String message = ajustesActivity.getString(2131755348);
                U0.i_2.d("getString(...)", message);
                ajustesActivity.showToast(message);
                this.activity.reloadSection();
                return H0.j.c;
        }
    }
}
