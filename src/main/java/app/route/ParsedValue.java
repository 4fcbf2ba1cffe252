package app.route;

import A1.D_2;
import A1.h_2;
import A1.j;

import app.cache.n_2;

import app.route.p_2;
import app.route.q_2;

import java.util.regex.Pattern;

/**
 * Variant 0 holds a ready q_2 in value; any other variant holds text that e() parses on each call.
 */
public final class ParsedValue extends n_2 {
    public final int variant;
    public final j source;
    public final long timeMillis;
    public final Object value;

    public ParsedValue(Object value, long timeMillis, j source, int variant) {
        this.variant = variant;
        this.value = value;
        this.timeMillis = timeMillis;
        this.source = source;
    }

    @Override
    public final long c() {
        // Both branches return the same field, so the variant does not change this result.
        switch (this.variant) {
            case 0:
                return this.timeMillis;
            default:
                return this.timeMillis;
        }
    }

    @Override
    public final q_2 e() {
        Object object = this.value;
        switch (this.variant) {
            case 0:
                return (q_2) object;
            default:
                {
                    // The value is kept as text here; a malformed one yields null
                    q_2 parsed = null;
                    String string = (String) object;
                    if (string != null) {
                        Pattern pattern = q_2.c;
                        try {
                            // A parse failure is swallowed, so callers must handle null rather
                            // than an exception.
                            parsed = p_2.e(string);
                        } catch (IllegalArgumentException unused) {
                        }
                    }
                    return parsed;
                }
        }
    }

    @Override
    public final j m() {
        switch (this.variant) {
            case 0:
                // The source must match the variant's type, or this cast throws
                // ClassCastException.
                return (h_2) this.source;
            default:
                return (D_2) this.source;
        }
    }
}
