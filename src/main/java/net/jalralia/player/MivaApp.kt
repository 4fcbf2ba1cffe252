/*
 * Sets up the app's shared image loader and writes one-time preference defaults at startup. Both
 * paths judge a device weak when the system flags low RAM or reports total memory between 1 byte
 * and 1.4 GB; on such devices the loader gets a smaller memory cache, and the first launch turns
 * off "previa". Each one-time block saves its marker before doing its work, so a failure swallowed
 * by runCatching is not retried on later launches.
 */
package net.jalralia.player

import android.app.ActivityManager
import android.app.Application
import app.catalogcache.ListState
import app.catalogcache.PlayerPrefs
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.disk.DiskCache
import coil.memory.MemoryCache
import app.storage.CacheStore

class MivaApp : Application(), ImageLoaderFactory {

    override fun newImageLoader(): ImageLoader {
        // Devices with little RAM get a smaller share of memory for the image cache
        val fracaoMemoria = try {
            val activityManager = getSystemService(ACTIVITY_SERVICE) as android.app.ActivityManager
            if (activityManager.isLowRamDevice) 0.10 else {
                val info = ActivityManager.MemoryInfo()
                activityManager.getMemoryInfo(info)
                // A totalMem of 0 falls outside the range and keeps 0.20, while 1_200_000_000
                // gives 0.10.
                if (info.totalMem in 1L..1_400_000_000L) 0.10 else 0.20
            }
        } catch (_: Throwable) { 0.20 }

        return ImageLoader.Builder(this)
            .memoryCache { MemoryCache.Builder(this).maxSizePercent(fracaoMemoria).build() }
            .diskCache { DiskCache.Builder().directory(cacheDir.resolve("image_cache")).build() }
            .crossfade(false)
            .respectCacheHeaders(false)
            .build()
    }

    override fun onCreate() {
        super.onCreate()
        runCatching {
            val prefs = PlayerPrefs(this).prefs
            if (!prefs.getBoolean("configurado", false)) {
                prefs.edit().putBoolean("configurado", true).apply()
                val activityManager = getSystemService(ACTIVITY_SERVICE) as android.app.ActivityManager
                val fraca = if (activityManager.isLowRamDevice) true else {
                    val info = ActivityManager.MemoryInfo()
                    activityManager.getMemoryInfo(info)
                    info.totalMem in 1L..1_400_000_000L
                }
                if (fraca) {
                    prefs.edit().putBoolean("previa", false).apply()
                    prefs.edit().putBoolean("previa_auto_off", true).apply()
                    prefs.edit().putInt("colunas",
                        4.coerceIn(3, 7)).apply()
                }
            }
        }
        runCatching {
            val prefs = PlayerPrefs(this).prefs
            val marcador = "padroes_192"
            if (!prefs.getBoolean(marcador, false)) {
                prefs.edit().putBoolean(marcador, true).apply()
                // This block runs after the first one, so on a fresh install "configurado" is
                // already true here and the defaults apply unless "atraso_vivo" exists.
                val jaConfigurado = prefs.getBoolean("configurado", false)
                val temRegistro = prefs.contains("atraso_vivo")
                if (jaConfigurado && !temRegistro) {
                    CacheStore(this).aplicarPadroes()
                    ListState.resetLists()
                }
            }
        }
        // The earlier default handler is handed to CrashHandler rather than dropped.
        Thread.setDefaultUncaughtExceptionHandler(
            CrashHandler(this, Thread.getDefaultUncaughtExceptionHandler())
        )
    }
}
