/*
 * A no-argument callback tied to a live-TV activity, whose behaviour is chosen by an integer code
 * fixed at construction. Codes 0 and 1 load the category "###adulto###" through setupCategories,
 * and code 2 calls setupCategories with null. Any other code retries playback. Every branch
 * returns Unit, as a Kotlin Function0 must.
 */
package app.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import net.jalralia.player.ui.AoVivoActivity;

public final class AoVivoAdultoAction extends Lambda implements Function0 {
    public final int action;
    public final AoVivoActivity activity;

    public AoVivoAdultoAction(int action, AoVivoActivity aoVivoActivity) {
        super(0);
        this.action = action;
        this.activity = aoVivoActivity;
    }

    @Override
    public final Object invoke() {
        AoVivoActivity aoVivoActivity = this.activity;
        switch (this.action) {
            case 0:
                aoVivoActivity.setupCategories("###adulto###");
                return Unit.INSTANCE;
            case 1:
                aoVivoActivity.setupCategories("###adulto###");
                return Unit.INSTANCE;
            case 2:
                aoVivoActivity.setupCategories(null);
                return Unit.INSTANCE;
            // Every code other than 0, 1 and 2 lands here, negative codes included.
            default:
                AoVivoActivity.retryPlayback(aoVivoActivity);
                return Unit.INSTANCE;
        }
    }
}
