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
{
    // Java's call with the defaults mask (bit 5: chaveBusca), as the catalogue row reader makes it.
    constructor(id: String, nome: String, logo: String?, categoriaId: String, url: String, chaveBusca: String?, padroes: Int, marcador: Any?) :
        this(id, nome, logo, categoriaId, url, if (padroes and 32 != 0) paraBusca(nome) else chaveBusca!!)
}
