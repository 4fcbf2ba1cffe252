package app.cache;

/**
 * Holds only a length in addition to its superclass.
 */
public final class SizedMediaType extends v1.l_2 {
    public final int length;

    public SizedMediaType(int length) {
        this.length = length;
    }
}
