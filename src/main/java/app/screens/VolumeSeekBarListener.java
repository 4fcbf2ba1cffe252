/*
 * Lets a seek bar on the player screen set the device volume of one audio stream, and keeps the
 * player controls visible while the bar is used.
 */
package app.screens;

import android.media.AudioManager;
import android.widget.SeekBar;

import net.jalralia.player.ui.PlayerActivity;

public final class VolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final AudioManager audioManager;
    public final PlayerActivity activity;

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // Auto-hide stops while the bar is touched. showControls runs after each user
        // change and on release.
        this.activity.handler.removeCallbacks(this.activity.autoHideTask);
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        this.activity.showControls();
    }

    public VolumeSeekBarListener(AudioManager audioManager, PlayerActivity playerActivity) {
        this.audioManager = audioManager;
        this.activity = playerActivity;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            try {
                // The progress is passed directly as the stream volume index with no flags, so the
                // bar's range has to match that stream's volume range. Any exception is ignored,
                // and showControls still runs.
                this.audioManager.setStreamVolume(3, progress, 0);
            } catch (Exception ignored) {
            }
            this.activity.showControls();
        }
    }
}
