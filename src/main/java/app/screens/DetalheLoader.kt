/*
 * Builds the detail for the film or series that the screen shows from the given playlist, paired
 * with its episodes. Films use Fonte.detalheFilme with an empty episode list. Series use the
 * cached episodes when the cache has any, and otherwise Fonte.detalheSerie. Any throw, or a null
 * result, falls back to a detail made from the screen's own name and cover, with no episodes.
 */
package app.screens

import app.storage.CacheStore
import net.jalralia.player.api.Detalhe
import net.jalralia.player.api.Episodio
import net.jalralia.player.api.Fonte
import net.jalralia.player.api.Lista
import net.jalralia.player.api.Serie
import net.jalralia.player.ui.DetalheActivity

class DetalheLoader(
    private val activity: DetalheActivity,
    private val playlist: Lista
) {
    /** [load] as the screen's updater calls it: the episodes are [Episodio]s. */
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(): Pair<Detalhe, List<Episodio>> = load() as Pair<Detalhe, List<Episodio>>

    suspend fun load(): Pair<Detalhe, Collection<*>> {
        return try {
            if (activity.tipo == "filme") {
                Pair(Fonte.detalheFilme(playlist, activity.id, activity.nome, activity.capaUrl), emptyList<Any>())
            } else {
                val episodios = CacheStore(activity).episodiosDaSerie(activity.id, playlist.id)
                if (episodios.isNotEmpty()) {
                    // Cached episodes come with a detail built only from the screen's name and
                    // cover; its other seven fields stay null.
                    Pair(Detalhe(activity.nome, activity.capaUrl, null, null, null, null, null, null, null), episodios)
                } else {
                    Fonte.detalheSerie(playlist, Serie(activity.id, activity.nome, activity.capaUrl, ""))
                }
            }
        } catch (e: Throwable) {
            null
        } ?: Pair(Detalhe(activity.nome, activity.capaUrl, null, null, null, null, null, null, null), emptyList<Any>())
    }
}
