/*
 * Checks the panel activation once on the IO dispatcher, then either opens the start screen or
 * keeps the user on the activation screen. View changes run after withContext returns, in the
 * calling coroutine's context.
 */
package app.screens

import android.content.Intent
import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.jalralia.player.R
import net.jalralia.player.api.Resposta
import net.jalralia.player.ui.AtivacaoActivity
import net.jalralia.player.ui.InicioActivity

class ActivationCheck(
    private val activity: AtivacaoActivity, private val showErrors: Boolean,
    private val forceRefresh: Boolean
) {

    suspend fun run() {
        val result = withContext(Dispatchers.IO) { rodar<Resposta>(PainelConsultaJob(forceRefresh, activity, null)) }
        activity.binding.progressBar.visibility = View.GONE
        // Only an ok answer that does not block opening moves on. finish() removes the activation
        // screen from the back stack.
        if (result.ok && !result.bloqueiaAbertura) {
            activity.startActivity(Intent(activity, InicioActivity::class.java))
            activity.finish()
            return
        }
        if (showErrors) {
            // The message depends only on semConexao, so an ok answer that blocks opening also
            // lands here.
            activity.binding.titleText.setText(if (result.semConexao) R.string.painel_sem_conexao else R.string.falha_conexao)
            activity.binding.titleText.visibility = View.VISIBLE
        }
    }
}
