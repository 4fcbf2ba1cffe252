/*
 * After a short pause, starts a live channel preview in the activity's player, building and wiring
 * an ExoPlayer on first use and reusing it afterwards. The media item gets a target live offset
 * from the liveDelay preference when that is positive. Any failure hides the message text and
 * releases and clears the player, so the next call builds a fresh one.
 */
package app.screens

import android.util.Log
import android.view.View
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.delay
import net.jalralia.player.api.Canal
import net.jalralia.player.ui.AoVivoActivity

class LivePlayerStarter(
    private val activity: AoVivoActivity,
    private val channel: Canal,
    private val fullscreen: Boolean
) {
    suspend fun run() {
        delay(150L)
        try {
            var exoPlayer = activity.player
            // A new player is attached to the preview view and given its listener only here, so a
            // reused player keeps both from its first run.
            if (exoPlayer == null) {
                exoPlayer = ExoPlayer.Builder(activity)
                    .setMediaSourceFactory(PlayerFactories.createMediaSourceFactory(activity))
                    .setLoadControl(PlayerFactories.createLoadControl(activity, activity.prefs.format))
                    .build()
                activity.player = exoPlayer
                activity.binding.previewPlayer.setPlayer(exoPlayer)
                exoPlayer.addListener(AoVivoPlayerListener(activity))
            }
            val url = channel.url
            val delaySeconds = activity.prefs.liveDelay
            // liveDelay is in seconds: 5 becomes a 5000 ms target offset, while zero or below
            // keeps the default live position.
            val item = if (delaySeconds <= 0) {
                MediaItem.fromUri(url)
            } else {
                MediaItem.Builder().setUri(url)
                    .setLiveConfiguration(
                        MediaItem.LiveConfiguration.Builder().setTargetOffsetMs(delaySeconds * 1000L).build())
                    .build()
            }
            exoPlayer.setMediaItem(item)
            exoPlayer.prepare()
            exoPlayer.playWhenReady = true
            if (fullscreen && !activity.fullscreen) {
                activity.enterFullscreen()
            }
        } catch (throwable: Throwable) {
            Log.e("MIVA_FALHA", "Nao foi possivel iniciar a previa", throwable)
            activity.binding.messageText.visibility = View.GONE
            activity.player?.release()
            activity.player = null
        }
    }
}
