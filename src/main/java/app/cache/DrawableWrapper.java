/*
 * Immutable pair of a bitmap drawable and a flag recording whether it came from a cache, with
 * value equality over both fields.
 */
package app.cache;

import android.graphics.drawable.BitmapDrawable;

public final class DrawableWrapper {
    public final BitmapDrawable drawable;
    public final boolean fromCache;

    public DrawableWrapper(BitmapDrawable bitmapDrawable, boolean fromCache) {
        this.drawable = bitmapDrawable;
        this.fromCache = fromCache;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DrawableWrapper)) {
            return false;
        }
        DrawableWrapper drawableWrapper = (DrawableWrapper) obj;
        // Two wrappers are equal only when the drawables are equal and the flags match.
        return this.drawable.equals(drawableWrapper.drawable) && this.fromCache == drawableWrapper.fromCache;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so a drawable
        // hash of 10 gives 10 * 31 + 1231 = 1541 when fromCache is true.
        return this.drawable.hashCode() * 31 + (this.fromCache ? 1231 : 1237);
    }
}
