/*
 * Builds two-option choice dialogs on the settings screen from one boolean setting. Each mode
 * calls mostrarEscolhas with a title, a text and two ChoiceItems, and enabled decides which item
 * is shown as selected. Each item carries its own follow-up action: SettingsActionLambda in modes
 * 0 and 1, and BooleanSettingLambda around a shared SettingsChangeListener in the default mode.
 */
package app.screens;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import net.jalralia.player.R;
import net.jalralia.player.ui.AjustesActivity;

public final class AjustesDialogAction extends Lambda implements Function0 {
    public final int mode;
    public final AjustesActivity activity;
    /**
     * Holds the current setting. Exactly one of the two items is marked, one from this value and
     * the other from its negation.
     */
    public final boolean enabled;

    public AjustesDialogAction(AjustesActivity activity, boolean enabled, int mode) {
        super(0);
        this.mode = mode;
        this.activity = activity;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        boolean enabled = this.enabled;
        AjustesActivity ajustesActivity = this.activity;
        String titulo;
        String firstTitle;
        String secondTitle;
        switch (this.mode) {
            case 0:
                titulo = ajustesActivity.getString(R.string.ajustes_tela_inicial);
                // The simple-screen item is marked when enabled is false and the covers item when
                // it is true. They carry SettingsActionLambda modes 2 and 3.
                AjustesActivity.mostrarEscolhas(ajustesActivity, titulo, ajustesActivity.getString(R.string.ajustes_tela_inicial_texto), CollectionsKt.listOf(new ChoiceItem[]{new ChoiceItem(firstTitle = ajustesActivity.getString(R.string.ajustes_tela_simples), ajustesActivity.getString(R.string.ajustes_tela_simples_texto), !enabled, new SettingsActionLambda(ajustesActivity, 2)), new ChoiceItem(secondTitle = ajustesActivity.getString(R.string.ajustes_tela_capas), ajustesActivity.getString(R.string.ajustes_tela_capas_texto), enabled, new SettingsActionLambda(ajustesActivity, 3))}));
                return Unit.INSTANCE;
            case 1:
                titulo = ajustesActivity.getString(R.string.ajustes_modo_vivo);
                // The order is reversed here: the first item is marked when enabled is true and
                // the second when it is false. They carry modes 14 and 15.
                AjustesActivity.mostrarEscolhas(ajustesActivity, titulo, ajustesActivity.getString(R.string.ajustes_modo_vivo_texto), CollectionsKt.listOf(new ChoiceItem[]{new ChoiceItem(firstTitle = ajustesActivity.getString(R.string.ajustes_modo_anti), ajustesActivity.getString(R.string.ajustes_modo_anti_texto), enabled, new SettingsActionLambda(ajustesActivity, 14)), new ChoiceItem(secondTitle = ajustesActivity.getString(R.string.ajustes_modo_direto), ajustesActivity.getString(R.string.ajustes_modo_direto_texto), !enabled, new SettingsActionLambda(ajustesActivity, 15))}));
                return Unit.INSTANCE;
            default:
                // One listener is shared by both items, and BooleanSettingLambda modes 0 and 1
                // wrap it for the on item and the off item.
                SettingsChangeListener listener = new SettingsChangeListener(ajustesActivity, 0);
                titulo = ajustesActivity.getString(R.string.ajustes_previa);
                AjustesActivity.mostrarEscolhas(ajustesActivity, titulo, ajustesActivity.getString(R.string.ajustes_previa_texto), CollectionsKt.listOf(new ChoiceItem[]{new ChoiceItem(firstTitle = ajustesActivity.getString(R.string.ajustes_ligada), ajustesActivity.getString(R.string.ajustes_previa_ligada_texto), enabled, new BooleanSettingLambda(listener, 0)), new ChoiceItem(secondTitle = ajustesActivity.getString(R.string.ajustes_desligada), ajustesActivity.getString(R.string.ajustes_previa_desligada_texto), !enabled, new BooleanSettingLambda(listener, 1))}));
                return Unit.INSTANCE;
        }
    }
}
