/*
 * Passes reads through to a delegate source and keeps the last exception a read threw, so code
 * holding this source can inspect the failure after the reader has handled it.
 */
package app.cache;

import java.io.IOException;
import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

public final class ErrorCapturingSource extends ForwardingSource {
    /**
     * Null until a read fails; each later failure replaces it.
     */
    public Exception exception;

    public ErrorCapturingSource(Source delegate) {
        super(delegate);
    }

    // Remembers the failure before passing it on to the caller.
    @Override
    public final long read(Buffer sink, long byteCount) throws IOException {
        try {
            return super.read(sink, byteCount);
        } catch (Exception e) {
            this.exception = e;
            // Rethrown unchanged, so recording the failure does not alter what the caller sees.
            throw e;
        }
    }
}
