/*
 * Picks one series' episodes out of M3U items. Series-section entries whose parsed series maps to
 * serie.id, or whose search key equals alvo, go into the shared achados list.
 */
package net.jalralia.player.api

internal class EpisodiosDeM3uFiltro(
    private val serie: Serie,
    private val alvo: String,
    private val achados: MutableList<Episodio>,
) : (Fonte.ItemM3u) -> Boolean {
    override fun invoke(m3u: Fonte.ItemM3u): Boolean {
        if (Fonte.secao(m3u.url) == Fonte.Secao.SERIE) {
            val partido = Fonte.partirNome(m3u.nome)
            if (Fonte.idDeSerie(partido.serie) == serie.id || partido.serie.paraBusca() == alvo) {
                // Entries with no number get the match count plus one, so an unnumbered third
                // match becomes "3".
                val numero = partido.numero.ifBlank { (achados.size + 1).toString() }
                achados.add(
                    Episodio(
                        Fonte.idDaUrl(m3u.url) ?: ("m" + achados.size),
                        partido.titulo.ifBlank { "Episódio $numero" },
                        partido.temporada,
                        numero,
                        m3u.url
                    )
                )
            }
        }
        return achados.size < 80000
    }
}
