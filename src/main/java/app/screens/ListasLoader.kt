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
        activity.v.loadingBar.visibility = View.GONE

        // The adapter is removed so an earlier list is not shown under the error message.
        if (!resposta.ok) {
            activity.v.recyclerView.adapter = null
            activity.v.messageText.setText(
                if (resposta.semConexao) R.string.error_connection else R.string.error_generic
            )
            activity.v.messageText.visibility = View.VISIBLE
            return
        }

        // The shared lists are replaced before the empty check, so an empty response also clears
        // AppState.listas.
        AppState.listas = Lista.deJson(resposta.json.optJSONArray("playlists"))
        if (AppState.listas.isEmpty()) {
            activity.v.recyclerView.adapter = null
            activity.v.messageText.text =
                activity.getString(R.string.empty_lists) + "\n" + activity.getString(R.string.empty_lists_hint)
            activity.v.messageText.visibility = View.VISIBLE
            return
        }

        // The two callbacks differ only in the flag passed to selecionarLista.
        activity.v.recyclerView.adapter =
            ListaAdapter(
                AppState.listas,
                activity.prefs.selectedListId(),
                { position -> activity.selecionarLista(position, false) },
                { position -> activity.selecionarLista(position, true) }
            )
        // Focus goes to the list so key input reaches it right away.
        activity.v.recyclerView.requestFocus()
    }
}
