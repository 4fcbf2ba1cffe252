/*
 * Captures an activity, a track group and an index at construction. Invoking it with no arguments
 * applies them as a type 3 override through PlayerActivity.applyTrackOverride and returns Unit.
 */
package app.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.media3.common.Tracks;

import net.jalralia.player.ui.PlayerActivity;

/**
 * Callback that applies a type 3 (text) override for one track. trackIndex indexes into group, not
 * into all tracks.
 */
public class SubtitleTrackAction extends Lambda implements Function0 {
    public final PlayerActivity activity;
    public final Tracks.Group group;
    /**
     * Passed to applyTrackOverride unchanged on every invoke, so each call repeats the same
     * choice.
     */
    public final int trackIndex;

    @Override
    public final Object invoke() {
        PlayerActivity.applyTrackOverride(this.activity, 3, this.group, this.trackIndex);
        return Unit.INSTANCE;
    }

    public SubtitleTrackAction(PlayerActivity playerActivity, Tracks.Group group, int trackIndex) {
        super(0);
        this.activity = playerActivity;
        this.group = group;
        this.trackIndex = trackIndex;
    }
}
