/*
 * Runs FilmesBackgroundRefreshCoroutine through rodar on the IO dispatcher and, when it returns a
 * category and movie pair, stores both halves in the shared ListState.
 */
package app.screens

import app.catalogcache.ListState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.jalralia.player.api.Categoria
import net.jalralia.player.api.Filme
import net.jalralia.player.api.Lista
import net.jalralia.player.ui.FilmesActivity

class ListCacheLoader(
    private val list: Lista,
    private val activity: FilmesActivity
) {
    suspend fun run() {
        val filmes = withContext(Dispatchers.IO) {
            rodar<Pair<List<Categoria>, List<Filme>>?>(FilmesBackgroundRefreshCoroutine(null, list, activity))
        }
        // A null result leaves whatever ListState already holds untouched.
        if (filmes != null) {
            ListState.movieCategories = filmes.first
            ListState.movies = filmes.second
        }
    }
}
