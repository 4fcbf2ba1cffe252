/*
 * Routes a click on the settings activity to one of three actions, picked by the kind number fixed
 * at construction. Kind 0 closes the activity, kind 1 hides its panel, and any other value shows a
 * toast with a localized notice string.
 */
package app.screens;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import net.jalralia.player.R;
import net.jalralia.player.ui.AjustesActivity;

public final class AjustesButtonListener implements View.OnClickListener {
    public final int kind;
    public final AjustesActivity activity;

    public AjustesButtonListener(AjustesActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AjustesActivity ajustesActivity = this.activity;
        // Values other than 0 and 1 all fall to the toast branch, so no kind is rejected.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(ajustesActivity, "this$0");
                ajustesActivity.finish();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(ajustesActivity, "this$0");
                ajustesActivity.hidePanel();
                return;
            default:
                Intrinsics.checkNotNullParameter(ajustesActivity, "this$0");
                String aviso = ajustesActivity.getString(R.string.atualizacoes_em_breve);
                Intrinsics.checkNotNullExpressionValue(aviso, "getString(...)");
                ajustesActivity.showToast(aviso);
                return;
        }
    }
}
