package app.catalogcache;

import java.util.Comparator;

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
        Long timeA = Long.valueOf(prefs.prefs.getLong("quando_".concat(a1.i_2.H0(a, '_', a)), 0L));
        String b = (String) obj2;
        return v1.d_2.c(timeA, Long.valueOf(prefs.prefs.getLong("quando_".concat(a1.i_2.H0(b, '_', b)), 0L)));
    }
}
