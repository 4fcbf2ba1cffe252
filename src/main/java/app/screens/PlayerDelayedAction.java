package app.screens;

import android.view.View;

import app.ui.binding.PlayerControlsBinding;
import net.jalralia.player.ui.PlayerActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs delayed player UI changes. Mode 0 hides lockedText, and any other mode restarts the
 * playback. The binding must be set by the time the runnable runs, or it throws.
 */
public final class PlayerDelayedAction implements Runnable {
    public final int mode;
    public final PlayerActivity activity;

    public PlayerDelayedAction(PlayerActivity playerActivity, int mode) {
        this.mode = mode;
        this.activity = playerActivity;
    }

    @Override
    public final void run() {
        PlayerActivity playerActivity = this.activity;
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(playerActivity, "this$0");
                PlayerControlsBinding playerControlsBinding = playerActivity.binding;
                if (playerControlsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("v");
                    throw null;
                }
                playerControlsBinding.lockedText.setVisibility(View.GONE);
                return;
            default:
                Intrinsics.checkNotNullParameter(playerActivity, "this$0");
                playerActivity.restartPlayback(false);
                return;
        }
    }
}
