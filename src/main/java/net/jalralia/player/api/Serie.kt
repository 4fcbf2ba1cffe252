package net.jalralia.player.api

/**
 * chaveBusca is derived once from nome, so copy(nome = ...) leaves it stale.
 */
data class Serie(
    val id: String,
    val nome: String,
    val capa: String?,
    val categoriaId: String,
    val chaveBusca: String = paraBusca(nome),
    val adicionado: Long = 0L,
    val marcadoAdulto: Boolean = false,
)
