/*
 * Adds no state to ImageSource.Metadata; an instance only marks its type.
 */
package app.cache;

public final class EmptyMediaType extends coil.decode.ImageSource.Metadata {
}
