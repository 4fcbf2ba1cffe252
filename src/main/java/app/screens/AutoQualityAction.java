/*
 * Wraps one fixed track choice as a Kotlin Function0. Invoking it calls
 * PlayerActivity.applyTrackOverride on the captured activity with type 2, a null group and index
 * 0, then returns Unit, the value a Kotlin caller of a no-argument function expects.
 */
package app.screens;

import androidx.media3.common.Tracks;

import kotlin.jvm.functions.Function0;
import net.jalralia.player.ui.PlayerActivity;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/* Chama applyTrackOverride com o tipo 2 e sem grupo escolhido. */
public class AutoQualityAction extends Lambda implements Function0 {

    public final PlayerActivity activity;

    public AutoQualityAction(PlayerActivity activity) {
        // Arity 0: invoke takes no arguments.
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        // The group is null and the index is fixed at 0.
        PlayerActivity.applyTrackOverride(this.activity, 2, (Tracks.Group) null, 0);
        return Unit.INSTANCE;
    }
}
