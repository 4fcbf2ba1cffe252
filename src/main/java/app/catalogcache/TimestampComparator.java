/*
 * Orders string keys by the quando_ timestamp stored in PlayerPrefs for each key's suffix after
 * its last '_', oldest first.
 */
package app.catalogcache;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.text.StringsKt;

/** Ordena chaves pela marca "quando_" gravada para o trecho depois do último '_'. */
public final class TimestampComparator implements Comparator {
    public final PlayerPrefs playerPrefs;

    public TimestampComparator(PlayerPrefs playerPrefs) {
        this.playerPrefs = playerPrefs;
    }

    @Override
    public final int compare(Object first, Object second) {
        String a = (String) first;
        PlayerPrefs prefs = this.playerPrefs;
        // E.g. pos_123 looks up quando_123; a key without '_' is used whole, and a missing
        // timestamp counts as 0.
        Long timeA = Long.valueOf(prefs.prefs.getLong("quando_".concat(StringsKt.substringAfterLast(a, '_', a)), 0L));
        String b = (String) second;
        return ComparisonsKt.compareValues(timeA, Long.valueOf(prefs.prefs.getLong("quando_".concat(StringsKt.substringAfterLast(b, '_', b)), 0L)));
    }
}
