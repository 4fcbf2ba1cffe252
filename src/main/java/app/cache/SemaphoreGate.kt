package app.cache

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
// The copy's names for coil's public types (BitmapFactoryDecoder's parts).
import coil.decode.DecodeResult as Logout
import coil.decode.ExifOrientationPolicy as LoadScope
import coil.decode.ImageSource as ItemClickAction
import coil.request.Options as ListStore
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

/** Decodes the whole source with BitmapFactory (coil's own decode step is internal to BitmapFactoryDecoder). */
private fun ItemClickAction.load(options: ListStore, policy: LoadScope): Logout =
    Logout(BitmapDrawable(options.context.resources, BitmapFactory.decodeStream(source().inputStream())), false)
