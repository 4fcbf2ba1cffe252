/*
 * Pairs an image source with a coroutine semaphore that starts with count free permits, and treats
 * every key as equal to every other.
 */
package app.cache;

import coil.decode.ImageSource;
import kotlinx.coroutines.sync.Semaphore;
import kotlinx.coroutines.sync.SemaphoreKt;

public final class CacheKey {
    public final ImageSource source;
    public final Semaphore stream;

    public CacheKey(int count, ImageSource imageSource) {
        this.source = imageSource;
        // No permits are acquired up front, so count callers can hold one at once.
        this.stream = SemaphoreKt.Semaphore(count, 0);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality ignores both fields; any two CacheKey instances compare equal, which agrees
        // with the class-wide hash code below.
        return obj instanceof CacheKey;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(CacheKey.class.hashCode());
    }
}
