/*
 * Handles a dialog click in one of two ways. Kind 0 runs a stored no-argument action and ignores
 * the position. Kind 1 treats the clicked position as an index into ListState.lists, makes that
 * list the selected one, resets list state and reloads the InicioActivity content.
 */
package app.screens;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.content.DialogInterface;

import app.catalogcache.ListState;

import net.jalralia.player.api.Lista;
import net.jalralia.player.ui.InicioActivity;

public final class InicioDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public InicioDialogClickListener(Function0 action) {
        this.kind = 0;
        this.target = (Lambda) action;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int position) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                ((Function0) ((Lambda) obj)).invoke();
                return;
            default:
                InicioActivity inicioActivity = (InicioActivity) obj;
                // The position must be a valid index into ListState.lists, otherwise the lookup
                // throws before anything is reset.
                ListState.selected = (Lista) ListState.lists.get(position);
                ListState.resetLists();
                inicioActivity.reloadContent();
                return;
        }
    }

    public InicioDialogClickListener(InicioActivity inicioActivity) {
        this.kind = 1;
        this.target = inicioActivity;
    }
}
