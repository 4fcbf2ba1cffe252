package net.jalralia.player.api

/**
 * chaveBusca is computed once from nome, so copy(nome = ...) keeps the old search key.
 */
data class Filme(
    val id: String,
    val nome: String,
    val capa: String?,
    val categoriaId: String,
    val url: String,
    val chaveBusca: String = nome.paraBusca(),
    val adicionado: Long = 0L,
    val marcadoAdulto: Boolean = false
)
