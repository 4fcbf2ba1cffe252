/*
 * Forwards all reads, skips and close to a wrapped stream while available() reports a fixed large
 * count until a read returns end of stream, after which it reports 0.
 */
package app.cache;

import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends InputStream {
    public final InputStream wrapped;
    // Reports a large availability until the wrapped stream hits its end.
    public int remaining = 1073741824;

    public LimitedInputStream(InputStream inputStream) {
        this.wrapped = inputStream;
    }

    @Override
    public final int available() {
        // Does not reflect how many bytes the wrapped stream actually has buffered; it is either
        // the initial value or 0.
        return this.remaining;
    }

    @Override
    public final void close() throws IOException {
        // Closing does not reset remaining, so available() keeps its last value after close.
        this.wrapped.close();
    }

    @Override
    public final int read() throws IOException {
        int read = this.wrapped.read();
        // -1 is the end-of-stream marker, and from then on available() reports 0.
        if (read == -1) {
            this.remaining = 0;
        }
        return read;
    }

    @Override
    public final long skip(long count) throws IOException {
        // Skipping never changes remaining, even when it reaches the end of the wrapped stream.
        return this.wrapped.skip(count);
    }

    @Override
    public final int read(byte[] buffer) throws IOException {
        // Each read overload checks for end of stream in the same way, so whichever one the caller
        // uses, available() drops to 0.
        int read = this.wrapped.read(buffer);
        if (read == -1) {
            this.remaining = 0;
        }
        return read;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        int read = this.wrapped.read(buffer, offset, length);
        if (read == -1) {
            this.remaining = 0;
        }
        return read;
    }
}
