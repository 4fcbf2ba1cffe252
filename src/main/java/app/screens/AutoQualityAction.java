package app.screens;

import net.jalralia.player.ui.PlayerActivity;

/** The player's "Auto" quality item: drops the video override through PlayerRestartLambda. */
public final class AutoQualityAction extends PlayerRestartLambda {
    public AutoQualityAction(PlayerActivity activity) {
        super(activity);
    }
}
