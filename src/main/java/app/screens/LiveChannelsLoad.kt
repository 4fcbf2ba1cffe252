/*
 * Loads the live channels of one Lista on the IO dispatcher and hands them to the live screen.
 * ChannelsLoadJob's outcome comes back as a Result. On success, the categories and channels are
 * stored in ListState before setupCategories(null) is called. On failure, the message text shows
 * the reason and becomes a tappable retry.
 */
package app.screens

import android.util.Log
import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.jalralia.player.R
import net.jalralia.player.api.Canal
import net.jalralia.player.api.Categoria
import net.jalralia.player.api.Fonte
import net.jalralia.player.api.Lista
import net.jalralia.player.ui.AoVivoActivity
import app.catalogcache.ListState

class LiveChannelsLoad(private val activity: AoVivoActivity, private val lista: Lista) {

    suspend fun run() {
        val result = withContext(Dispatchers.IO) { ChannelsLoadJob(activity, lista).invoke() }
        // The progress views are hidden for both outcomes, before either branch runs.
        activity.binding.progressBar.visibility = View.GONE
        activity.binding.progressText.visibility = View.GONE

        result.onSuccess {
            try {
                // ListState must be written first, because setupCategories is called only after
                // both lists are in place.
                ListState.liveCategories = it.first
                ListState.liveChannels = it.second
                activity.setupCategories(null)
            } catch (t: Throwable) {
                Log.e("MIVA_FALHA", "Falha ao montar a lista de canais", t)
                activity.showCrashScreen("montar a lista de canais", t)
            }
        }
        result.exceptionOrNull()?.let { error ->
            activity.handleRefusal(error)
            // OutOfMemoryError gets its own string resource. Any other error uses the text from
            // Fonte.recado.
            val message = if (error is OutOfMemoryError) {
                activity.getString(R.string.excecao_memoria)
            } else {
                Fonte.recado(error)
            }
            activity.binding.messageText.text = activity.describeFailure(message, error)
            activity.binding.messageText.visibility = View.VISIBLE
            // Making it focusable lets the retry text take focus as well as receive taps.
            activity.binding.messageText.isFocusable = true
            // Tapping the error text restarts through loadChannels.
            activity.binding.messageText.setOnClickListener { activity.loadChannels() }
        }
    }
}

/** Runs the Java job to its end; a failure comes back as a failed Result. */
private suspend fun ChannelsLoadJob.invoke(): Result<Pair<List<Categoria>, List<Canal>>> = rodarResultado(this)
