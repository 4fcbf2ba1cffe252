/*
 * Submits a new provider list off the main thread and updates NovaListaActivity with the answer.
 * load sends the code, credentials, dnsId, origin, detail and candidates through
 * NovaListaActivity.enviarLista on Dispatchers.IO. It then re-enables the screen and takes one of
 * three paths: a server choice opens the selection, any other failure shows an error, and success
 * leaves the sign-up screen. load must be called from a coroutine whose context may touch views,
 * since the view updates run there.
 */
package app.screens

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.jalralia.player.R
import net.jalralia.player.api.Resposta
import net.jalralia.player.api.textoDoPainel
import net.jalralia.player.ui.NovaListaActivity

class AddProviderListJob(
    private val activity: NovaListaActivity,
    private val codigo: String,
    private val usuario: String,
    private val senha: String,
    private val dnsId: Long,
    private val origem: String,
    private val detalhe: String,
    private val candidatos: List<*>
) {
    suspend fun load() {
        // Runs on IO; the view updates below resume on the caller's context.
        val r: Resposta = withContext(Dispatchers.IO) {
            NovaListaActivity.enviarLista(
                activity, codigo, usuario, senha, dnsId,
                origem, detalhe, candidatos
            )
        }
        // These are restored before branching, so every outcome re-enables the screen.
        activity.binding.progressBar.visibility = View.GONE
        activity.binding.clearButton.isEnabled = true
        // The panel asks the user to pick one of several servers
        if (!r.ok && r.erro == "escolha_servidor") {
            // A missing opcoes array still opens the selection, with both lists empty.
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
                activity, logins, ids, codigo, usuario, senha
            )
            return
        }
        // Reached for every failure except the server choice.
        if (!r.ok) {
            // A blank server message falls back to the no-network or the generic text, chosen by
            // semConexao.
            val msg = r.mensagem.takeIf { !it.isBlank() }
                ?: (if (r.semConexao) activity.getString(R.string.erro_sem_rede)
                   else activity.getString(R.string.erro_criar_lista))
            activity.mostrarErro(msg)
            return
        }
        // Only a successful answer gets here and leaves the sign-up screen.
        NovaListaActivity.sairDoCadastro(activity)
    }
}
