/*
 * Immutable snapshot of bytes processed and the channel, movie and series counts reported while a
 * catalog is built, with value equality over all four fields.
 */
package app.catalogcache;

/** Totais reportados durante a montagem. */
public final class ProgressTotals {
    public final long bytes;
    public final int canais;
    public final int filmes;
    public final int series;
    public ProgressTotals(long bytes, int canais, int filmes, int series) {
        this.bytes = bytes; this.canais = canais; this.filmes = filmes; this.series = series;
    }

    @Override
    public final boolean equals(Object p0) {
        if (this == p0) {
            return true;
        } else if (!(p0 instanceof ProgressTotals)) {
            return false;
        } else {
            ProgressTotals other = (ProgressTotals) p0;
            long bytes = this.bytes;
            // Bytes are compared first; any differing field returns false, and only a match on all
            // four returns true.
            if (bytes != other.bytes) {
                return false;
            } else if (this.canais != other.canais) {
                return false;
            } else if (this.filmes != other.filmes) {
                return false;
            } else {
                return this.series == other.series;
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = Long.hashCode(this.bytes);
        // Chains the fields with 31, letting int arithmetic wrap on overflow; for bytes 0, canais
        // 1, filmes 2, series 3 this gives ((0*31+1)*31+2)*31+3 = 1026.
        return ((result * 31 + this.canais) * 31 + this.filmes) * 31 + this.series;
    }

    @Override
    public final String toString() {
        return "Progresso(bytes=" + this.bytes + ", canais=" + this.canais + ", filmes=" + this.filmes + ", series=" + this.series + ')';
    }
}
