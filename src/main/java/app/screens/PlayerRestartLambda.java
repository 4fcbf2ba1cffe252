package app.screens;

import androidx.media3.common.Tracks;

import functions.ActionFn;
import net.jalralia.player.ui.PlayerActivity;
import runtime.FunctionBase;
import values.NoValue;

/* Chama applyTrackOverride com o tipo 2 e sem grupo escolhido. */
public final class PlayerRestartLambda extends FunctionBase implements ActionFn {

    public final PlayerActivity activity;

    public PlayerRestartLambda(PlayerActivity activity) {
        // Arity 0: invoke takes no arguments.
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        // The group is null and the index is fixed at 0.
        PlayerActivity.applyTrackOverride(this.activity, 2, (Tracks.Group) null, 0);
        return NoValue.INSTANCE;
    }
}
