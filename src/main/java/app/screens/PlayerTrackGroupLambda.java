package app.screens;

import androidx.media3.common.Tracks;

import net.jalralia.player.ui.PlayerActivity;

/**
 * Callback that applies a type 3 (text) override for one track. trackIndex indexes into group, not
 * into all tracks.
 */
public final class PlayerTrackGroupLambda extends U0.j implements T0.a_2 {
    public final PlayerActivity activity;
    public final Tracks.Group group;
    public final int trackIndex;

    @Override
    public final Object a() {
        PlayerActivity.applyTrackOverride(this.activity, 3, this.group, this.trackIndex);
        return H0.j.c;
    }

    public PlayerTrackGroupLambda(PlayerActivity playerActivity, Tracks.Group group, int trackIndex) {
        super(0);
        this.activity = playerActivity;
        this.group = group;
        this.trackIndex = trackIndex;
    }
}
