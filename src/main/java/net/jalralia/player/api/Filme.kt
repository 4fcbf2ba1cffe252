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
{
    // Java's call with the defaults mask (bits 5..7: chaveBusca, adicionado, marcadoAdulto), as the
    // catalogue row reader makes it.
    constructor(id: String, nome: String, capa: String?, categoriaId: String, url: String, chaveBusca: String?, adicionado: Long, marcadoAdulto: Boolean, padroes: Int, marcador: Any?) :
        this(id, nome, capa, categoriaId, url, if (padroes and 32 != 0) nome.paraBusca() else chaveBusca!!,
            if (padroes and 64 != 0) 0L else adicionado, if (padroes and 128 != 0) false else marcadoAdulto)
}
