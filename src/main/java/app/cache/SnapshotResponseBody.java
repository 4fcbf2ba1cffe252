/*
 * Serves a response body from a file at a Path on an okio FileSystem, opening the file lazily and
 * reusing that one buffered source on later calls. close() marks the body closed, then closes the
 * open source, if any, and the cache entry. Both methods are synchronized on the instance, so the
 * opening and the closing cannot interleave.
 */
package app.cache;

import coil.decode.ImageSource;
import java.io.Closeable;
import okhttp3.MediaType;
import okhttp3.internal.Util;
import okio.BufferedSource;
import okio.FileSystem;

import okio.Okio;
import okio.Path;

public final class SnapshotResponseBody extends BaseResponseBody {
    /**
     * Null until the first source() call opens the file.
     */
    public BufferedSource bufferedSource;
    public boolean closed;
    public final Closeable cacheEntry;
    public final String mediaTypeString;
    public final FileSystem path;
    public final Path snapshot;

    public SnapshotResponseBody(Path snapshot, FileSystem path, String mediaTypeString, Closeable cacheEntry) {
        this.snapshot = snapshot;
        this.path = path;
        this.mediaTypeString = mediaTypeString;
        this.cacheEntry = cacheEntry;
    }

    @Override
    public final synchronized void close() {
        // Set first, so any source() call after this point throws instead of reopening the file.
        this.closed = true;
        BufferedSource source = this.bufferedSource;
        if (source != null) {
            Util.closeQuietly(source);
        }
        Closeable entry = this.cacheEntry;
        if (entry != null) {
            // The cache entry is closed even when the file was never opened.
            Util.closeQuietly(entry);
        }
    }

    @Override
    public final long contentLength() {
        // -1 signals that the length is unknown.
        return -1L;
    }

    @Override
    public final ImageSource.Metadata contentType() {
        return null;
    }

    @Override
    public final MediaType headers() {
        // With no media type, string() decodes as UTF-8 unless the data begins with a byte order
        // mark.
        return null;
    }

    @Override
    public final synchronized BufferedSource source() throws java.io.IOException {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        BufferedSource source = this.bufferedSource;
        if (source != null) {
            return source;
        }
        // If opening the file throws, the field stays null and the next call tries again.
        BufferedSource buffered = Okio.buffer(this.path.source(this.snapshot));
        this.bufferedSource = buffered;
        return buffered;
    }
}
