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
    // Java's call with the defaults mask (bit 5: duracaoSeg), as the catalogue cache reader makes it.
    constructor(id: String, titulo: String, temporada: String, numero: String, url: String, duracaoSeg: Int, padroes: Int, marcador: Any?) :
        this(id, titulo, temporada, numero, url, if (padroes and 32 != 0) 0 else duracaoSeg)

    val rotulo: String get() = "T$temporada E$numero  ·  $titulo"
}
