package app.screens;

import androidx.media3.common.Tracks;

import functions.ActionFn;
import net.jalralia.player.ui.PlayerActivity;
import runtime.FunctionBase;
import values.NoValue;

/* Aplica o grupo de faixa escolhido com o tipo 1. */
public final class PlayerTrackSelectAltLambda extends FunctionBase implements ActionFn {

    public final PlayerActivity activity;
    public final Tracks.Group group;
    public final int index;

    public PlayerTrackSelectAltLambda(PlayerActivity activity, Tracks.Group group, int index) {
        super(0);
        this.activity = activity;
        this.group = group;
        this.index = index;
    }

    @Override
    public Object invoke() {
        // This differs from PlayerTrackSelectLambda only in using type 1 instead of 2.
        PlayerActivity.applyTrackOverride(this.activity, 1, this.group, this.index);
        return NoValue.INSTANCE;
    }
}
