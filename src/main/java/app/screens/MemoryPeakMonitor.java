/*
 * Samples heap use on its own thread every 250 ms and keeps the highest value seen in peak. Used
 * memory is total minus free memory from the given Runtime.
 */
package app.screens;

public final class MemoryPeakMonitor extends Thread {

    public final Runtime runtime;
    /**
     * Volatile so that setting it to false from another thread is seen by the loop, which then
     * ends after its current sleep.
     */
    public volatile boolean running = true;

    public volatile long peak;

    public MemoryPeakMonitor(Runtime runtime) {
        this.runtime = runtime;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        while (this.running) {
            Runtime runtime = this.runtime;
            long used = runtime.totalMemory() - runtime.freeMemory();
            if (used > this.peak) {
                this.peak = used;
            }
            try {
                Thread.sleep(250L);
            } catch (InterruptedException unused) {
                return;
            }
        }
    }
}
