/*
 * Opens a confirm dialog on the settings screen whose message depends on the cache hours it was
 * given, with a reload label on the confirm button.
 */
package app.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import net.jalralia.player.R;
import net.jalralia.player.ui.AjustesActivity;

/**
 * Shows a dialog about clearing the cache. Confirming runs SettingsActionLambda mode 5.
 */
public final class AjustesTimeoutAction extends Lambda implements Function0 {
    public final AjustesActivity activity;
    /**
     * Used only to choose and fill the message, so 24 is formatted into
     * ajustes_limpar_cache_horas.
     */
    public final long cacheHours;

    public AjustesTimeoutAction(AjustesActivity activity, long cacheHours) {
        super(0);
        this.activity = activity;
        this.cacheHours = cacheHours;
    }

    @Override
    public final Object invoke() {
        AjustesActivity ajustesActivity = this.activity;
        // If the title string comes back null, the check throws before any dialog is shown.
        String titulo = ajustesActivity.getString(R.string.ajustes_limpar_cache);
        Intrinsics.checkNotNullExpressionValue(titulo, "getString(...)");
        long cacheHours = this.cacheHours;
        String texto;
        // Zero or negative hours use a separate message, so a value such as -1 is never
        // formatted into the text.
        if (cacheHours <= 0L) {
            texto = ajustesActivity.getString(R.string.ajustes_limpar_cache_sem_guardar);
        } else {
            texto = ajustesActivity.getString(R.string.ajustes_limpar_cache_horas, Long.valueOf(cacheHours));
        }
        Intrinsics.checkNotNull(texto);
        String recarregar = ajustesActivity.getString(R.string.ajustes_recarregar);
        Intrinsics.checkNotNullExpressionValue(recarregar, "getString(...)");
        // This dialog passes false for the flag, while the clear dialogs in AjustesChoiceAction
        // pass true.
        ajustesActivity.showDialog(titulo, texto, recarregar, false, new SettingsActionLambda(ajustesActivity, 5));
        return Unit.INSTANCE;
    }
}
