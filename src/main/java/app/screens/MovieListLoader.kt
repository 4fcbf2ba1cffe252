/*
 * Two loaders fetch a list's movies through Fonte, save them in the device's CacheStore and
 * refresh the release shelf, returning the category and movie pair. MovieListLoader always asks
 * for the archive; MovieArchiveLoader asks only when cache hours are positive and, if Fonte throws
 * PrecisaDoAcervo, syncs and reads the stored archive instead.
 */
package app.screens

import app.catalogcache.PlaylistLoader
import app.catalogcache.ReleaseShelf
import app.storage.CacheStore
import app.util.Timing
import net.jalralia.player.api.Fonte
import net.jalralia.player.api.Lista
import net.jalralia.player.ui.FilmesActivity

class MovieListLoader(
    private val list: Lista,
    private val activity: FilmesActivity
) {
    fun run() = Fonte.filmes(list, comAcervo = true).let { (categories, items) ->
        val store = CacheStore(activity)
        val listId = list.id
        store.save(
            type = "filmes",
            listId = listId,
            buildJson = { store.json(categories, items) }
        )
        ReleaseShelf.refreshMovies(activity, list.id, categories, items)
        Pair(categories, items)
    }
}

class MovieArchiveLoader(
    private val activity: FilmesActivity,
    private val list: Lista
) {
    fun run() = activity.prefs.format.let { source ->
        val store = CacheStore(activity)
        try {
            // With cacheHours at 0, comAcervo is false, so the archive is requested only when
            // caching is on.
            val result = Fonte.filmes(list, comAcervo = store.prefs.cacheHours > 0)
            Timing.timed("Filmes 4 gravação no aparelho") { store.saveMovies(list, result) }
            ReleaseShelf.refreshMovies(activity, list.id, result.first, result.second)
            result
        } catch (e: Fonte.PrecisaDoAcervo) {
            // The list must come from the downloaded archive: fetch it if missing, then read it locally.
            if (!store.hasArchive("filmes", list.id)) {
                PlaylistLoader.syncCatalog(activity, list, source, "filmes") { activity.onArchiveProgress(it) }
            }
            // A missing local copy even after the sync ends in FalhaNaLista rather than a null
            // result.
            store.loadMovies(list.id) ?: throw Fonte.FalhaNaLista("nenhum filme nesta lista")
        }
    }
}
