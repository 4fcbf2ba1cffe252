/*
 * Handles player events on the live screen. It toggles the loading indicators, starts and stops
 * the activity's positionPoller, and keeps the screen on only while playing. It reopens the
 * channel after an end or an error. It shares retryCount with the activity: each error raises it,
 * up to 3 times, and reaching READY or actually playing resets it to 0, so each later outage gets
 * a fresh set of attempts.
 */
package app.screens;

import android.util.Log;
import android.view.View;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import net.jalralia.player.R;
import net.jalralia.player.ui.AoVivoActivity;
import kotlin.jvm.internal.Intrinsics;

/* Ouvinte do tocador da tela ao vivo: mostra o carregamento, reconecta quando o
   canal termina sozinho e tenta abrir de novo ate 3 vezes depois de um erro. */
public final class AoVivoPlayerListener implements Player.Listener {

    public final AoVivoActivity activity;

    public AoVivoPlayerListener(AoVivoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        if (isPlaying) {
            this.activity.retryCount = 0;
            ExoPlayer player = this.activity.player;
            if (player != null) {
                // The poller is started with true while playing, and with false from the buffering
                // branch below.
                this.activity.positionPoller.start(player, true);
            }
        } else {
            ExoPlayer player = this.activity.player;
            // A not-playing event during buffering leaves the poller running, because the
            // buffering branch of onPlaybackStateChanged started it. Any other state, or a null
            // player, stops it.
            if (player == null || player.getPlaybackState() != Player.STATE_BUFFERING) {
                this.activity.positionPoller.stop();
            }
        }
        this.activity.keepScreenOn(isPlaying);
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        // Both the fullscreen and preview loading views get the same visibility, so whichever
        // layout is showing has the spinner only while buffering.
        int visibility = playbackState == Player.STATE_BUFFERING ? View.VISIBLE : View.GONE;
        this.activity.binding.fullscreenLoading.setVisibility(visibility);
        this.activity.binding.previewLoading.setVisibility(visibility);
        if (playbackState == Player.STATE_BUFFERING) {
            ExoPlayer player = this.activity.player;
            if (player != null) {
                this.activity.positionPoller.start(player, false);
                return;
            }
            return;
        }
        if (playbackState == Player.STATE_READY) {
            this.activity.retryCount = 0;
            this.activity.positionPoller.stop();
            return;
        } else if (playbackState != Player.STATE_ENDED) {
            this.activity.positionPoller.stop();
            return;
        } else {
            // For a live channel, ENDED is treated as a dropped connection and handed to
            // retryPlayback. retryCount is not touched here.
            Log.w("MIVA_FALHA", "Canal ao vivo terminou sozinho; reconectando");
            this.activity.positionPoller.stop();
            AoVivoActivity.retryPlayback(this.activity);
            return;
        }
    }

    @Override
    public void onPlayerError(PlaybackException erro) {
        Intrinsics.checkNotNullParameter(erro, "erro");
        Log.w("MIVA_FALHA", "Canal nao abriu", erro);
        AoVivoActivity activity = this.activity;
        // For example, the first error moves retryCount from 0 to 1 and the status reads attempt 1
        // of 3. A fourth error in a row, with no reset in between, finds 3 and goes to the ended
        // message instead.
        if (activity.retryCount < 3) {
            activity.retryCount++;
            activity.binding.fullscreenLoading.setVisibility(View.VISIBLE);
            activity.binding.previewStatusText.setText(activity.getString(R.string.connection_attempt_fmt, activity.retryCount, 3));
            activity.binding.previewStatusText.setVisibility(View.VISIBLE);
            // The launched job is stored in the activity's playerJob, and the work itself runs in
            // DelayedPlayStarter.
            activity.playerJob = Lancar.lancar(activity, c -> new DelayedPlayStarter(activity).run(c));
            return;
        }
        // With the attempts used up, the spinner is hidden and the status text stays on
        // demo_ended_msg, with no further retry.
        activity.binding.fullscreenLoading.setVisibility(View.GONE);
        activity.binding.previewStatusText.setText(activity.getString(R.string.demo_ended_msg));
        activity.binding.previewStatusText.setVisibility(View.VISIBLE);
    }
}
