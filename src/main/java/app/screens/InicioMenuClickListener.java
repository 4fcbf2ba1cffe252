/*
 * A click listener for the home menu; each instance carries one action code. Codes 0, 2, 3 and 5
 * open the live-TV, films, series and settings screens. Code 1 opens the lists screen, or the
 * new-list screen when there are no lists. Code 4 shows a dialog to pick a list. Any other code
 * logs out after emptying the cache and the list state.
 */
package app.screens;

import kotlin.collections.CollectionsKt;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

import app.storage.CacheStore;
import kotlin.jvm.internal.Intrinsics;
import app.catalogcache.ListState;
import net.jalralia.player.R;
import net.jalralia.player.api.Lista;
import net.jalralia.player.ui.AjustesActivity;
import net.jalralia.player.ui.AoVivoActivity;
import net.jalralia.player.ui.FilmesActivity;
import net.jalralia.player.ui.InicioActivity;
import net.jalralia.player.ui.ListasActivity;
import net.jalralia.player.ui.NovaListaActivity;
import net.jalralia.player.ui.SeriesActivity;

public final class InicioMenuClickListener implements View.OnClickListener {
    public final int action;
    public final InicioActivity activity;

    public InicioMenuClickListener(InicioActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        InicioActivity inicioActivity = this.activity;
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(inicioActivity, "this$0");
                inicioActivity.startActivity(new Intent(inicioActivity, AoVivoActivity.class));
                return;
            case 1:
                Intrinsics.checkNotNullParameter(inicioActivity, "this$0");
                // With no lists loaded, the user goes straight to creating one instead of to an
                // empty list screen.
                inicioActivity.startActivity(new Intent(inicioActivity,
                        ListState.lists.isEmpty() ? NovaListaActivity.class : ListasActivity.class));
                return;
            case 2:
                Intrinsics.checkNotNullParameter(inicioActivity, "this$0");
                inicioActivity.startActivity(new Intent(inicioActivity, FilmesActivity.class));
                return;
            case 3:
                Intrinsics.checkNotNullParameter(inicioActivity, "this$0");
                inicioActivity.startActivity(new Intent(inicioActivity, SeriesActivity.class));
                return;
            case 4:
                Iterable<Lista> iterable = ListState.lists;
                // Names are added in the order of ListState.lists. The position that setItems
                // reports on a click therefore matches the position of the list.
                ArrayList nomes = new ArrayList(ListState.lists.size());
                for (Lista lista : iterable) {
                    nomes.add(lista.getNome());
                }
                // A zero-length array lets toArray allocate an array of the right size; with no
                // lists, the dialog shows no items.
                String[] nomesArray = (String[]) nomes.toArray(new String[0]);
                AlertDialog.Builder builder = new AlertDialog.Builder(inicioActivity);
                builder.setTitle(R.string.inicio_que_lista);
                CharSequence[] items = (CharSequence[]) nomesArray;
                InicioDialogClickListener listener = new InicioDialogClickListener(inicioActivity);
                // InicioDialogClickListener receives the click on an item of this dialog.
                builder.setItems(items, listener);
                builder.show();
                return;
            case 5:
                Intrinsics.checkNotNullParameter(inicioActivity, "this$0");
                inicioActivity.startActivity(new Intent(inicioActivity, AjustesActivity.class));
                return;
            default:
                // The disk cache and the in-memory lists are both emptied before logout is called,
                // so nothing from the old account remains in either.
                new CacheStore(inicioActivity).clear();
                ListState.resetLists();
                ListState.lists = CollectionsKt.emptyList();
                String aviso = inicioActivity.getString(R.string.inicio_toast_saiu);
                Intrinsics.checkNotNullExpressionValue(aviso, "getString(...)");
                Toast.makeText(inicioActivity, aviso, Toast.LENGTH_SHORT).show();
                inicioActivity.logout();
                return;
        }
    }
}
