package app.cache;

import java.io.Closeable;
import java.io.IOException;
import java.nio.charset.Charset;

import app.route.q_2;

public abstract class BaseResponseBody implements Closeable {
    @Override
    public void close() {
        // Subclasses override this. The default closes whatever source() returns.
        o1.b_2.c(source());
    }

    public abstract long contentLength();

    public abstract v1.l_2 contentType();

    public abstract q_2 headers();

    public abstract A1.j source();

    /**
     * Decodes the whole body with the charset named in the headers, or the default, and always
     * closes the source.
     */
    public String string() throws IOException {
        A1.j source = source();
        String result;
        try {
            q_2 headers = headers();
            Charset charset = a1.a_2.a;
            if (headers != null) {
                String charsetName = null;
                int last = android.support.v4.media.session.b_2.G(0, headers.b.length - 1, 2);
                // A negative last index means there are no pairs to scan.
                if (last >= 0) {
                    int index = 0;
                    // Parameters are stored as name/value pairs.
                    while (true) {
                        // Names sit at even indexes, with each value at index + 1.
                        if (a1.q_2.h0(headers.b[index], "charset")) {
                            charsetName = headers.b[index + 1];
                            break;
                        }
                        if (index == last) {
                            break;
                        }
                        index += 2;
                    }
                }
                if (charsetName != null) {
                    // Charset.forName throws IllegalArgumentException for illegal or unsupported
                    // names; the default charset is kept then.
                    try {
                        charset = Charset.forName(charsetName);
                    } catch (IllegalArgumentException ignored) {
                    }
                }
                if (charset == null) {
                    charset = a1.a_2.a;
                }
            }
            result = source.s(o1.b_2.r(source, charset));
        } catch (Throwable th) {
            try {
                throw th;
            } catch (Throwable rethrown) {
                // Closes the source with the original failure attached, then lets it propagate.
                android.support.v4.media.session.b_2.s(source, th);
                throw rethrown;
            }
        }
        source.close();
        return result;
    }
}
