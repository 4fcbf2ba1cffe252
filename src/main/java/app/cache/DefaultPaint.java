package app.cache;

import android.graphics.Paint;

/**
 * A single Paint instance is shared by all callers, so any change to it affects every user.
 */
public abstract class DefaultPaint {
    // Anti-aliased paint with bitmap filtering.
    public static final Paint defaultPaint = new Paint(3);
}
