/*
 * Builds the ExoPlayer parts used by the live preview: a load control sized by the buffer format
 * preference and device memory, and a media source factory with fixed HTTP timeouts and a
 * retry-delay policy.
 */
package app.screens

import android.app.ActivityManager
import android.content.Context
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory

object PlayerFactories {
    fun createLoadControl(ctx: Context, format: String): DefaultLoadControl {
        // A device counts as low on memory if Android flags it low-RAM or reports total memory
        // between 1 byte and 1.4 GB; any error while asking counts as not low.
        val lowMemory = runCatching {
            val activityManager = ctx.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            activityManager.isLowRamDevice || run {
                val memoryInfo = ActivityManager.MemoryInfo()
                activityManager.getMemoryInfo(memoryInfo)
                memoryInfo.totalMem in 1..1_400_000_000L
            }
        }.getOrDefault(false)
        val (minBuffer, maxBuffer) =
            when (format) {
                "curto" -> 10_000 to 40_000
                "medio" -> 20_000 to 80_000
                "longo" -> 45_000 to 180_000
                else -> if (lowMemory) {
                    // Unknown formats pick the short 10 s to 40 s buffer on low-memory devices and
                    // the long 45 s to 180 s one otherwise.
                    10_000 to 40_000
                } else {
                    45_000 to 180_000
                }
            }
        val maxBytes = if (lowMemory) 24 * 1024 * 1024 else 96 * 1024 * 1024
        return DefaultLoadControl.Builder()
            .setBufferDurationsMs(minBuffer, maxBuffer, 2_500, 5_000)
            .setTargetBufferBytes(maxBytes)
            .build()
    }

    fun createMediaSourceFactory(ctx: Context): DefaultMediaSourceFactory {
        val httpFactory =
            DefaultHttpDataSource.Factory()
                .setConnectTimeoutMs(6_000)
                .setReadTimeoutMs(6_000)
                .setAllowCrossProtocolRedirects(true)
        return DefaultMediaSourceFactory(DefaultDataSource.Factory(ctx, httpFactory))
            .setLoadErrorHandlingPolicy(RetryDelayPolicy(4))
    }
}
