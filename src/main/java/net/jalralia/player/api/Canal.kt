package net.jalralia.player.api

/**
 * copy(nome = ...) keeps the old chaveBusca; it is not recomputed from nome.
 */
data class Canal(
    val id: String,
    val nome: String,
    val logo: String?,
    val categoriaId: String,
    val url: String,
    // String pronta pro filtro de busca, calculada a partir do nome.
    val chaveBusca: String = paraBusca(nome),
)
