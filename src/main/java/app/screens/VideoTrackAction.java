/*
 * Holds an activity, a track group and an index fixed at construction. Invoking it with no
 * arguments calls PlayerActivity.applyTrackOverride with type 2 and those values, then returns
 * Unit, the result a Kotlin Function0 caller expects.
 */
package app.screens;

import androidx.media3.common.Tracks;

import kotlin.jvm.functions.Function0;
import net.jalralia.player.ui.PlayerActivity;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/* Aplica o grupo de faixa escolhido com o tipo 2 (o tipo 1 fica com
   AudioTrackAction). */
public class VideoTrackAction extends Lambda implements Function0 {

    public final PlayerActivity activity;
    public final Tracks.Group group;
    public final int index;

    /**
     * The group and index are fixed when this is built, so invoke applies them as they were then.
     */
    public VideoTrackAction(PlayerActivity activity, Tracks.Group group, int index) {
        super(0);
        this.activity = activity;
        this.group = group;
        this.index = index;
    }

    @Override
    public Object invoke() {
        // Every invoke repeats the same override with the same values.
        PlayerActivity.applyTrackOverride(this.activity, 2, this.group, this.index);
        return Unit.INSTANCE;
    }
}
