/*
 * Defines a closeable response body whose subclasses supply a length, image metadata, a media type
 * and a buffered source, and string() reads that whole source as text. The charset comes from the
 * media type's charset parameter when it is present and names a known charset; otherwise UTF-8 is
 * used, and a byte order mark at the start of the data takes precedence over either. The source is
 * closed after reading, on success and on failure alike.
 */
package app.cache;

import java.io.Closeable;
import java.io.IOException;
import java.nio.charset.Charset;

import coil.decode.ImageSource;
import kotlin.ranges.IntProgression;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import okhttp3.MediaType;
import okhttp3.internal.Util;
import okio.BufferedSource;

public abstract class BaseResponseBody implements Closeable {
    @Override
    public void close() {
        // Obtaining the source can itself throw IOException, which is swallowed here so that
        // close() never throws.
        try { Util.closeQuietly(source()); } catch (IOException quiet) { } // quietly, as the name says
    }

    public abstract long contentLength();

    public abstract ImageSource.Metadata contentType();

    public abstract MediaType headers();

    public abstract BufferedSource source() throws IOException;

    /**
     * Consumes the source to its end and closes it, so a second call on a body whose source()
     * returns the same object has nothing left to read.
     */
    public String string() throws IOException {
        BufferedSource source = source();
        String result;
        try {
            MediaType headers = headers();
            // Default used when headers() is null, when no charset parameter is set, or when its
            // name is not recognised.
            Charset charset = Charsets.UTF_8;
            if (headers != null) {
                String charsetName = null;
                // MediaType keeps its name/value pairs private; its one public lookup stands in.
                String[] pairs = {"charset", headers.parameter("charset")};
                // With two entries and a step of 2 the progression from 0 to 1 ends at 0, so the
                // loop below inspects only the first pair.
                int last = IntProgression.Companion.fromClosedRange(0, pairs.length - 1, 2).getLast();
                if (last >= 0) {
                    int index = 0;
                    // Parameters are stored as name/value pairs.
                    while (true) {
                        // Names match case-insensitively, so "Charset" or "CHARSET" is found too.
                        if (StringsKt.equals(pairs[index], "charset", true)) {
                            charsetName = pairs[index + 1];
                            break;
                        }
                        if (index == last) {
                            break;
                        }
                        index += 2;
                    }
                }
                if (charsetName != null) {
                    try {
                        // UnsupportedCharsetException and IllegalCharsetNameException both extend
                        // IllegalArgumentException, so an unknown or malformed name falls back to
                        // UTF-8.
                        charset = Charset.forName(charsetName);
                    } catch (IllegalArgumentException ignored) {
                    }
                }
                if (charset == null) {
                    charset = Charsets.UTF_8;
                }
            }
            // Util.readBomAsCharset skips a leading byte order mark and returns the charset it
            // implies, or the charset passed in when there is none.
            result = source.readString(Util.readBomAsCharset(source, charset));
        } catch (Throwable th) {
            try {
                throw th;
            } catch (Throwable rethrown) {
                // Closes the source before the failure propagates; a failure while closing is
                // attached to the original as suppressed instead of replacing it.
                try { source.close(); } catch (Throwable closeFailure) { th.addSuppressed(closeFailure); }
                throw rethrown;
            }
        }
        // Reached only after a successful read, so each path closes the source once.
        source.close();
        return result;
    }
}
