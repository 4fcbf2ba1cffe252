package app.catalogcache;

import android.content.Context;

/** The cache's view of the player settings. */
public final class CacheSettings {
    private final PlayerPrefs prefs;

    public CacheSettings(Context context) {
        this.prefs = new PlayerPrefs(context);
    }

    public int cacheHours() {
        return prefs.getCacheHours();
    }
}
