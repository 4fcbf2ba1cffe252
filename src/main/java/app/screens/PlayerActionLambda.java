/*
 * Holds three player-screen actions in one Function0, picked by the action number. One turns off a
 * track type and rebuilds the settings menu, one reports whether the device is a TV, and one is a
 * retry step for failed playback. The retry step shares retryCount with PlayerActivity, which
 * limits restarts to three before an error text is shown.
 */
package app.screens;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.media3.common.Player;

import app.ui.binding.PlayerControlsBinding;
import net.jalralia.player.R;
import net.jalralia.player.ui.PlayerActivity;

public final class PlayerActionLambda extends Lambda implements Function0 {
    public final int action;
    public final PlayerActivity activity;

    @Override
    public final Object invoke() {
        PlayerActivity playerActivity = this.activity;
        switch (this.action) {
            case 0: {
                Player player = playerActivity.player;
                if (player != null) {
                    // Overrides for track type 3 are cleared and the type is disabled in one
                    // rebuilt parameter set, and then the menu is rebuilt to reflect it. Nothing
                    // happens while there is no player.
                    player.setTrackSelectionParameters(player.getTrackSelectionParameters().buildUpon().clearOverridesOfType(3).setTrackTypeDisabled(3, true).build());
                    playerActivity.buildSettingsMenu();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Returns the Boolean from isTvDevice, not Unit like the other actions.
                return CategoryHelper.isTvDevice(playerActivity);
            }
            default: {
                Player player = playerActivity.player;
                // A player that is playing makes this a no-op; the retry runs only with no player
                // or a stopped one.
                if (player == null || !player.isPlaying()) {
                    // Up to three attempts; after that the error text stays
                    int attempts = playerActivity.retryCount;
                    // The counter is never raised past 3 here, and it is not reset here, so every
                    // later press repeats this branch.
                    if (attempts >= 3) {
                        PlayerControlsBinding binding = playerActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("v");
                            throw null;
                        }
                        // The buffering bar is hidden so that only the error text remains.
                        binding.bufferingBar.setVisibility(View.GONE);
                        binding = playerActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("v");
                            throw null;
                        }
                        binding.errorText.setText(playerActivity.getString(R.string.loading_error));
                        binding = playerActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("v");
                            throw null;
                        }
                        binding.errorText.setVisibility(View.VISIBLE);
                        playerActivity.showControls();
                    } else {
                        // Example: retryCount 0 becomes 1 and the text shows attempt 1 of 3. Once
                        // retryCount reaches 3, the next call takes the error branch.
                        int attempt = attempts + 1;
                        playerActivity.retryCount = attempt;
                        PlayerControlsBinding binding = playerActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("v");
                            throw null;
                        }
                        binding.errorText.setText(playerActivity.getString(R.string.connection_attempt_fmt, Integer.valueOf(attempt), Integer.valueOf(3)));
                        binding = playerActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("v");
                            throw null;
                        }
                        binding.errorText.setVisibility(View.VISIBLE);
                        playerActivity.showControls();
                        // Only the counting branch restarts the playback. The final branch leaves it
                        // as it is.
                        playerActivity.restartPlayback(false);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }

    public PlayerActionLambda(PlayerActivity playerActivity, int action) {
        super(0);
        this.action = action;
        this.activity = playerActivity;
    }
}
