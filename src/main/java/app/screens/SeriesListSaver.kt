/*
 * Refreshes the series catalog in the background and puts the result into ListState. The Java
 * SeriesRefreshJob runs on the IO dispatcher through the private wrapper below.
 */
package app.screens

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.jalralia.player.api.Categoria
import net.jalralia.player.api.Lista
import net.jalralia.player.api.Serie
import net.jalralia.player.ui.SeriesActivity
import app.catalogcache.ListState

class SeriesListSaver(private val lista: Lista, private val activity: SeriesActivity) {

    suspend fun run() {
        val pair = withContext(Dispatchers.IO) { SeriesRefreshJob(lista, activity).invoke() }
        // A null pair means no new catalog, so the previous ListState values stay as they were.
        pair?.let { (categories, series) ->
            ListState.seriesCategories = categories
            ListState.series = series
        }
    }
}

/** The background series refresh (the Java SeriesRefreshJob) as the suspend call run above. */
private fun SeriesRefreshJob(lista: Lista, activity: SeriesActivity): suspend () -> Pair<List<Categoria>, List<Serie>>? =
    { rodar(SeriesRefreshJob(null, lista, activity)) }
