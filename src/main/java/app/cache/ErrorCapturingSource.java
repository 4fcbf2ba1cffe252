package app.cache;

import A1.J_2;

/**
 * Keeps the last exception thrown while reading from the wrapped source.
 */
public final class ErrorCapturingSource extends A1.p_2 {
    public Exception exception;

    public ErrorCapturingSource(J_2 delegate) {
        super(delegate);
    }

    // Remembers the failure before passing it on to the caller.
    @Override
    public final long b(A1.h_2 sink, long byteCount) {
        try {
            return super.b(sink, byteCount);
        } catch (Exception e) {
            // The same exception is rethrown unchanged after being stored.
            this.exception = e;
            throw e;
        }
    }
}
