/*
 * A predicate object, passable wherever a function from an M3U item to Boolean is expected.
 */
package net.jalralia.player.api

internal object SoCanaisFiltro : (Fonte.ItemM3u) -> Boolean {
    /**
     * Only entries whose URL falls in the channel section pass.
     */
    override fun invoke(m3u: Fonte.ItemM3u): Boolean = Fonte.secao(m3u.url) == Fonte.Secao.CANAL
}
