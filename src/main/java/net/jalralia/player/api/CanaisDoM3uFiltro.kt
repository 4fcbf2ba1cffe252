/*
 * A stateful callback used while scanning M3U text. Each entry that aceitar passes becomes a Canal
 * appended to canais, and its group name is recorded in grupos. n counts the accepted entries and
 * feeds the fallback ids and names. The caller owns canais and grupos and reads them after the
 * scan.
 */
package net.jalralia.player.api

import kotlin.jvm.internal.Ref

internal class CanaisDoM3uFiltro(
    private val aceitar: (Fonte.ItemM3u) -> Boolean,
    private val grupos: LinkedHashMap<String, String>,
    private val n: Ref.IntRef,
    private val canais: MutableList<Canal>,
) : (Fonte.ItemM3u) -> Boolean {
    /**
     * Returning false stops the scan, so reading ends once 30000 channels are collected.
     */
    override fun invoke(m3u: Fonte.ItemM3u): Boolean {
        if (aceitar(m3u)) {
            // The same group name always gives the same id, and the map keeps the latest name
            // stored under that id.
            val gid = m3u.grupo.hashCode().toString()
            grupos[gid] = m3u.grupo
            // n counts only accepted entries, so the fallback id starts at "m0" and the fallback
            // name at "Canal 1".
            n.element++
            canais.add(
                Canal(
                    Fonte.idDaUrl(m3u.url) ?: ("m" + (n.element - 1)),
                    m3u.nome.ifBlank { "Canal ${n.element}" },
                    m3u.logo,
                    gid,
                    m3u.url
                )
            )
        }
        // The size is checked after adding, so the entry that brings the count to 30000 is kept,
        // and a rejected entry never ends the scan by itself.
        return canais.size < 30000
    }
}
