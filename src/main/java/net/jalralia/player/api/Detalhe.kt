package net.jalralia.player.api

/**
 * Ficha de um título: capa, enredo, gênero, diretor, lançamento, duração, nota e elenco.
 */
data class Detalhe(
    val titulo: String,
    val capa: String?,
    val enredo: String?,
    val genero: String?,
    val diretor: String?,
    val lancamento: String?,
    val duracao: String?,
    val nota: String?,
    val elenco: String?,
)
