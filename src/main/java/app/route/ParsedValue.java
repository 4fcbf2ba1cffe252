package app.route;

import okio.Buffer;
import okio.BufferedSource;
import okhttp3.MediaType;

import okhttp3.ResponseBody;


import java.util.regex.Pattern;

/**
 * Variant 0 holds a ready MediaType in value; any other variant holds text that contentType() parses on each call.
 */
public final class ParsedValue extends ResponseBody {
    public final int variant;
    public final BufferedSource source;
    public final long timeMillis;
    public final Object value;

    public ParsedValue(Object value, long timeMillis, BufferedSource source, int variant) {
        this.variant = variant;
        this.value = value;
        this.timeMillis = timeMillis;
        this.source = source;
    }

    @Override
    public final long contentLength() {
        // Both branches return the same field, so the variant does not change this result.
        switch (this.variant) {
            case 0:
                return this.timeMillis;
            default:
                return this.timeMillis;
        }
    }

    @Override
    public final MediaType contentType() {
        Object object = this.value;
        switch (this.variant) {
            case 0:
                return (MediaType) object;
            default:
                {
                    // The value is kept as text here; a malformed one yields null
                    MediaType parsed = null;
                    String string = (String) object;
                    if (string != null) {
                        Pattern pattern = null; // MediaType keeps its parameter pattern private
                        try {
                            // A parse failure is swallowed, so callers must handle null rather
                            // than an exception.
                            parsed = MediaType.get(string);
                        } catch (IllegalArgumentException unused) {
                        }
                    }
                    return parsed;
                }
        }
    }

    @Override
    public final BufferedSource source() {
        switch (this.variant) {
            case 0:
                // The source must match the variant's type, or this cast throws
                // ClassCastException.
                return (Buffer) this.source;
            default:
                return this.source;
        }
    }
}
