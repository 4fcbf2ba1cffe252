package app.screens;

import androidx.media3.common.Tracks;

import net.jalralia.player.ui.PlayerActivity;

/** The player's audio track item: selects the track through PlayerTrackSelectAltLambda (type 1). */
public final class AudioTrackAction extends PlayerTrackSelectAltLambda {
    public AudioTrackAction(PlayerActivity activity, Tracks.Group group, int index) {
        super(activity, group, index);
    }
}
