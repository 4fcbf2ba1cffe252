/*
 * Refreshes the home menu after up to two preloads for a list. The first preload loads the release
 * categories when refreshCatalog is set. The second loads the series catalog, but only when the
 * activity is resumed and ReleaseShelf.shouldRefresh allows it for "series".
 */
package app.screens

import androidx.lifecycle.Lifecycle
import app.catalogcache.ReleaseShelf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.jalralia.player.api.Lista
import net.jalralia.player.ui.InicioActivity

class RefreshMenuJob(
    private val refreshCatalog: Boolean,
    private val activity: InicioActivity,
    private val resumed: Boolean,
    private val lista: Lista,
) {

    suspend fun run() {
            if (refreshCatalog) {
                // The preload runs on the IO dispatcher, and refreshMenu is called only after it
                // returns, back on the caller's context.
                withContext(Dispatchers.IO) { LancamentosCategoriaLoader(activity, lista).preload() }
                activity.refreshMenu()
            }
            // A faixa de séries só é renovada com a activity em RESUMED.
            if (!resumed || activity.lifecycle.currentState < Lifecycle.State.RESUMED) {
                return
            }
            val force = ReleaseShelf.shouldRefresh(activity, "series", lista.id)
            if (force) {
                withContext(Dispatchers.IO) { SeriesBackgroundLoader(activity, lista).preload() }
                activity.refreshMenu()
                // The release shelf is reloaded only after the series preload, not after the
                // category preload.
                activity.reloadReleases(lista)
            }
    }
}
