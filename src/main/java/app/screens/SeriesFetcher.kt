/*
 * Downloads the series catalog of one Lista and returns its categories and series, as a function
 * object run by the timing helpers. Mode 0 always uses the source cache and stores the result with
 * CacheStore.saveSeries. Any other mode decides on the cache from cacheHours and stores through a
 * timed CatalogTask. When the source throws PrecisaDoAcervo, that mode syncs the catalog and reads
 * the stored items instead. In both modes, a catalog with no episodes also triggers
 * ReleaseShelf.refreshSeries.
 */
package app.screens

import net.jalralia.player.api.Categoria
import net.jalralia.player.api.Fonte
import net.jalralia.player.api.Lista
import net.jalralia.player.api.Serie
import net.jalralia.player.ui.SeriesActivity
import app.catalogcache.CatalogTask
import app.catalogcache.PlaylistLoader
import app.catalogcache.ProgressTotals
import app.catalogcache.ReleaseShelf
import app.storage.CacheStore
import app.util.Timing

class SeriesFetcher(
    val mode: Int, private val activity: SeriesActivity, private val lista: Lista
) : () -> Pair<List<Categoria>, List<Serie>> {
    override fun invoke(): Pair<List<Categoria>, List<Serie>> = when (mode) {
        0 -> {
            val series = Fonte.series(lista, cache = true)
            CacheStore(activity).saveSeries(lista.id, series.categorias, series.series, series.episodios)
            if (series.episodios.isEmpty()) ReleaseShelf.refreshSeries(activity, lista.id, series.categorias, series.series)
            Pair(series.categorias, series.series)
        }

        else -> {
            val prefs = activity.preferences
            val f = prefs.format
            // This progress callback is built before the try block but is used only by syncCatalog
            // in the fallback path.
            val callback: (ProgressTotals) -> Unit = { SeriesItemLambda(activity, 3).invoke(it) }
            val v = CacheStore(activity)
            try {
                // A cacheHours of 0 or less turns the source cache off; 24, for example, turns it
                // on.
                val series = Fonte.series(lista, cache = v.prefs.cacheHours > 0)
                Timing.timed("Séries 4 gravação no aparelho", CatalogTask(v, lista, series, 1))
                if (series.episodios.isEmpty()) {
                    ReleaseShelf.refreshSeries(activity, lista.id, series.categorias, series.series)
                }
                Pair(series.categorias, series.series)
            } catch (acervo: Fonte.PrecisaDoAcervo) {
                // The sync runs only when isCached reports nothing for this list. readItems then
                // reads what is stored, and a null result becomes FalhaNaLista.
                if (!v.isCached("series", lista.id)) PlaylistLoader.syncCatalog(activity, lista, f, "series", callback)
                v.readItems(lista.id)
                    ?: throw Fonte.FalhaNaLista("nenhuma série nesta lista")
            }
        }
    }
}
