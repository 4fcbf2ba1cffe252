/*
 * Runs one of three scheduled jobs on the live screen, picked by the action number: hiding the
 * overlay controls, rebuilding the category adapter, or refreshing the channels and focusing the
 * channel list.
 */
package app.screens;

import net.jalralia.player.ui.AoVivoActivity;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

/* Tarefas agendadas da tela ao vivo; 'action' escolhe qual delas roda. */
public final class AoVivoRunnable implements Runnable {

    public final int action;
    public final AoVivoActivity activity;

    public AoVivoRunnable(int action, AoVivoActivity activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void run() {
        AoVivoActivity activity = this.activity;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.binding.overlayControlsLayout.setVisibility(View.GONE);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The categories are built first and passed straight to the adapter, so the list
                // matches the activity's data at the moment the job runs.
                activity.bindCategoryAdapter(activity.buildCategories());
                break;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.refreshChannels();
                // Focus is requested after the refresh so it lands on the updated list. Any action
                // other than 0 or 1 ends up here.
                activity.binding.channelList.requestFocus();
                break;
        }
    }
}
