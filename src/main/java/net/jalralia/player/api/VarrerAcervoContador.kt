/*
 * Forwards each read-count report to the collector's lidos.
 */
package net.jalralia.player.api

internal class VarrerAcervoContador(
    private val coletor: Fonte.Coletor,
) : (Long) -> Unit {
    override fun invoke(lidos: Long) {
        coletor.lidos(lidos)
    }
}
