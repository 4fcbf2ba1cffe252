/*
 * Immutable pair of a cached flag and a sample size; DEFAULT is not cached with sample size 0.
 */
package app.cache;

public final class FetchResult {
    public static final FetchResult DEFAULT = new FetchResult(false, 0);
    public final boolean cached;
    public final int sampleSize;

    public FetchResult(boolean cached, int sampleSize) {
        this.cached = cached;
        this.sampleSize = sampleSize;
    }
}
