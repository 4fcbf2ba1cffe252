package app.screens;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import net.jalralia.player.ui.SeriesActivity;

/** SeriesItemLambda's name for SeriesAdultoAction: the same action, run by invoke or execute. */
public final class SeriesLockAction extends Lambda implements Function0 {
    public final SeriesAdultoAction action;

    public SeriesLockAction(SeriesActivity seriesActivity, int i) {
        super(0);
        this.action = new SeriesAdultoAction(seriesActivity, i);
    }

    @Override
    public final Object invoke() {
        return this.action.invoke();
    }

    public final Object execute() {
        return invoke();
    }
}
