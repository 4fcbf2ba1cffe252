package net.jalralia.player.api

/** Acervo de séries: categorias + séries + episódios agrupados por chave string. */
data class AcervoSeries(
    val categorias: List<Categoria>,
    val series: List<Serie>,
    val episodios: Map<String, List<Episodio>> = emptyMap(),
)
