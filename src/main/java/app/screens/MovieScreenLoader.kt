/*
 * Loads the movie screen's categories and movies on the IO dispatcher via rodarResultado, then
 * updates the activity's views back on the calling context. On success the data goes into
 * ListState, the grid is built and timed, and a background cache refresh is launched when the
 * activity asks for one; on failure the footer shows a described error and closes the activity
 * when clicked.
 */
package app.screens

import android.os.SystemClock
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.catalogcache.ListState
import app.util.recordTiming
import androidx.core.view.OneShotPreDrawListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.jalralia.player.api.Categoria
import net.jalralia.player.api.Filme
import net.jalralia.player.api.Fonte
import net.jalralia.player.api.Lista
import net.jalralia.player.ui.FilmesActivity

class MovieScreenLoader(
    private val activity: FilmesActivity,
    private val list: Lista
) {
    suspend fun run() {
        val result = withContext(Dispatchers.IO) {
            rodarResultado<Pair<List<Categoria>, List<Filme>>>(FilmesLoadCoroutine(null, list, activity))
        }
        val binding = activity.binding
        // The progress bar and empty text are hidden for both outcomes, before either branch runs.
        binding.progressBar.visibility = View.GONE
        binding.emptyText.visibility = View.GONE
        result.getOrNull()?.let { (categories, movies) ->
            ListState.movieCategories = categories
            ListState.movies = movies
            val startMs = SystemClock.elapsedRealtime()
            activity.loadCategories(null)
            val elapsedMs = SystemClock.elapsedRealtime() - startMs
            // Only loadCategories() is timed, and the timing is recorded off the calling thread.
            Thread { recordTiming("Filmes 5 montar(): categorias, contagens e grade", elapsedMs) }.start()
            // onGridDrawn receives the same start time, so it can measure from before
            // loadCategories to the first draw of the results list.
            OneShotPreDrawListener.add(binding.resultsList) { activity.onGridDrawn(startMs) }
            // Clearing needsRefresh before launching keeps a later run from starting a second
            // refresh.
            if (activity.needsRefresh) {
                activity.needsRefresh = false
                activity.lifecycleScope.launch { ListCacheLoader(list, activity).run() }
            }
        }
        result.exceptionOrNull()?.let { error ->
            activity.handleRefusal(error)
            binding.footerText.text = activity.describeFailure(Fonte.recado(error), error)
            binding.footerText.visibility = View.VISIBLE
            binding.footerText.isFocusable = true
            binding.footerText.setOnClickListener { activity.finish() }
        }
    }
}
