/*
 * Measures durations and writes them to the log. timed brackets a block with two elapsedRealtime
 * readings. timedTotal also runs a MemoryPeakMonitor thread for as long as the same block runs.
 * init and log measure screen stages against one shared instant, aberturaMs, which is volatile so
 * that a stage logged from another thread sees the latest init. humanTime switches to seconds at
 * 1000 ms and rounds to one decimal with the Brazilian-Portuguese comma, so 1950 gives "2,0 s".
 */
package app.util

import android.app.Activity
import android.os.SystemClock
import android.util.Log
import app.screens.MemoryPeakMonitor
import java.util.Locale

/** Timing of the app's slower steps, in the log (tags MIVA_MEDIDA and MIVA_TEMPO). */
object Timing {
    /** Runs [bloco] and logs how long it took under [rotulo], failures included. */
    @JvmStatic
    fun <T> timed(rotulo: String, bloco: () -> T): T {
        // elapsedRealtime never goes backwards, so changing the wall clock during the block cannot
        // produce a negative or inflated time.
        val inicio = SystemClock.elapsedRealtime()
        try {
            return bloco()
        } finally {
            // Because the log call is in finally, a block that throws is still logged with its
            // elapsed time, and the exception then propagates unchanged.
            Log.i("MIVA_MEDIDA", "$rotulo: ${SystemClock.elapsedRealtime() - inicio} ms")
        }
    }

    /** [timed], plus the highest heap use seen while [bloco] ran (a whole load). */
    @JvmStatic
    fun <T> timedTotal(rotulo: String, bloco: () -> T): T {
        val pico = MemoryPeakMonitor(Runtime.getRuntime())
        // As a daemon thread the monitor never keeps the process alive, even if stopping it were
        // to fail.
        pico.isDaemon = true
        pico.start()
        try {
            return timed(rotulo, bloco)
        } finally {
            // running is cleared and the thread interrupted in finally, so the monitor is told to
            // stop even when bloco throws.
            pico.running = false
            pico.interrupt()
            // peak is divided by 1 048 576 with integer division, so 52 428 800 logs as 50 MB and
            // anything under 1 048 576 logs as 0.
            Log.i("MIVA_MEDIDA", "$rotulo: pico de memória ${pico.peak / 1_048_576} MB")
        }
    }

    /** When the screen being measured was opened (elapsedRealtime). */
    @Volatile
    private var aberturaMs = SystemClock.elapsedRealtime()

    /** Marks the opening of [activity]'s screen; [log] counts from here. */
    @JvmStatic
    fun init(activity: Activity) {
        // Resetting aberturaMs is the only effect of this call. Every later log measures from this
        // instant.
        aberturaMs = SystemClock.elapsedRealtime()
    }

    /** Logs a stage of the screen being opened, with the time since [init]. */
    @JvmStatic
    fun log(etapa: String) {
        // Example: a call made 2300 ms after init logs the stage followed by "2,3 s".
        Log.i("MIVA_TEMPO", "$etapa — ${humanTime(SystemClock.elapsedRealtime() - aberturaMs)} desde a abertura")
    }

    /** "850 ms" under a second, else "2,3 s". */
    @JvmStatic
    fun humanTime(ms: Long): String =
        if (ms < 1000) "$ms ms" else String.format(Locale("pt", "BR"), "%.1f s", ms / 1000.0)
}

/** Logs a screen event with the milliseconds it took (called off the main thread). */
fun recordTiming(evento: String, ms: Long) {
    // Unlike log, the milliseconds are printed exactly as passed, with no humanTime formatting and
    // no reference to aberturaMs.
    Log.i("MIVA_TEMPO", "$evento — $ms ms")
}
