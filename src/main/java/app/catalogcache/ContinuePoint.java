/*
 * Pairs a watched item with its playback mark as an immutable value whose equality and hash both
 * depend on exactly these two fields.
 */
package app.catalogcache;

import kotlin.jvm.internal.Intrinsics;

/** Onde retomar um item já visto. */
public final class ContinuePoint {
    public final Watched visto;
    public final PlaybackMark marca;
    public ContinuePoint(Watched visto, PlaybackMark marca) {
        this.visto = visto; this.marca = marca;
    }

    @Override
    public final boolean equals(Object p0) {
        if (this == p0) {
            return true;
        } else if (!(p0 instanceof ContinuePoint)) {
            return false;
        } else {
            ContinuePoint other = (ContinuePoint) p0;
            if (!Intrinsics.areEqual(this.visto, other.visto)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.marca, other.marca);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes as visto * 31 + marca; both fields must be non-null here, since
        // hashCode is called on each directly, while equals tolerates nulls through
        // Intrinsics.areEqual.
        return this.visto.hashCode() * 31 + this.marca.hashCode();
    }

    @Override
    public final String toString() {
        return "Continuar(visto=" + this.visto + ", marca=" + this.marca + ')';
    }
}
