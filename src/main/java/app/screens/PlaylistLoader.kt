package app.screens

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.jalralia.player.R
import net.jalralia.player.api.Resposta
import net.jalralia.player.api.textoDoPainel
import net.jalralia.player.ui.NovaListaActivity

class PlaylistLoader(
    private val activity: NovaListaActivity,
    private val playlistName: String,
    private val serverName: String,
    private val category: String,
    private val playlistId: Long,
    private val query: String,
    private val sortOrder: String,
    private val items: List<*>
) {
    suspend fun load() {
        // Runs on IO; the view updates below resume on the caller's context.
        val r: Resposta = withContext(Dispatchers.IO) {
            NovaListaActivity.AddProviderListCoroutine(
                activity, playlistName, serverName, category, playlistId,
                query, sortOrder, items
            )
        }
        // These are restored before branching, so every outcome re-enables the screen.
        activity.binding.progressBar.visibility = View.GONE
        activity.binding.clearButton.isEnabled = true
        // The panel asks the user to pick one of several servers
        if (!r.ok && r.erro == "escolha_servidor") {
            val opcoes = r.json.optJSONArray("opcoes")
            val logins = ArrayList<String>()
            val ids = ArrayList<Long>()
            if (opcoes != null) {
                for (i in 0 until opcoes.length()) {
                    // Non-object entries are skipped so logins and ids stay paired by index; a
                    // missing name becomes "" and a missing dns_id becomes 0.
                    val o = opcoes.optJSONObject(i) ?: continue
                    logins.add(textoDoPainel(o, "nome") ?: "")
                    ids.add(o.optLong("dns_id"))
                }
            }
            NovaListaActivity.mostrarSelecaoLista(
                activity, logins, ids, playlistName, serverName, category
            )
            return
        }
        if (!r.ok) {
            // A blank server message falls back to the no-network or the generic text, chosen by
            // semConexao.
            val msg = r.mensagem.takeIf { !it.isBlank() }
                ?: (if (r.semConexao) activity.getString(R.string.erro_sem_rede)
                   else activity.getString(R.string.erro_criar_lista))
            activity.mostrarErro(msg)
            return
        }
        NovaListaActivity.sairDoCadastro(activity)
    }
}
