/*
 * Accepts every M3U item and always returns true.
 */
package net.jalralia.player.api

internal object M3uFiltro : (Fonte.ItemM3u) -> Boolean {
    override fun invoke(m3u: Fonte.ItemM3u): Boolean = true
}
