package app.cache;

import A1.D_2;
import A1.z_2;

import app.route.q_2;

public final class SnapshotResponseBody extends BaseResponseBody {
    public D_2 bufferedSource;
    public boolean closed;
    public final n0.i_2 cacheEntry;
    public final String mediaTypeString;
    public final A1.n_2 path;
    public final z_2 snapshot;

    public SnapshotResponseBody(z_2 snapshot, A1.n_2 path, String mediaTypeString, n0.i_2 cacheEntry) {
        this.snapshot = snapshot;
        this.path = path;
        this.mediaTypeString = mediaTypeString;
        this.cacheEntry = cacheEntry;
    }

    @Override
    public final synchronized void close() {
        // Marked closed first, so source() throws from here on.
        this.closed = true;
        D_2 source = this.bufferedSource;
        if (source != null) {
            A0.f.a(source);
        }
        n0.i_2 entry = this.cacheEntry;
        if (entry != null) {
            A0.f.a(entry);
        }
    }

    @Override
    public final long contentLength() {
        // The length is never reported; -1 is returned in all cases.
        return -1L;
    }

    @Override
    public final v1.l_2 contentType() {
        // With no content type or headers, string() falls back to the default charset.
        return null;
    }

    @Override
    public final q_2 headers() {
        return null;
    }

    @Override
    public final synchronized A1.j source() {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        D_2 source = this.bufferedSource;
        if (source != null) {
            return source;
        }
        // Opened on the first call and reused afterwards. close() releases it.
        D_2 buffered = android.support.v4.media.session.b_2.h(this.path.i(this.snapshot));
        this.bufferedSource = buffered;
        return buffered;
    }
}
