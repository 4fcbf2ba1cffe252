package app.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import net.jalralia.player.R;
import net.jalralia.player.ui.AjustesActivity;

/**
 * Shows a dialog about the timeout duration. Confirming runs SettingsActionLambda mode 5.
 */
public final class AjustesTimeoutAction extends Lambda implements Function0 {
    public final AjustesActivity activity;
    public final long duration;

    public AjustesTimeoutAction(AjustesActivity ajustesActivity, long duration) {
        super(0);
        this.activity = ajustesActivity;
        this.duration = duration;
    }

    @Override
    public final Object invoke() {
        AjustesActivity ajustesActivity = this.activity;
        String string = ajustesActivity.getString(R.string.ajustes_limpar_cache);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        long duration = this.duration;
        String string2;
        // Zero or negative durations use a separate message, so a value such as -1 is never
        // formatted into the text.
        if (duration <= 0L) {
            string2 = ajustesActivity.getString(R.string.ajustes_limpar_cache_sem_guardar);
        } else {
            string2 = ajustesActivity.getString(R.string.ajustes_limpar_cache_horas, Long.valueOf(duration));
        }
        Intrinsics.checkNotNull(string2);
        String string3 = ajustesActivity.getString(R.string.ajustes_recarregar);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        ajustesActivity.showDialog(string, string2, string3, false, new SettingsActionLambda(ajustesActivity, 5));
        return Unit.INSTANCE;
    }
}
