package app.screens

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.jalralia.player.api.Resposta
import net.jalralia.player.api.Sincronia

/**
 * Consulta o painel em segundo plano. Com uma resposta válida marca a pressa
 * de relatar e, se o painel bloqueia a abertura, repassa a resposta à tela.
 */
class SyncPressaJob(private val host: BaseActivity) {

    suspend fun run() {
            val resp = withContext(Dispatchers.IO) {
                rodar<Resposta?>(PainelConsultaCoroutine(host, null))
            }
            // Null, failed or offline responses leave the pressure mark untouched.
            if (resp != null && resp.ok && !resp.semConexao) {
                Sincronia.marcarPressa(host, resp.relatarLogo)
                // The mark is set before navigation, so it is recorded even when the screen
                // changes.
                if (resp.bloqueiaAbertura) {
                    host.goToAtivacao(resp)
                }
            }
    }
}
