/*
 * Shared helpers for the Filmes and Séries screen tests. usarLista installs list 1 as the current
 * list with nothing loaded. The other helpers read the SearchLayoutBinding's grid, categories and
 * search box, and advance Robolectric's main looper wherever the screen posts work for later.
 */
package net.jalralia.player.ui;

import static net.jalralia.player.TestSupport.esperar;
import static net.jalralia.player.TestSupport.prefs;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.catalogcache.ListState;
import app.screens.BaseActivity;
import app.ui.binding.SearchLayoutBinding;
import net.jalralia.player.api.Lista;

/** What the Filmes and Séries tests share: the current list on the Xtream stand-in, and the screen's texts. */
final class CatalogoTeste {
    private CatalogoTeste() {
    }

    /** List 1 on the stand-in at base is the current list, nothing loaded yet, licence just checked. */
    static void usarLista(String base, String tipo) {
        Lista lista = new Lista(1, "Demo", tipo, base, "maria", "senha123", null, tipo);
        ListState.lists = Collections.singletonList(lista);
        ListState.selected = lista;
        ListState.resetLists();
        // The current list is also chosen in prefs under lista, by its id 1.
        prefs().edit().putLong("lista", 1).commit();
        // A refresh time of now keeps the screen's resume from checking the licence with the
        // panel.
        BaseActivity.lastResumeRefresh = System.currentTimeMillis();
    }

    /** Waits until the screen has built its grid (after a load from the device or the provider). */
    static void carregado(SearchLayoutBinding v) throws InterruptedException {
        esperar(() -> v.historyList.getAdapter() != null && v.progressBar.getVisibility() != View.VISIBLE);
    }

    /** The labels of the categories column. */
    static List<String> categorias(SearchLayoutBinding v) {
        ArrayList<String> r = new ArrayList<>();
        // Only the rows the RecyclerView currently holds as children are read, so categories
        // outside its laid-out area are missing.
        for (int i = 0; i < v.resultsList.getChildCount(); i++) {
            r.add(((TextView) v.resultsList.getChildAt(i)).getText().toString());
        }
        return r;
    }

    /** Title and count over the grid, and how many items it has: "Todos | 8 filmes | 8". */
    static String grade(SearchLayoutBinding v) {
        return v.titleText.getText() + " | " + v.hintText.getText() + " | " + v.historyList.getAdapter().getItemCount();
    }

    /** Types in the search box and lets its 350 ms pause pass. */
    static void buscar(SearchLayoutBinding v, String texto) {
        v.searchInput.setText(texto);
        // 400 ms is more than the 350 ms pause, so the delayed search has run when this returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    /** Moves the focus to row i of a list (a category, or a poster) and presses it, as with a remote. */
    static void clicar(RecyclerView lista, int i) {
        // Idling first lets pending layout give the list its children, and idling afterwards runs
        // whatever the click posted.
        shadowOf(Looper.getMainLooper()).idle();
        lista.getChildAt(i).requestFocus();
        lista.getChildAt(i).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
