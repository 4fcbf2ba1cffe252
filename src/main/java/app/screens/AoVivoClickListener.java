/*
 * Sends clicks on the live screen to an AoVivoActivity action chosen by the integer given at
 * construction. One class serves several views, each built with its own action number. It holds no
 * state beyond its two final fields and only calls into the activity's fields and methods.
 */
package app.screens;

import android.view.View;

import net.jalralia.player.ui.AoVivoActivity;
import kotlin.jvm.internal.Intrinsics;

/* Cliques da tela ao vivo; 'action' escolhe o que o clique faz. */
public final class AoVivoClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick. Cases 0, 1 and 2 are named, and any other value, negative or
     * above 2, falls through to loadChannels.
     */
    public final int action;
    public final AoVivoActivity activity;

    public AoVivoClickListener(int action, AoVivoActivity activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AoVivoActivity activity = this.activity;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                break;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (activity.currentChannel != null) {
                    // With no current channel there is nothing to show fullscreen, so the click
                    // does nothing.
                    activity.enterFullscreen();
                }
                break;
            case 2:
                // alterna os controles: esconde se visiveis, senao mostra
                if (activity.binding.overlayControlsLayout.getVisibility() == View.VISIBLE) {
                    // The pending auto-hide is cancelled before hiding by hand, so a queued
                    // hideControlsRunnable does not fire after the user has already hidden the
                    // controls.
                    activity.handler.removeCallbacks(activity.hideControlsRunnable);
                    activity.binding.overlayControlsLayout.setVisibility(View.GONE);
                } else {
                    activity.showControls();
                }
                break;
            default:
                activity.loadChannels();
                break;
        }
    }
}
