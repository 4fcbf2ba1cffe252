/*
 * Deletes a lista through RemoveListaCoroutine on the IO dispatcher, then back on the caller's
 * thread hides the progress bar. On success it refreshes the list screen through
 * ListState.resetLists and loadLists. On failure it shows an error in the empty-state text.
 */
package app.screens

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import app.catalogcache.ListState
import kotlinx.coroutines.withContext
import net.jalralia.player.R
import net.jalralia.player.api.Lista
import net.jalralia.player.api.Resposta
import net.jalralia.player.ui.ListasActivity

/** Remove a lista e atualiza a tela; se era a lista selecionada, limpa a seleção salva. */
class ListaRemover(
    private val activity: ListasActivity,
    private val lista: Lista,
) {
    suspend fun run() {
        val activity = this.activity
        
        val resposta: Resposta = withContext(kotlinx.coroutines.Dispatchers.IO) {
            rodar<Resposta>(RemoveListaCoroutine(activity, lista, null))
        }
        
        val binding = activity.binding
        (binding.progressBar as ProgressBar).visibility = View.GONE
        
        if (resposta.ok) {
            val store = activity.prefs
            // Only when the removed id matches the saved one is the stored "lista" reset to 0 and
            // ListState.selected cleared, before the lists reload.
            if (store.listId == lista.id) {
                store.preferences.edit().putLong("lista", 0).apply()
                ListState.selected = null
            }
            ListState.resetLists()
            activity.loadLists()
        } else {
            // semConexao selects the no-network message; any other failure gets the generic
            // removal error.
            val binding = activity.binding
            (binding.emptyText as TextView).setText(
                if (resposta.semConexao) R.string.lista_remover_sem_rede
                else R.string.lista_remover_erro
            )
            (binding.emptyText as TextView).visibility = View.VISIBLE
        }
    }
}
