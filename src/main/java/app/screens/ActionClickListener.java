/*
 * Dispatches one click listener on a numeric kind, casting the stored target to the type that kind
 * expects. Kinds 0 to 3 pair with an opening activity, an activation activity, an alert dialog and
 * a lists activity. Any other kind treats the target as a no-argument function.
 */
package app.screens;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import net.jalralia.player.ui.AberturaActivity;
import net.jalralia.player.ui.AtivacaoActivity;
import net.jalralia.player.ui.ListasActivity;
import net.jalralia.player.ui.NovaListaActivity;

public final class ActionClickListener implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // Ação sem argumentos, executada a cada clique.
    public ActionClickListener(Function0 action) {
        this.kind = 4;
        this.target = (Lambda) action;
    }

    @Override public void onClick(View v) {
        // Kind and target type must match: a mismatched pair fails with ClassCastException when
        // clicked, not when constructed.
        switch (kind) {
            case 0:
                ((AberturaActivity) target).showLoading();
                break;
            case 1:
                ((AtivacaoActivity) target).loadStatus(true, true);
                break;
            case 2:
                ((AlertDialog) target).dismiss();
                break;
            case 3: {
                ListasActivity listas = (ListasActivity) target;
                // Opens the new-list screen on top, using the lists activity itself as the Intent
                // context.
                listas.startActivity(new Intent(listas, NovaListaActivity.class));
                break;
            }
            default:
                ((Function0) (Lambda) target).invoke();
                break;
        }
    }
}
