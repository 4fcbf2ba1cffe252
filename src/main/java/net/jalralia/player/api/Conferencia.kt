/*
 * Immutable result record where exp may be null and causa defaults to null when omitted.
 */
package net.jalralia.player.api

data class Conferencia(
    val viva: Boolean,
    val exp: Long?,
    val http: Int,
    val causa: String? = null,
)
