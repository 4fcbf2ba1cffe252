/*
 * Listens to one of two player seek bars, chosen by mode, and drives PlayerActivity state from
 * them. Both modes stop the controls' auto-hide when touched and call showControls on release. The
 * position bar sets isSeeking during a drag, updates the time label as the user moves, and seeks
 * only on release. The brightness bar applies and stores each user change at once.
 */
package app.screens;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import android.content.SharedPreferences;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.media3.common.Player;

import app.catalogcache.PlayerPrefs;
import app.ui.binding.PlayerControlsBinding;
import net.jalralia.player.ui.PlayerActivity;

public final class PlayerSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    // 0: position seek bar, otherwise: brightness bar
    public final int mode;

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        PlayerActivity playerActivity = this.activity;
        switch (this.mode) {
            case 0:
                // isSeeking is true only between the start and the stop of a drag on the position
                // bar.
                playerActivity.isSeeking = true;
                // Auto-hide is cancelled while the bar is dragged. showControls runs
                // when it is released.
                playerActivity.handler.removeCallbacks(playerActivity.autoHideTask);
                return;
            default:
                playerActivity.handler.removeCallbacks(playerActivity.autoHideTask);
                return;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        PlayerActivity playerActivity = this.activity;
        switch (this.mode) {
            case 0:
                playerActivity.isSeeking = false;
                Player player = playerActivity.player;
                if (player != null) {
                    // The seek happens once, on release, with the bar's progress passed to seekTo;
                    // a null bar seeks to 0.
                    player.seekTo(seekBar != null ? seekBar.getProgress() : 0L);
                }
                playerActivity.showControls();
                return;
            default:
                playerActivity.showControls();
                return;
        }
    }

    public PlayerSeekBarListener(PlayerActivity playerActivity, int mode) {
        this.mode = mode;
        this.activity = playerActivity;
    }

    public final PlayerActivity activity;

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        PlayerActivity playerActivity = this.activity;
        switch (this.mode) {
            case 0:
                // Progress set from code does not touch the label here; only user moves do.
                if (fromUser) {
                    PlayerControlsBinding binding = playerActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("v");
                        throw null;
                    }
                    binding.positionText.setText(PlayerActivity.formatDuration(progress));
                }
                break;
            default:
                if (fromUser) {
                    WindowManager.LayoutParams attributes = playerActivity.getWindow().getAttributes();
                    // The same coerceIn(progress, 5, 100) value, divided by 100, becomes the window
                    // brightness. It is also stored as "brilho", where a negative progress is
                    // stored as -1.
                    attributes.screenBrightness = RangesKt.coerceIn(progress, 5, 100) / 100.0f;
                    playerActivity.getWindow().setAttributes(attributes);
                    PlayerPrefs prefs = playerActivity.prefs;
                    if (prefs == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefs");
                        throw null;
                    }
                    SharedPreferences sharedPreferences = prefs.prefs;
                    sharedPreferences.edit().putInt("brilho", progress < 0 ? -1 : RangesKt.coerceIn(progress, 5, 100)).apply();
                    // showControls after each change keeps the controls on screen while brightness
                    // is adjusted.
                    playerActivity.showControls();
                }
                break;
        }
    }
}
