/*
 * Runnable work for the home activity. Kind 0 refreshes the home screen, but only while the
 * activity is resumed. Any other kind records a timing event saying the home screen was drawn,
 * with the time since the process started when the platform can tell it. The recording runs on its
 * own thread.
 */
package app.screens;

import android.os.Build;
import android.os.Process;
import android.os.SystemClock;

import app.util.TimingKt;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Lifecycle;
import net.jalralia.player.ui.InicioActivity;

public final class InicioRunnable implements Runnable {
    public final int kind;
    public final InicioActivity activity;

    public InicioRunnable(InicioActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        InicioActivity inicioActivity = this.activity;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(inicioActivity, "this$0");
                // RESUMED is the highest lifecycle state, so this holds only while resumed; a run
                // that arrives after the activity pauses does nothing.
                if (inicioActivity.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0) {
                    inicioActivity.refreshHome();
                    return;
                }
                return;
            default:
                // Process.getStartElapsedRealtime exists from API 24. For example, a clock of
                // 12000 and a start of 9500 give ", 2500 ms desde que o app abriu", while older
                // devices get no suffix.
                Long sinceProcessStart = Build.VERSION.SDK_INT >= 24 ? Long.valueOf(SystemClock.elapsedRealtime()
                        - Process.getStartElapsedRealtime()) : null;
                String suffix = sinceProcessStart != null ? ", " + sinceProcessStart.longValue() + " ms desde que o app abriu" : "";
                if (suffix == null) {
                    suffix = "";
                }
                String event = "tela inicial " + inicioActivity.homeScreen + " desenhada" + suffix;
                Intrinsics.checkNotNullParameter(event, "evento");
                // This time is measured from the activity's own startElapsed, separately from the
                // process age in the message.
                long sinceCreate = SystemClock.elapsedRealtime() - inicioActivity.startElapsed;
                // recordTiming runs on a new thread, so the calling thread does not wait for it.
                new Thread(() -> TimingKt.recordTiming(event, sinceCreate)).start();
                return;
        }
    }
}
