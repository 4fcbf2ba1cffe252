/*
 * Loads the user's playlists off the main thread and fills the list screen. A failure shows a
 * connection or generic message. An empty result shows the empty-lists text and its hint.
 * Otherwise the lists are bound through an adapter that gets the saved list id and two selection
 * handlers, and the list takes focus.
 */
package app.screens

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.jalralia.player.R
import net.jalralia.player.api.Lista
import net.jalralia.player.ui.ListasActivity

class ListasLoader(private val activity: ListasActivity) {
    suspend fun load() {
        val resposta = withContext(Dispatchers.IO) { listasApi(activity) }
        activity.binding.progressBar.visibility = View.GONE

        if (!resposta.ok) {
            activity.binding.listView.adapter = null
            activity.binding.emptyText.setText(
                if (resposta.semConexao) R.string.error_connection else R.string.error_generic
            )
            activity.binding.emptyText.visibility = View.VISIBLE
            return
        }

        // AppState.listas is replaced even when the result is empty, so other readers see the
        // empty result too.
        AppState.listas = Lista.deJson(resposta.json.optJSONArray("playlists"))
        if (AppState.listas.isEmpty()) {
            activity.binding.listView.adapter = null
            activity.binding.emptyText.text =
                activity.getString(R.string.empty_lists) + "\n" + activity.getString(R.string.empty_lists_hint)
            activity.binding.emptyText.visibility = View.VISIBLE
            return
        }

        activity.binding.listView.adapter =
            ListaAdapter(
                AppState.listas,
                activity.prefs.listId,
                ListaSelectedHandler(activity, 0),
                ListaSelectedHandler(activity, 1)
            )
        activity.binding.listView.requestFocus()
    }
}
