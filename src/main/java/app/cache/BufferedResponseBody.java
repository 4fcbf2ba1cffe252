/*
 * Wraps an already open buffered source and image metadata as a response body of unknown length
 * and no media type. Access and closing are synchronized on the instance, and once close() has
 * run, source() refuses further access.
 */
package app.cache;

import kotlin.jvm.internal.Intrinsics;

import coil.decode.ImageSource;
import okhttp3.MediaType;

import okhttp3.internal.Util;
import okio.BufferedSource;
import okio.FileSystem;

public final class BufferedResponseBody extends BaseResponseBody {
    public final ImageSource.Metadata bodyContentType;
    /**
     * Set by close() and checked by source(); it never returns to false.
     */
    public boolean closed;
    public final BufferedSource bodySource;

    public BufferedResponseBody(BufferedSource source, ImageSource.Metadata contentType) {
        this.bodyContentType = contentType;
        this.bodySource = source;
    }

    @Override
    public final synchronized void close() {
        this.closed = true;
        BufferedSource source = this.bodySource;
        if (source != null) {
            Util.closeQuietly(source);
        }
    }

    @Override
    public final long contentLength() {
        // -1 signals that the length is unknown.
        return -1L;
    }

    @Override
    public final ImageSource.Metadata contentType() {
        return this.bodyContentType;
    }

    @Override
    public final MediaType headers() {
        // With no media type, string() decodes as UTF-8 unless the data begins with a byte order
        // mark.
        return null;
    }

    @Override
    public final synchronized BufferedSource source() throws java.io.IOException {
        BufferedSource source;
        if (this.closed) {
            // Any call after close() fails, even though the source object is still held.
            throw new IllegalStateException("closed");
        }
        source = this.bodySource;
        if (source == null) {
            FileSystem system = FileSystem.SYSTEM;
            Intrinsics.checkNotNull(null);
            system.source(null);
            throw null;
        }
        return source;
    }
}
