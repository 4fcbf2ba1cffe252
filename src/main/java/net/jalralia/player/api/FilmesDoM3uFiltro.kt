/*
 * Turns film-section M3U items into Filme rows and fills grupos with hash-string ids mapped back
 * to group names, while n counts films across calls.
 */
package net.jalralia.player.api

import kotlin.jvm.internal.Ref

internal class FilmesDoM3uFiltro(
    private val grupos: LinkedHashMap<String, String>,
    private val n: Ref.IntRef,
    private val filmes: MutableList<Filme>,
) : (Fonte.ItemM3u) -> Boolean {
    override fun invoke(m3u: Fonte.ItemM3u): Boolean {
        if (Fonte.secao(m3u.url) == Fonte.Secao.FILME) {
            val gid = m3u.grupo.hashCode().toString()
            grupos[gid] = m3u.grupo
            // n goes up before the film is built, so the fallback id uses n-1 (the first film is
            // m0) and the fallback name uses n ("Filme 1").
            n.element++
            filmes.add(
                Filme(
                    Fonte.idDaUrl(m3u.url) ?: ("m" + (n.element - 1)),
                    m3u.nome.ifBlank { "Filme ${n.element}" },
                    m3u.logo,
                    gid,
                    m3u.url
                )
            )
        }
        return filmes.size < 30000
    }
}
