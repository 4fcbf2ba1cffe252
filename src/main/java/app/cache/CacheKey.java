package app.cache;

public final class CacheKey {
    public final ImageSource source;
    public final i1.i_2 stream;

    public CacheKey(int count, ImageSource imageSource) {
        this.source = imageSource;
        int ignored = i1.j.a;
        this.stream = new i1.i_2(count);
    }

    @Override
    public final boolean equals(Object obj) {
        // Every CacheKey equals every other, whatever its source or count.
        return obj instanceof CacheKey;
    }

    @Override
    public final int hashCode() {
        // Constant for all instances, which keeps it consistent with equals.
        return Integer.hashCode(CacheKey.class.hashCode());
    }
}
