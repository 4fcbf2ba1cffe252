package app.screens;

import androidx.media3.common.Tracks;

import net.jalralia.player.ui.PlayerActivity;

/** The player's video quality item: selects the track through PlayerTrackSelectLambda (type 2). */
public final class VideoTrackAction extends PlayerTrackSelectLambda {
    public VideoTrackAction(PlayerActivity activity, Tracks.Group group, int index) {
        super(activity, group, index);
    }
}
