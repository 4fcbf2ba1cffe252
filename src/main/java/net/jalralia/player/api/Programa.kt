package net.jalralia.player.api

/** Um programa da grade EPG. */
data class Programa(
    val titulo: String,
    val inicio: String,
    val fim: String,
    val inicioMs: Long,
    val fimMs: Long,
) {
    /** Horario e titulo numa linha; sem fim, so o inicio. */
    val linha: String get() =
        if (fim.isBlank()) "$inicio   $titulo" else "$inicio às $fim   $titulo"
}
