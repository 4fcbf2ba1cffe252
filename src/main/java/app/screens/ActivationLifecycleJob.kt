package app.screens

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import net.jalralia.player.ui.AtivacaoActivity

class ActivationLifecycleJob(private val activity: AtivacaoActivity) {

    /**
     * Suspends until the activity is destroyed. Each return to STARTED starts a new
     * ActivationRepeatJob.
     */
    suspend fun run() {
            // Repete o bloco a cada volta da tela ao estado pedido; não começa
            // se a tela já foi destruída.
            activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                PollingTask(activity).run()
            }
    }
}
