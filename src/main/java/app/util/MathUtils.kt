package app.util

import android.os.SystemClock
import android.util.Log

/** Timing of the app's slower steps, in the log (tags MIVA_MEDIDA and MIVA_TEMPO). */
object MathUtils {
    /** Runs [bloco] and logs how long it took under [rotulo], failures included. */
    @JvmStatic
    fun <T> timed(rotulo: String, bloco: () -> T): T {
        val inicio = SystemClock.elapsedRealtime()
        try {
            return bloco()
        } finally {
            Log.i("MIVA_MEDIDA", "$rotulo: ${SystemClock.elapsedRealtime() - inicio} ms")
        }
    }
}

/** Logs a screen event with the milliseconds it took (called off the main thread). */
fun recordTiming(evento: String, ms: Long) {
    Log.i("MIVA_TEMPO", "$evento — $ms ms")
}
