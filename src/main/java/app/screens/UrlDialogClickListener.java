/*
 * Dialog click listener that holds a PlayerActivity, a URL and a position, and on any button plays
 * that URL from that position in milliseconds.
 */
package app.screens;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;

import net.jalralia.player.ui.PlayerActivity;

public final class UrlDialogClickListener implements DialogInterface.OnClickListener {
    public final PlayerActivity activity;
    public final long positionMs;
    public final String url;

    public UrlDialogClickListener(PlayerActivity playerActivity, String url, long positionMs) {
        this.activity = playerActivity;
        this.url = url;
        this.positionMs = positionMs;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        PlayerActivity activity = this.activity;
        // Both captured values are checked non-null before use.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        String url = this.url;
        Intrinsics.checkNotNullParameter(url, "$url");
        // Playback starts at positionMs, the position captured when the listener was created.
        activity.playUrl(url, this.positionMs);
    }
}
