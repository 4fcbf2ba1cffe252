/*
 * Acts as an uncaught-exception handler. It writes the crashing thread's name and the full stack
 * trace to a file in filesDir, then passes the same crash to the handler that was active before,
 * if there was one, so the usual crash behaviour still follows.
 */
package net.jalralia.player

import android.content.Context
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter

/**
 * The app's crash handler: writes the failure to filesDir/ultima_falha.txt, which the opening
 * screen shows once on the next launch, then hands the crash on to the previous handler.
 */
class CrashHandler(
    private val context: Context,
    private val anterior: Thread.UncaughtExceptionHandler?,
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, erro: Throwable) {
        // runCatching swallows any failure while writing, such as a full disk, so the crash always
        // reaches the previous handler.
        runCatching {
            val traco = StringWriter().also { erro.printStackTrace(PrintWriter(it)) }
            // writeText replaces the file, so only the most recent crash is kept.
            File(context.filesDir, "ultima_falha.txt")
                .writeText("versão 1.14.10 (96)\nthread ${thread.name}\n\n$traco")
        }
        anterior?.uncaughtException(thread, erro)
    }
}
