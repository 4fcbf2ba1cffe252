package app.screens;

import android.view.View;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.ExoPlayer;

import net.jalralia.player.R;
import net.jalralia.player.ui.PlayerActivity;
import kotlin.jvm.internal.Intrinsics;

/* Ouvinte do tocador da PlayerActivity: mostra o carregamento, tenta abrir de
   novo ate 3 vezes depois de um erro e atualiza as faixas quando o painel de
   ajustes esta aberto. */
public final class PlayerActivityListener implements Player.Listener {

    public final PlayerActivity activity;

    public PlayerActivityListener(PlayerActivity activity) {
        this.activity = activity;
    }

    /**
     * Playback really starting resets retryCount to 0, so each later failure gets a fresh set
     * of 3 attempts, and the attempt text is hidden.
     */
    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        if (isPlaying) {
            this.activity.binding.errorText.setVisibility(View.GONE);
            this.activity.retryCount = 0;
            ExoPlayer player = this.activity.player;
            if (player != null) {
                this.activity.positionPoller.start(player, true);
            }
        } else {
            // Any pause or stop ends the positionPoller watch; it only runs while playing or buffering.
            this.activity.positionPoller.stop();
        }
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        this.activity.binding.bufferingBar.setVisibility(playbackState == Player.STATE_BUFFERING ? View.VISIBLE : View.GONE);
        if (playbackState == Player.STATE_BUFFERING) {
            ExoPlayer player = this.activity.player;
            if (player != null) {
                this.activity.positionPoller.start(player, false);
            }
        } else {
            this.activity.positionPoller.stop();
        }
    }

    @Override
    public void onPlayerError(PlaybackException erro) {
        Intrinsics.checkNotNullParameter(erro, "erro");
        this.activity.binding.bufferingBar.setVisibility(View.GONE);
        // Only 3 retries: the counter goes 1, 2, 3 and the text shows "1/3" up to "3/3".
        if (this.activity.retryCount < 3) {
            this.activity.retryCount++;
            this.activity.binding.errorText.setText(this.activity.getString(R.string.connection_attempt_fmt, this.activity.retryCount, 3));
            this.activity.binding.errorText.setVisibility(View.VISIBLE);
            this.activity.showControls();
            // a espera cresce 2 s a cada tentativa
            android.os.Handler handler = this.activity.handler;
            app.screens.PlayerDelayedAction retry = new app.screens.PlayerDelayedAction(this.activity, 1);
            // The counter is raised first, so the waits are 2000, 4000 and 6000 ms for attempts 1
            // to 3.
            handler.postDelayed(retry, this.activity.retryCount * 2000L);
        } else {
            // After the third failure no retry is posted; the message stays until playback starts
            // again.
            this.activity.binding.errorText.setText(this.activity.getString(R.string.loading_error));
            this.activity.binding.errorText.setVisibility(View.VISIBLE);
            this.activity.showControls();
        }
    }

    @Override
    public void onTracksChanged(Tracks faixas) {
        Intrinsics.checkNotNullParameter(faixas, "faixas");
        // Track changes are ignored while the settings panel is closed.
        if (this.activity.isSettingsPanelOpen) {
            this.activity.buildSettingsMenu();
        }
    }
}
