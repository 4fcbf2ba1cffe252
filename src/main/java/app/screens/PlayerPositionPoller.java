/*
 * Polls a media3 Player once a second on a Handler and calls onStall when neither playback nor
 * buffering has advanced for ten seconds. start binds a player and begins the tick chain. tick
 * compares positions and reposts itself, and stop ends the chain.
 */
package app.screens;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.os.Handler;

import androidx.media3.common.Player;

public final class PlayerPositionPoller {
    public final Handler handler;
    public long lastBufferedMs;
    /**
     * Time without progress. It grows by 1000 per unchanged tick and resets to 0 on any movement.
     */
    public long stalledMs;
    public long lastPositionMs;
    public final Lambda onStall;
    public Player player;
    public boolean playWhenReady;
    public final Runnable tickRunnable;

    public PlayerPositionPoller(Handler handler, Function0 onStall) {
        this.handler = handler;
        this.onStall = (Lambda) onStall;
        // -1 marks positions that have not been read yet.
        this.lastPositionMs = -1L;
        this.lastBufferedMs = -1L;
        // Kept in a field because removeCallbacks removes only this same Runnable instance; a
        // fresh method reference would not match.
        this.tickRunnable = this::tick;
    }

    public final void start(Player player, boolean playWhenReady) {
        Intrinsics.checkNotNullParameter(player, "p");
        this.player = player;
        this.playWhenReady = playWhenReady;
        this.lastPositionMs = -1L;
        this.lastBufferedMs = -1L;
        this.stalledMs = 0L;
        // Pending ticks are removed first, so a second start does not run two chains.
        this.handler.removeCallbacks(this.tickRunnable);
        this.handler.postDelayed(this.tickRunnable, 1000L);
    }

    /**
     * Runs every second while polling. Once neither the position nor the buffered position has
     * moved for 10 s (the stream stalled without an error), polling stops and onStall runs;
     * otherwise the next check is posted.
     */
    final void tick() {
        Player current = this.player;
        // After stop the player is null, so a tick that was still queued ends the chain.
        if (current == null) {
            return;
        }
        long position = current.getCurrentPosition();
        long buffered = current.getBufferedPosition();
        if (position != this.lastPositionMs || buffered != this.lastBufferedMs) {
            this.lastPositionMs = position;
            this.lastBufferedMs = buffered;
            this.stalledMs = 0L;
        } else {
            this.stalledMs += 1000L;
            if (this.stalledMs >= 10000L) {
                // stop runs before onStall, so the callback can call start again without its new
                // chain being removed.
                stop();
                ((Function0) this.onStall).invoke();
                return;
            }
        }
        this.handler.postDelayed(this.tickRunnable, 1000L);
    }

    public final void stop() {
        this.player = null;
        this.handler.removeCallbacks(this.tickRunnable);
    }
}
