/*
 * A no-argument callback for the series screen. Action codes 0 and 1 populate the adult category
 * "###adulto###", and any other code populates with null.
 */
package app.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import net.jalralia.player.ui.SeriesActivity;

public final class SeriesAdultoAction extends Lambda implements Function0 {
    public final int action;
    public final SeriesActivity activity;

    /**
     * The activity comes before the code here, the opposite order to AoVivoAdultoAction.
     */
    public SeriesAdultoAction(SeriesActivity seriesActivity, int i) {
        super(0);
        this.action = i;
        this.activity = seriesActivity;
    }

    @Override
    public final Object invoke() {
        SeriesActivity seriesActivity = this.activity;
        switch (this.action) {
            case 0:
                seriesActivity.populate("###adulto###");
                return Unit.INSTANCE;
            case 1:
                seriesActivity.populate("###adulto###");
                return Unit.INSTANCE;
            default:
                seriesActivity.populate(null);
                return Unit.INSTANCE;
        }
    }
}
