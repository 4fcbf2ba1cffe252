/*
 * Handles string-valued settings on the settings screen, branching on mode. Mode 0 opens a
 * three-way choice for adult content and marks the item equal to value. Mode 1 stores value as the
 * buffer setting. The default mode applies value as the adult mode, clears the session, reloads
 * the section and shows a toast naming the new mode. Every branch first reads the activity's
 * lateinit prefs, so invoke must run after that property is set.
 */
package app.screens;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.catalogcache.PlayerPrefs;
import net.jalralia.player.R;
import net.jalralia.player.ui.AjustesActivity;

public final class AjustesPrefsAction extends Lambda implements Function0 {
    public final int mode;
    public final AjustesActivity activity;
    /**
     * Holds the current mode string in mode 0 and the new value in the other modes. It must not be
     * null, because equals is called on it.
     */
    public final String value;

    public AjustesPrefsAction(AjustesActivity activity, String value, int mode) {
        super(0);
        this.mode = mode;
        this.activity = activity;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int temPin;
        String rotulo;
        PlayerPrefs playerPrefs;
        String valor = this.value;
        AjustesActivity ajustesActivity = this.activity;
        switch (this.mode) {
            case 0: {
                playerPrefs = ajustesActivity.prefs;
                if (playerPrefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                // This is 1 when a PIN is stored and 0 otherwise. It only chooses which
                // description the no-lock item shows.
                temPin = playerPrefs.getPin() != null ? 1 : 0;
                rotulo = ajustesActivity.getString(R.string.ajustes_adulto);
                String texto = ajustesActivity.getString(R.string.ajustes_adulto_texto);
                String desligado = ajustesActivity.getString(R.string.ajustes_adulto_sem_bloqueio);
                Intrinsics.checkNotNullExpressionValue(desligado, "getString(...)");
                String desligadoTexto = ajustesActivity.getString(temPin != 0 ? R.string.ajustes_adulto_sem_bloqueio_texto_pin : R.string.ajustes_adulto_sem_bloqueio_texto);
                Intrinsics.checkNotNullExpressionValue(desligadoTexto, "getString(...)");
                // Matching is exact and case-sensitive, so only "desligado", "pin" or "esconder"
                // marks an item, and any other string leaves all three unmarked. The items carry
                // SettingsActionLambda modes 10, 11 and 12.
                ChoiceItem desligadoItem = new ChoiceItem(desligado, desligadoTexto, valor.equals("desligado"), new SettingsActionLambda(ajustesActivity, 10));
                String pin = ajustesActivity.getString(R.string.ajustes_adulto_pin);
                String pinTexto = ajustesActivity.getString(R.string.ajustes_adulto_pin_texto);
                ChoiceItem pinItem = new ChoiceItem(pin, pinTexto, valor.equals("pin"), new SettingsActionLambda(ajustesActivity, 11));
                String esconder = ajustesActivity.getString(R.string.ajustes_adulto_esconder);
                String esconderTexto = ajustesActivity.getString(R.string.ajustes_adulto_esconder_texto);
                AjustesActivity.mostrarEscolhas(ajustesActivity, rotulo, texto, CollectionsKt.listOf(new ChoiceItem[]{desligadoItem, pinItem, new ChoiceItem(esconder, esconderTexto, valor.equals("esconder"), new SettingsActionLambda(ajustesActivity, 12))}));
                return Unit.INSTANCE;
            }
            case 1:
                playerPrefs = ajustesActivity.prefs;
                if (playerPrefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                // A null value throws here, before anything is written.
                Intrinsics.checkNotNullParameter(valor, "v");
                playerPrefs.prefs.edit().putString("buffer", valor).apply();
                ajustesActivity.reloadSection();
                return Unit.INSTANCE;
            default:
                playerPrefs = ajustesActivity.prefs;
                if (playerPrefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                // Order matters here: the mode is stored first, then the session is cleared, and
                // the section reloads only after both.
                playerPrefs.setAdultMode(valor, false);
                if (ajustesActivity.prefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                PlayerPrefs.clearSession();
                ajustesActivity.reloadSection();
                // "pin" and "esconder" get their own short names. Any other string falls back to
                // the no-lock name, so "xyz" is announced as no lock.
                rotulo = ajustesActivity.getString(R.string.ajustes_adulto_mudou, ajustesActivity.getString(valor.equals("pin") ? R.string.ajustes_adulto_pin_curto : valor.equals("esconder") ? R.string.ajustes_adulto_esconder_curto : R.string.ajustes_adulto_sem_bloqueio_curto));
                Intrinsics.checkNotNullExpressionValue(rotulo, "getString(...)");
                ajustesActivity.showToast(rotulo);
                return Unit.INSTANCE;
        }
    }
}
