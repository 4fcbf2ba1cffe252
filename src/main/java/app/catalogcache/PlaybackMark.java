/*
 * Holds an item's playback position, duration, finished flag and timestamp as an immutable value
 * compared field by field. The constructor takes quando before terminou, unlike the field order,
 * so callers must pass arguments in the constructor's order.
 */
package app.catalogcache;

/** Marca de reprodução (posição/duração) de um item (o "quanto já vi"). */
public final class PlaybackMark {
    public final long posicaoMs;
    public final long duracaoMs;
    public final boolean terminou;
    public final long quando;
    public PlaybackMark(long posicaoMs, long duracaoMs, long quando, boolean terminou) {
        this.posicaoMs = posicaoMs; this.duracaoMs = duracaoMs; this.terminou = terminou; this.quando = quando;
    }

    @Override
    public final boolean equals(Object p0) {
        if (this == p0) {
            return true;
        } else if (!(p0 instanceof PlaybackMark)) {
            return false;
        } else {
            PlaybackMark other = (PlaybackMark) p0;
            long position = this.posicaoMs;
            if (position != other.posicaoMs) {
                return false;
            } else if (this.duracaoMs != other.duracaoMs) {
                return false;
            } else if (this.terminou != other.terminou) {
                return false;
            } else {
                return this.quando == other.quando;
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = Long.hashCode(this.posicaoMs);
        int part = Long.hashCode(this.duracaoMs);
        // Follows the usual 31-multiplier chain: the running result is multiplied by 31 before
        // each next field's hash is added.
        result = (result * 31 + part) * 31;
        int finished;
        // 1231 and 1237 are what Boolean.hashCode returns for true and false, so the flag hashes
        // exactly as a Boolean would.
        if (this.terminou) {
            finished = 1231;
        } else {
            finished = 1237;
        }

        result = (result + finished) * 31;
        part = Long.hashCode(this.quando);
        return result + part;
    }

    @Override
    public final String toString() {
        return "Marca(posicaoMs=" + this.posicaoMs + ", duracaoMs=" + this.duracaoMs + ", terminou=" + this.terminou + ", quando=" + this.quando + ')';
    }
}
