package app.screens;

import androidx.media3.common.Tracks;

import net.jalralia.player.ui.PlayerActivity;

/** The player's subtitle track item: selects the track through PlayerTrackGroupLambda (type 3). */
public final class SubtitleTrackAction extends PlayerTrackGroupLambda {
    public SubtitleTrackAction(PlayerActivity activity, Tracks.Group group, int index) {
        super(activity, group, index);
    }
}
