/*
 * Builds the series catalogue from M3U items. Each series-section entry is parsed and keyed by
 * Fonte.idDeSerie, and its episode is added to that series' list in episodios. The first entry
 * seen for a series sets that Serie's name, logo and group, and grupos maps hash-string ids to
 * group names.
 */
package net.jalralia.player.api

import kotlin.jvm.internal.Ref

internal class SeriesDoM3uFiltro(
    private val grupos: LinkedHashMap<String, String>,
    private val series: LinkedHashMap<String, Serie>,
    private val episodios: LinkedHashMap<String, MutableList<Episodio>>,
    private val n: Ref.IntRef,
) : (Fonte.ItemM3u) -> Boolean {
    override fun invoke(m3u: Fonte.ItemM3u): Boolean {
        if (Fonte.secao(m3u.url) == Fonte.Secao.SERIE) {
            val partido = Fonte.partirNome(m3u.nome)
            val sid = Fonte.idDeSerie(partido.serie)
            val gid = m3u.grupo.hashCode().toString()
            grupos[gid] = m3u.grupo
            series.getOrPut(sid) { Serie(sid, partido.serie, m3u.logo, gid) }
            val lista = episodios.getOrPut(sid) { mutableListOf() }
            // Numbering is per series, taken from the list size plus one.
            val numero = partido.numero.ifBlank { (lista.size + 1).toString() }
            lista.add(
                Episodio(
                    Fonte.idDaUrl(m3u.url) ?: ("m" + n.element),
                    partido.titulo.ifBlank { "Episódio $numero" },
                    partido.temporada,
                    numero,
                    m3u.url
                )
            )
            // The count goes up after the episode is built, so fallback ids start at m0.
            n.element++
        }
        return n.element < 80000
    }
}
