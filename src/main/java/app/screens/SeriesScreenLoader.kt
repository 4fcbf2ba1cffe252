/*
 * Opens the series screen for one Lista. SeriesCacheLoader picks a stored or downloaded catalog on
 * the IO dispatcher. The result either fills ListState and the screen, or turns the footer into a
 * retry link. Build times are logged. When only a stale copy was shown, a background
 * SeriesListSaver later replaces ListState.
 */
package app.screens

import android.os.SystemClock
import android.util.Log
import android.view.View
import androidx.core.view.OneShotPreDrawListener
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.jalralia.player.api.Fonte
import net.jalralia.player.api.Lista
import net.jalralia.player.ui.SeriesActivity
import app.catalogcache.ListState
import app.util.Timing

class SeriesScreenLoader(private val lista: Lista, private val activity: SeriesActivity) {

    suspend fun run() {
        val result = withContext(Dispatchers.IO) { SeriesCacheLoader(lista, activity).invoke() }
        activity.binding.progressBar.visibility = View.GONE
        activity.binding.headerText.visibility = View.GONE
        result.onSuccess {
            ListState.seriesCategories = it.first
            ListState.series = it.second
            // montarT0 is the start for both timings. For example, if populate takes 120 ms and
            // historyList draws 300 ms after that, the logs show 120 ms and 420 ms.
            val montarT0 = SystemClock.elapsedRealtime()
            activity.populate(null)
            val montarMs = SystemClock.elapsedRealtime() - montarT0
            // Logging runs on a new thread, so the log call adds no time to this path.
            Thread {
                Log.i("MIVA_TEMPO", "Séries 5 montar(): categorias, contagens e grade — ${Timing.humanTime(montarMs)}")
            }.start()
            // The listener fires once, just before historyList's next draw, and then removes
            // itself.
            OneShotPreDrawListener.add(activity.binding.historyList, Runnable {
                val historicoMs = SystemClock.elapsedRealtime() - montarT0
                Thread {
                    Log.i("MIVA_TEMPO", "Séries 6 montar() até o histórico aparecer na tela — ${Timing.humanTime(historicoMs)}")
                }.start()
            })
            if (activity.needsRefresh) {
                // The flag is cleared before launching, so this load starts only one refresh.
                // lifecycleScope ties that refresh to the activity's lifecycle.
                activity.needsRefresh = false
                activity.lifecycleScope.launch { SeriesListSaver(lista, activity).run() }
            }
        }
        result.exceptionOrNull()?.let { error ->
            activity.handleRefusal(error)
            activity.binding.footerText.text = activity.describeFailure(Fonte.recado(error), error)
            activity.binding.footerText.visibility = View.VISIBLE
            // Focusable together with the click listener makes the failure text the retry control.
            activity.binding.footerText.isFocusable = true
            activity.binding.footerText.setOnClickListener { activity.loadFromRemote() }
        }
    }
}
