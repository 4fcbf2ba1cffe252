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
{
    // Java's call with the defaults mask (bits 4..6: chaveBusca, adicionado, marcadoAdulto), as the
    // catalogue row reader makes it.
    constructor(id: String, nome: String, capa: String?, categoriaId: String, chaveBusca: String?, adicionado: Long, marcadoAdulto: Boolean, padroes: Int, marcador: Any?) :
        this(id, nome, capa, categoriaId, if (padroes and 16 != 0) paraBusca(nome) else chaveBusca!!,
            if (padroes and 32 != 0) 0L else adicionado, if (padroes and 64 != 0) false else marcadoAdulto)
}
