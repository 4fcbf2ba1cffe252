/*
 * Wraps one of four zero-argument actions as a lambda; kind picks the branch, which casts value,
 * extra and target to the types it expects. Kinds 0 and 1 write a list's movie or series catalog
 * to a CacheStore and return Unit. The other kinds clean a certificate chain with the client's
 * cleaner.
 */
package app.catalogcache

import app.storage.CacheStore
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import kotlin.jvm.internal.Lambda
import okhttp3.Address
import okhttp3.Handshake
import okhttp3.OkHttpClient
import net.jalralia.player.api.AcervoSeries
import net.jalralia.player.api.Lista

/** Tarefas sem argumentos; [kind] escolhe qual delas [invoke] executa. */
class CatalogTask(
    val value: Any,
    val extra: Any?,
    val target: Any,
    kind: Int,
) : Lambda<Any?>(0), () -> Any? {

    val kind = kind

    /**
     * Objects that don't match the kind fail with ClassCastException, and any kind other than 0, 1
     * or 2 takes the last branch.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val id = (extra as Lista).id
            val pair = target as Pair<*, *>
            val categories = pair.first as List<*>
            val items = pair.second as List<*>
            val store = value as CacheStore
            store.saveSection("filmes", id, CacheWriter(categories, items, store, 1))
            Unit
        }
        1 -> {
            val id = (extra as Lista).id
            val acervo = target as AcervoSeries
            val seriesCategories = acervo.categorias
            val series = acervo.series
            val episodes = acervo.episodios
            (value as CacheStore).saveSeries(id, seriesCategories, series, episodes)
            Unit
        }
        2 -> {
            val holder = value as OkHttpClient
            val list = extra as List<Certificate>
            val host = target as String
            val transformer = holder.certificateChainCleaner
            // With no cleaner the chain is returned unchanged, but every element must still be an
            // X509Certificate or the map throws.
            val transformed = if (transformer == null) list else transformer.clean(list, host)
            transformed.map { it as X509Certificate }
        }
        else -> {
            val holder = value as OkHttpClient
            val certificates = extra as Handshake
            val settings = target as Address
            // Here a missing cleaner throws NullPointerException instead of falling back, and the
            // host is taken from the address URL.
            holder.certificateChainCleaner!!.clean(certificates.peerCertificates, settings.url.host)
        }
    }
}
