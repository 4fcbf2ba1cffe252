package app.screens

import net.jalralia.player.api.Categoria
import net.jalralia.player.api.Lista
import net.jalralia.player.api.Serie
import net.jalralia.player.ui.SeriesActivity
import app.catalogcache.ReleaseShelf
import app.storage.CacheStore
import app.util.Timing

class SeriesCacheLoader(private val lista: Lista, private val activity: SeriesActivity) {

    /**
     * Any exception, including from the network fallback, comes back as a failed Result.
     */
    suspend operator fun invoke(): Result<Pair<List<Categoria>, List<Serie>>> = runCatching {
        val v = CacheStore(activity)
        val cached = v.isCached("series", lista.id) || v.hasStale("series", lista.id)
        // Nothing stored yet: wait for a download of this list that may already be running
        if (!cached) ReleaseShelf.staging[lista.id]?.join()
        val freshCached = v.isCached("series", lista.id)
        // True only when the sole stored copy is stale. It sets activity.needsRefresh so the screen
        // later fetches a fresh copy.
        val showOld = !freshCached && v.hasStale("series", lista.id)
        val loaded: Pair<List<Categoria>, List<Serie>>? = if (freshCached || showOld)
            Timing.timed("Séries: leu o catálogo guardado no aparelho", CatalogLoadLambda(v, lista, 1)) as Pair<List<Categoria>, List<Serie>>?
        else null
        if (loaded != null) {
            activity.needsRefresh = showOld
            loaded
        } else Timing.timedTotal("Séries: carregamento pela internet, total", SeriesFetcher(1, activity, lista))
    }
}
