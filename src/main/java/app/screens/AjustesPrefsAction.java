package app.screens;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.catalogcache.PlayerPrefs;
import net.jalralia.player.R;
import net.jalralia.player.ui.AjustesActivity;

/**
 * Depending on the mode, value is either a mode string ("desligado", "pin" or "esconder") or the
 * buffer string to store.
 */
public final class AjustesPrefsAction extends Lambda implements Function0 {
    public final int mode;
    public final AjustesActivity activity;
    public final String value;

    public AjustesPrefsAction(AjustesActivity ajustesActivity, String str, int mode) {
        super(0);
        this.mode = mode;
        this.activity = ajustesActivity;
        this.value = str;
    }

    @Override
    public final Object invoke() {
        int i;
        String string;
        PlayerPrefs playerPrefs;
        String str = this.value;
        AjustesActivity ajustesActivity = this.activity;
        switch (this.mode) {
            case 0: {
                playerPrefs = ajustesActivity.prefs;
                if (playerPrefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                // The description of the "desligado" option depends on whether a PIN is already
                // stored.
                i = playerPrefs.getPin() != null ? 1 : 0;
                string = ajustesActivity.getString(R.string.ajustes_adulto);
                String string2 = ajustesActivity.getString(R.string.ajustes_adulto_texto);
                String string4 = ajustesActivity.getString(R.string.ajustes_adulto_sem_bloqueio);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                String string5 = ajustesActivity.getString(i != 0 ? R.string.ajustes_adulto_sem_bloqueio_texto_pin : R.string.ajustes_adulto_sem_bloqueio_texto);
                Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                // Selection uses exact string comparison, so any other value leaves no option
                // selected. A null value throws NullPointerException here.
                ChoiceItem choiceItem = new ChoiceItem(string4, string5, str.equals("desligado"), new SettingsActionLambda(ajustesActivity, 10));
                String string6 = ajustesActivity.getString(R.string.ajustes_adulto_pin);
                String string7 = ajustesActivity.getString(R.string.ajustes_adulto_pin_texto);
                ChoiceItem choiceItem2 = new ChoiceItem(string6, string7, str.equals("pin"), new SettingsActionLambda(ajustesActivity, 11));
                String string8 = ajustesActivity.getString(R.string.ajustes_adulto_esconder);
                String string9 = ajustesActivity.getString(R.string.ajustes_adulto_esconder_texto);
                AjustesActivity.mostrarEscolhas(ajustesActivity, string, string2, CollectionsKt.listOf(new ChoiceItem[]{choiceItem, choiceItem2, new ChoiceItem(string8, string9, str.equals("esconder"), new SettingsActionLambda(ajustesActivity, 12))}));
                return Unit.INSTANCE;
            }
            case 1:
                playerPrefs = ajustesActivity.prefs;
                if (playerPrefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                Intrinsics.checkNotNullParameter(str, "v");
                // The string is stored as given, and the section is reloaded after the edit so the
                // list shows the new value.
                playerPrefs.prefs.edit().putString("buffer", str).apply();
                ajustesActivity.reloadSection();
                return Unit.INSTANCE;
            default:
                playerPrefs = ajustesActivity.prefs;
                if (playerPrefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                // The new mode is stored first, then the session is cleared and the section
                // reloaded, so the list and the toast reflect the saved mode.
                playerPrefs.setAdultMode(str, false);
                if (ajustesActivity.prefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                PlayerPrefs.clearSession();
                ajustesActivity.reloadSection();
                // "pin" and "esconder" each get their own label. Any other value, including
                // "desligado", gets the remaining one.
                string = ajustesActivity.getString(R.string.ajustes_adulto_mudou, ajustesActivity.getString(str.equals("pin") ? R.string.ajustes_adulto_pin_curto : str.equals("esconder") ? R.string.ajustes_adulto_esconder_curto : R.string.ajustes_adulto_sem_bloqueio_curto));
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                ajustesActivity.showToast(string);
                return Unit.INSTANCE;
        }
    }
}
