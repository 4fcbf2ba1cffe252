/*
 * A click listener for the series screen. Action 0 closes the screen, and any other action reloads
 * the series from the remote source.
 */
package app.screens;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import net.jalralia.player.ui.SeriesActivity;

public final class SeriesClickListener implements View.OnClickListener {
    public final int action;
    public final SeriesActivity activity;

    public SeriesClickListener(SeriesActivity seriesActivity, int i) {
        this.action = i;
        this.activity = seriesActivity;
    }

    @Override
    public final void onClick(View view2) {
        SeriesActivity seriesActivity = this.activity;
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(seriesActivity, "this$0");
                seriesActivity.finish();
                return;
            // Any non-zero code, negative ones included, triggers loadFromRemote.
            default:
                seriesActivity.loadFromRemote();
                return;
        }
    }
}
