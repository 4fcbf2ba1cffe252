package app.screens

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.jalralia.player.R
import net.jalralia.player.api.Descoberta
import net.jalralia.player.ui.NovaListaActivity

/**
 * Handles the server-list lookup and links the new list to the account's server. In every branch
 * the flow either saves, asks the user or shows an error.
 */
suspend fun ProviderSyncCoroutine(
    activity: NovaListaActivity,
    name: String,
    user: String,
    password: String
) {
    val response = withContext(Dispatchers.IO) { ServerListCoroutine(activity, name) }
    if (!response.ok) {
        // A blank message or "action_unknown" is not treated as a failure. The list is saved with
        // server id 0, just like an empty server list.
        if (response.mensagem.isBlank() || response.erro == "action_unknown") {
            // Sem mensagem do servidor ou acao desconhecida: salva com o servidor informado.
            activity.salvarLista(name, user, password, 0L)
        } else {
            // The progress bar is hidden and the clear button re-enabled here because nothing is
            // saved on this path.
            activity.binding.progressBar.visibility = View.GONE
            activity.binding.clearButton.isEnabled = true
            activity.mostrarErro(response.mensagem)
        }
        return
    }
    val servidores = Descoberta.lerServidores(response.json)
    if (servidores.isEmpty()) {
        // Resposta sem a lista de servidores: tambem salva com o servidor informado.
        activity.salvarLista(name, user, password, 0L)
        return
    }
    val resultado = Descoberta.descobrir(servidores, user, password)
    when {
        resultado.achadas.size == 1 -> {
            // Um unico servidor reconheceu a conta: vincula a ele e grava o motivo.
            val s = resultado.achadas[0]
            activity.salvarLista(name, user, password, s.dnsId, "app", resultado.detalhe)
        }
        // This is checked only after the single-match case, so it covers several matches of the
        // same account.
        resultado.mesmaConta -> {
            // Mesma conta em mais de um servidor: conecta no primeiro e guarda todos os candidatos.
            val s = resultado.achadas[0]
            // The candidate list includes s.dnsId itself, the server it connects to.
            val outros = resultado.achadas.map { it.dnsId }
            activity.salvarLista(name, user, password, s.dnsId, "app", resultado.detalhe + " mesma_conta", outros)
        }
        resultado.achadas.size > 1 -> {
            // Credenciais diferentes em mais de um servidor: o cliente escolhe.
            activity.binding.progressBar.visibility = View.GONE
            activity.binding.clearButton.isEnabled = true
            activity.mostrarSelecaoLista(
                resultado.achadas.map { it.nome },
                resultado.achadas.map { it.dnsId },
                name, user, password
            )
        }
        // Reached only when no server matched. Unverified servers still save the list unlinked
        // instead of showing an error.
        resultado.naoVerificadas.isNotEmpty() -> {
            // Servidores nao verificados: salva sem vincular.
            activity.salvarLista(name, user, password, 0L, "app", resultado.detalhe)
        }
        else -> {
            // Nenhum servidor reconheceu a conta.
            activity.binding.progressBar.visibility = View.GONE
            activity.binding.clearButton.isEnabled = true
            activity.mostrarErro(activity.getString(R.string.msg_erro_dispositivos_escolas))
        }
    }
}
