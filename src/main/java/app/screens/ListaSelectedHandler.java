/*
 * Acts on a list picked in the lists screen, with kind choosing the action. Kind 0 switches to the
 * chosen list when its id differs from the stored one. It saves the id, sets the list as selected,
 * clears the cache, resets list state, shows a confirmation and reloads the lists. Other kinds ask
 * for confirmation in a dialog and, on the positive button, show the progress bar and launch a
 * ListaRemover for that list.
 */
package app.screens;

import androidx.appcompat.app.AlertDialog;
import app.storage.CacheStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.View;
import android.widget.Toast;

import app.catalogcache.ListState;
import app.catalogcache.PlayerPrefs;

import net.jalralia.player.R;
import net.jalralia.player.api.Lista;
import net.jalralia.player.ui.ListasActivity;

public final class ListaSelectedHandler extends Lambda implements Function1 {
    public final int kind;
    public final ListasActivity activity;

    public ListaSelectedHandler(ListasActivity activity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override // Function1
    public final Object invoke(Object listaObj) {
        ListasActivity listasActivity = this.activity;
        switch (this.kind) {
            case 0:
                Lista lista = (Lista) listaObj;
                Intrinsics.checkNotNullParameter(lista, "escolhida");
                PlayerPrefs playerPrefs = listasActivity.prefs;
                if (playerPrefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                // Picking the list that is already stored does nothing, so no cache is cleared and
                // no reload happens.
                if (playerPrefs.getListId() != lista.getId()) {
                    PlayerPrefs prefs = listasActivity.prefs;
                    if (prefs == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefs");
                        throw null;
                    }
                    long id = lista.getId();
                    // apply writes the id in the background, and ListState.selected is set on the
                    // next line so the in-memory choice changes at once.
                    prefs.prefs.edit().putLong("lista", id).apply();
                    ListState.selected = lista;
                    new CacheStore(listasActivity).clear();
                    ListState.resetLists();
                    Toast.makeText(listasActivity, listasActivity.getString(R.string.lista_selecionada, lista.getNome()), Toast.LENGTH_SHORT).show();
                    // Runs last, after the id, selection, cache and list state have all been
                    // updated.
                    listasActivity.loadLists();
                }
                return Unit.INSTANCE;
            default:
                Lista aRemover = (Lista) listaObj;
                Intrinsics.checkNotNullParameter(aRemover, "escolhida");
                listasActivity.getClass();
                AlertDialog.Builder builder = new AlertDialog.Builder(listasActivity).setTitle(listasActivity.getString(R.string.lista_desconectar_titulo, aRemover.getNome()));
                builder.setMessage(R.string.lista_desconectar_msg);
                // Cancel only closes the dialog. Only the remove button shows the progress bar and
                // starts the removal.
                builder.setNegativeButton(R.string.cancelar, null).setPositiveButton(R.string.remover, (dialog, which) -> {
                    listasActivity.binding.progressBar.setVisibility(View.VISIBLE);
                    Lancar.lancar(listasActivity, c -> new ListaRemover(listasActivity, aRemover).run(c));
                }).show();
                return Unit.INSTANCE;
        }
    }
}
