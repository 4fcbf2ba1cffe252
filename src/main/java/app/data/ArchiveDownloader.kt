package app.data

import android.content.Context
import app.catalogcache.PlaylistLoader
import app.catalogcache.ProgressTotals
import net.jalralia.player.api.Lista

/**
 * The download of a list's whole archive (its full M3U), for providers that give a section only
 * that way (Fonte.PrecisaDoAcervo).
 */
object ArchiveDownloader {
    /**
     * Reads the whole list once (Fonte.varrerAcervo) into the catalogue store: section [secao],
     * plus the other sections still missing there. [progresso] gets the running totals.
     */
    @JvmStatic
    fun download(context: Context, lista: Lista, formato: String, secao: String, progresso: (ProgressTotals) -> Unit) {
        PlaylistLoader.syncCatalog(context, lista, formato, secao, progresso)
    }
}
