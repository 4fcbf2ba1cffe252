package app.screens

import app.catalogcache.ListState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.jalralia.player.api.Lista
import net.jalralia.player.ui.FilmesActivity

class ListCacheLoader(
    private val list: Lista,
    private val activity: FilmesActivity
) {
    suspend fun run() {
        val filmes = withContext(Dispatchers.IO) {
            // Failures are swallowed, so the shared list state keeps its previous values.
            runCatching { MovieListLoader(list, activity).run() }.getOrNull()
        }
        if (filmes != null) {
            ListState.movieList = filmes.first
            ListState.channelList = filmes.second
        }
    }
}
