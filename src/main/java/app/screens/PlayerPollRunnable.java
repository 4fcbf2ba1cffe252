/*
 * Runnable posted on a PlayerActivity handler, in one of two loops chosen by mode. Mode 0
 * refreshes the duration, position labels and seek bar, then reposts itself every 500 ms. Any
 * other mode hides the controls frame once no control button has focus and no seek or settings
 * panel is active, and otherwise checks again after 4000 ms. Both read the activity's player,
 * binding, handler and seeking flags.
 */
package app.screens;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import androidx.media3.common.Player;

import app.ui.binding.PlayerControlsBinding;

import net.jalralia.player.ui.PlayerActivity;

public final class PlayerPollRunnable implements Runnable {
    public final PlayerActivity activity;
    public final int mode;

    public PlayerPollRunnable(PlayerActivity playerActivity, int mode) {
        this.mode = mode;
        this.activity = playerActivity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                // Refreshes the time labels and the seek bar, then polls again.
                PlayerActivity activity = this.activity;
                Player player = activity.player;
                // Outside singleUrlMode or with no player, nothing is updated, but the loop still
                // reposts.
                if (player != null && activity.singleUrlMode) {
                    long duration = player.getDuration();
                    // Media3 reports an unknown duration as a negative value, so nothing is shown
                    // until the duration is known.
                    if (duration > 0L) {
                        PlayerControlsBinding binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("v");
                            throw null;
                        }
                        String durationLabel = PlayerActivity.formatDuration(duration);
                        binding.durationText.setText(durationLabel);
                        // Milliseconds are narrowed to int, which holds up to about 24.8 days;
                        // longer values wrap.
                        binding.progressSeek.setMax((int) duration);
                        // While the user drags the seek bar, its progress and the position label
                        // are left alone so the thumb is not pulled back.
                        if (!activity.isSeeking) {
                            int position = (int) player.getCurrentPosition();
                            binding.progressSeek.setProgress(position);
                            String positionLabel = PlayerActivity.formatDuration(player.getCurrentPosition());
                            binding.positionText.setText(positionLabel);
                        }
                    }
                }
                // Reposts unconditionally, so the refresh keeps running until this runnable is
                // removed from the handler.
                activity.handler.postDelayed(this, 500L);
                return;
            }
            default: {
                // Hides the controls unless one of them has focus; otherwise checks again later.
                PlayerActivity activity = this.activity;
                // While seeking or while isSettingsPanelOpen is set, hiding is deferred.
                if (!activity.isSeeking && !activity.isSettingsPanelOpen) {
                    PlayerControlsBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("v");
                        throw null;
                    }
                    // Focus on any one of these seven buttons keeps the controls visible.
                    if (!binding.playPauseButton.hasFocus()
                            && !binding.unlockButton.hasFocus()
                            && !binding.subtitleButton.hasFocus()
                            && !binding.settingsButton.hasFocus()
                            && !binding.rewindButton.hasFocus()
                            && !binding.closeButton.hasFocus()
                            && !binding.resizeButton.hasFocus()) {
                        binding.controlsFrame.setVisibility(View.GONE);
                        // Returns without reposting, so the check stops until the runnable is
                        // posted again.
                        return;
                    }
                }
                // Reached while seeking, while the settings panel is open or while a button has
                // focus; the check repeats after 4000 ms.
                activity.handler.postDelayed(this, 4000L);
                return;
            }
        }
    }
}
