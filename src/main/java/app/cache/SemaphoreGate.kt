package app.cache

import app.store.ListStore
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

/**
 * Limits how many loads run at once to the semaphore's permit count; extra callers suspend until a
 * permit frees.
 */
class SemaphoreGate(
    val source: ItemClickAction,
    val store: ListStore,
    val semaphore: Semaphore,
    val scope: LoadScope
) {
    // Holds a permit for the whole blocking load; the load itself can be interrupted on cancellation.
    suspend fun withPermit(): Logout = semaphore.withPermit { runInterruptible { source.load(store, scope) } }
}
