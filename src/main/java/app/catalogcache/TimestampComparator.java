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
    public final int compare(Object obj, Object obj2) {
        String a = (String) obj;
        PlayerPrefs prefs = this.playerPrefs;
        // Timestamps are read on every comparison, and a key with no stored "quando_" entry reads
        // as 0.
        Long timeA = Long.valueOf(prefs.prefs.getLong("quando_".concat(StringsKt.substringAfterLast(a, '_', a)), 0L));
        String b = (String) obj2;
        return ComparisonsKt.compareValues(timeA, Long.valueOf(prefs.prefs.getLong("quando_".concat(StringsKt.substringAfterLast(b, '_', b)), 0L)));
    }
}
