package app.screens

import kotlinx.coroutines.delay
import net.jalralia.player.ui.AtivacaoActivity

class PollingTask(private val activity: AtivacaoActivity) {

    // Checks the activation again every 30 seconds until the scope is cancelled
    suspend fun run() {
        while (true) {
            // The wait comes first, so the first recheck happens 30 seconds after start.
            delay(30_000)
            activity.loadStatus(false, false)
        }
    }
}
