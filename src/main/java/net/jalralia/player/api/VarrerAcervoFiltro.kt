/*
 * Routes every M3U item to the collector by section. Channels, films and series episodes each go
 * to their own Fonte.Coletor method, along with a Categoria built from the group's hash string,
 * and other sections are skipped. n counts all items, and porSerie holds a running position for
 * each series.
 */
package net.jalralia.player.api

import kotlin.jvm.internal.Ref

internal class VarrerAcervoFiltro(
    private val n: Ref.IntRef,
    private val coletor: Fonte.Coletor,
    private val porSerie: HashMap<String, Int>,
) : (Fonte.ItemM3u) -> Boolean {
    override fun invoke(m3u: Fonte.ItemM3u): Boolean {
        // n is counted before dispatch and for every section, so fallback ids and names start at 1
        // (m1, "Canal 1") and skipped items still advance it.
        n.element++
        val categoria = Categoria(m3u.grupo.hashCode().toString(), m3u.grupo)
        when (Fonte.secao(m3u.url)) {
            Fonte.Secao.CANAL -> coletor.canal(
                categoria,
                Canal(
                    Fonte.idDaUrl(m3u.url) ?: ("m" + n.element),
                    m3u.nome.ifBlank { "Canal ${n.element}" },
                    m3u.logo,
                    categoria.id,
                    m3u.url
                )
            )

            Fonte.Secao.FILME -> coletor.filme(
                categoria,
                Filme(
                    Fonte.idDaUrl(m3u.url) ?: ("m" + n.element),
                    m3u.nome.ifBlank { "Filme ${n.element}" },
                    m3u.logo,
                    categoria.id,
                    m3u.url
                )
            )

            Fonte.Secao.SERIE -> {
                val partido = Fonte.partirNome(m3u.nome)
                val sid = Fonte.idDeSerie(partido.serie)
                // This is the position within one series, so a series' third entry gets 3 when its
                // name carries no episode number.
                val posicaoNaSerie = (porSerie[sid] ?: 0) + 1
                porSerie[sid] = posicaoNaSerie
                val numero = partido.numero.ifBlank { posicaoNaSerie.toString() }
                coletor.episodio(
                    categoria,
                    Serie(sid, partido.serie, m3u.logo, categoria.id),
                    Episodio(
                        Fonte.idDaUrl(m3u.url) ?: ("m" + n.element),
                        partido.titulo.ifBlank { "Episódio $numero" },
                        partido.temporada,
                        numero,
                        m3u.url
                    )
                )
            }

            else -> {}
        }
        // The result comes from the collector alone.
        return coletor.continuar()
    }
}
