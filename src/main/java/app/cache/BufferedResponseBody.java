package app.cache;

import A1.u_2;

import app.route.q_2;

/**
 * Body over an already open source. The content type is whatever the constructor received.
 */
public final class BufferedResponseBody extends BaseResponseBody {
    public final v1.l_2 bodyContentType;
    public boolean closed;
    public final A1.j bodySource;

    public BufferedResponseBody(A1.j source, v1.l_2 contentType) {
        this.bodyContentType = contentType;
        this.bodySource = source;
    }

    @Override
    public final synchronized void close() {
        // From here on, source() throws IllegalStateException.
        this.closed = true;
        A1.j source = this.bodySource;
        if (source != null) {
            A0.f.a(source);
        }
    }

    @Override
    public final long contentLength() {
        return -1L;
    }

    @Override
    public final v1.l_2 contentType() {
        return this.bodyContentType;
    }

    @Override
    public final q_2 headers() {
        // With no headers, string() decodes with the default charset.
        return null;
    }

    @Override
    public final synchronized A1.j source() {
        A1.j source;
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        source = this.bodySource;
        if (source == null) {
            u_2 system = A1.n_2.a;
            U0.i_2.b(null);
            system.i(null);
            throw null;
        }
        return source;
    }
}
