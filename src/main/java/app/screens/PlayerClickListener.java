/*
 * Routes taps on the player screen's controls to PlayerActivity, with the mode fixed at
 * construction choosing the action. Most modes call a single activity method. Mode 3 cycles
 * through playbackSpeeds and applies the new speed, mode 4 cycles through resizeModes and saves
 * the index, mode 1 opens the settings panel, and mode 5 hides the controls frame unless that
 * panel is open. The activity's lateinit binding (modes 0, 1 and 5) and prefs (mode 4) must be set
 * before a tap, or the tap throws.
 */
package app.screens;

import android.view.View;
import androidx.media3.common.Player;
import app.catalogcache.PlayerPrefs;
import app.ui.binding.PlayerControlsBinding;
import java.util.List;
import net.jalralia.player.ui.PlayerActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerClickListener implements View.OnClickListener {
    /**
     * Values 0 to 10 select a control, and any other value closes the activity.
     */
    public final int mode;
    public final PlayerActivity activity;

    public PlayerClickListener(PlayerActivity playerActivity, int mode) {
        this.mode = mode;
        this.activity = playerActivity;
    }

    @Override
    public final void onClick(View view) {
        PlayerActivity playerActivity = this.activity;
        PlayerControlsBinding playerControlsBinding;
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(playerActivity, "this$0");
                playerControlsBinding = playerActivity.binding;
                if (playerControlsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("v");
                    throw null;
                }
                // The playback is restarted only when errorText is visible and retryCount is
                // at least 3. Otherwise showControls runs and restarts the auto-hide timer.
                if (playerControlsBinding.errorText.getVisibility() == View.VISIBLE && playerActivity.retryCount >= 3) {
                    playerActivity.restartPlayback(true);
                } else {
                    playerActivity.showControls();
                }
                return;
            case 1:
                // Ignored while controlsLocked is set. Otherwise the click opens the panel and
                // moves focus to the settings list, so D-pad navigation starts there.
                if (!playerActivity.controlsLocked) {
                    playerActivity.hideOverlays();
                    playerActivity.isSettingsPanelOpen = true;
                    playerControlsBinding = playerActivity.binding;
                    if (playerControlsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("v");
                        throw null;
                    }
                    playerControlsBinding.settingsPanel.setVisibility(View.VISIBLE);
                    playerActivity.buildSettingsMenu();
                    PlayerControlsBinding playerControlsBinding2 = playerActivity.binding;
                    if (playerControlsBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("v");
                        throw null;
                    }
                    playerControlsBinding2.settingsList.requestFocus();
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(playerActivity, "this$0");
                playerActivity.togglePlayPause();
                return;
            case 3: {
                Intrinsics.checkNotNullParameter(playerActivity, "this$0");
                int nextIndex = playerActivity.speedIndex + 1;
                List list = playerActivity.playbackSpeeds;
                // The index wraps to 0 after the last speed, so index 3 of four speeds becomes 0.
                // It is stored back on the activity before use. An empty speed list makes the
                // modulo throw ArithmeticException.
                int speedIndex = playerActivity.speedIndex = nextIndex % list.size();
                Player player = playerActivity.player;
                // When player is null, only the index and the label change.
                if (player != null) {
                    player.setPlaybackSpeed(((Number) list.get(speedIndex)).floatValue());
                }
                playerActivity.updateSpeedLabel();
                playerActivity.showControls();
                return;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(playerActivity, "this$0");
                // Wraps the same way, so index 2 of three resize modes becomes 0. It is written to
                // the activity field before it is saved.
                int resizeModeIndex = playerActivity.sizeModeIndex = (playerActivity.sizeModeIndex + 1) % playerActivity.resizeModes.size();
                PlayerPrefs playerPrefs = playerActivity.prefs;
                if (playerPrefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                // The new index is saved before applyResizeMode runs.
                playerPrefs.prefs.edit().putInt("modo_tamanho", resizeModeIndex).apply();
                playerActivity.applyResizeMode();
                playerActivity.showControls();
                return;
            }
            case 5:
                // Does nothing while the settings panel is open.
                if (!playerActivity.isSettingsPanelOpen) {
                    // Cancels the pending auto-hide so that it does not run after the manual hide.
                    playerActivity.handler.removeCallbacks(playerActivity.autoHideTask);
                    playerControlsBinding = playerActivity.binding;
                    if (playerControlsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("v");
                        throw null;
                    }
                    playerControlsBinding.controlsFrame.setVisibility(View.GONE);
                }
                return;
            case 6:
                Intrinsics.checkNotNullParameter(playerActivity, "this$0");
                playerActivity.openSubtitleMenu();
                return;
            case 7:
                Intrinsics.checkNotNullParameter(playerActivity, "this$0");
                // Seeks back by 10000 ms. Mode 8 seeks forward by the same amount.
                playerActivity.seekBy(-10000L);
                return;
            case 8:
                Intrinsics.checkNotNullParameter(playerActivity, "this$0");
                playerActivity.seekBy(10000L);
                return;
            case 9:
                Intrinsics.checkNotNullParameter(playerActivity, "this$0");
                // Mode 9 locks the controls and mode 10 unlocks them.
                playerActivity.setControlsLocked(true);
                return;
            case 10:
                Intrinsics.checkNotNullParameter(playerActivity, "this$0");
                playerActivity.setControlsLocked(false);
                return;
            // Any mode above 10, or a negative one, ends the activity.
            default:
                Intrinsics.checkNotNullParameter(playerActivity, "this$0");
                playerActivity.finish();
                return;
        }
    }
}
