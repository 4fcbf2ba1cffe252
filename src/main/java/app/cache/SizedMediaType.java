/*
 * Metadata subclass carrying one int length fixed at construction.
 */
package app.cache;

public final class SizedMediaType extends coil.decode.ImageSource.Metadata {
    public final int length;

    public SizedMediaType(int length) {
        this.length = length;
    }
}
