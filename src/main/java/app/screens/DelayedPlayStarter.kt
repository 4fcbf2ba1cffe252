/*
 * Waits two seconds for each retry already counted, so three retries wait 6 s, then prepares the
 * activity's player, if it has one, and starts playback.
 */
package app.screens

import kotlinx.coroutines.delay
import net.jalralia.player.ui.AoVivoActivity

class DelayedPlayStarter(
    private val activity: AoVivoActivity
) {
    suspend fun run() {
        delay(2000L * activity.retryCount)
        activity.player?.apply {
            prepare()
            playWhenReady = true
        }
    }
}
