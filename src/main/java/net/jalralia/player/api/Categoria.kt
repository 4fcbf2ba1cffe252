/*
 * Immutable value pairing a category id with its display name.
 */
package net.jalralia.player.api

data class Categoria(val id: String, val nome: String)
