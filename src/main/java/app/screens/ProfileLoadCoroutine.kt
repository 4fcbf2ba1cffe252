/*
 * Loads the playlists for NovaListaActivity on the IO dispatcher. A non-empty result is stored in
 * ListState and leaves registration, and anything else shows an error.
 */
package app.screens

import android.view.View
import app.catalogcache.ListState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.jalralia.player.R
import net.jalralia.player.api.Lista
import net.jalralia.player.ui.NovaListaActivity

suspend fun ProfileLoadCoroutine(activity: NovaListaActivity) {
    val response = withContext(Dispatchers.IO) { ListsCoroutine(activity) }
    activity.binding.progressBar.visibility = View.GONE
    // Re-enabled on both paths so the user can retry after an error.
    activity.binding.confirmButton.isEnabled = true

    // A failed response counts as an empty list, so it reaches the error message.
    val listas = if (response.ok) Lista.deJson(response.json.optJSONArray("playlists"))
    else emptyList()

    if (listas.isNotEmpty()) {
        ListState.lists = listas
        activity.sairDoCadastro()
        return
    }
    // Sem conexao mostra uma mensagem propria em vez de "codigo invalido".
    activity.mostrarErro(if (!response.ok && response.semConexao) activity.getString(R.string.msg_sem_conexao) else activity.getString(R.string.msg_codigo_invalido))
}
