package net.jalralia.player.api

/**
 * The label reads like "T1 E3  ·  Piloto", with two spaces on each side of the dot.
 */
data class Episodio(
    val id: String,
    val titulo: String,
    val temporada: String,
    val numero: String,
    val url: String,
    val duracaoSeg: Int = 0
) {
    val rotulo: String get() = "T$temporada E$numero  ·  $titulo"
}
