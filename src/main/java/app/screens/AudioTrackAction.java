package app.screens;

import androidx.media3.common.Tracks;

import kotlin.jvm.functions.Function0;
import net.jalralia.player.ui.PlayerActivity;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/* Aplica o grupo de faixa escolhido com o tipo 1. */
public class AudioTrackAction extends Lambda implements Function0 {

    public final PlayerActivity activity;
    public final Tracks.Group group;
    public final int index;

    /**
     * Captures the activity, group and index at creation; nothing is applied until invoke runs.
     * super(0) declares zero parameters, matching Function0.
     */
    public AudioTrackAction(PlayerActivity activity, Tracks.Group group, int index) {
        super(0);
        this.activity = activity;
        this.group = group;
        this.index = index;
    }

    @Override
    public Object invoke() {
        // This differs from VideoTrackAction only in using type 1 instead of 2.
        PlayerActivity.applyTrackOverride(this.activity, 1, this.group, this.index);
        return Unit.INSTANCE;
    }
}
