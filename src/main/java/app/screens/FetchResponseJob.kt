package app.screens

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.jalralia.player.api.Resposta

/**
 * Roda a consulta ao painel fora da thread principal. Se a resposta pede o
 * bloqueio da abertura, a troca de tela acontece na principal.
 */
class FetchResponseJob(private val owner: BaseActivity, private val forceRefresh: Boolean) {

    suspend fun run() {
            val resp = withContext(Dispatchers.IO) {
                rodar<Resposta?>(ConsultarPainelCoroutine(null, owner, forceRefresh))
            }
            // Null, failed or offline responses never navigate. Only a valid online response that
            // blocks opening does.
            if (resp != null && resp.ok && !resp.semConexao && resp.bloqueiaAbertura) {
                // Runs back on the caller's context after the IO block returns.
                owner.goToAtivacao(resp)
            }
    }
}
