package net.jalralia.player.api
// TEMPORARY local placeholder, replaced by helper B's Fonte.kt
object Fonte {
    fun ehRecusaExplicita(e: Throwable): Boolean = false
}
