package app.storage;

import android.content.Context;

import java.io.File;

import app.catalogcache.PlayerPrefs;

/**
 * The catalogue kept on the device: one "miva-cache-2" line file per section and list, under
 * filesDir/catalogo.
 */
public final class CacheStore {
    public final File dir;
    public final PlayerPrefs prefs;

    public CacheStore(Context ctx) {
        this.dir = new File(ctx.getFilesDir(), "catalogo");
        this.prefs = new PlayerPrefs(ctx);
    }

    /** Forgets every stored catalogue. */
    public final void clear() {
        File[] files = this.dir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }

    /**
     * The defaults of this version: live streams as m3u8 with the 40 s live delay. The stored
     * catalogue holds stream URLs of the old format, so it goes too.
     */
    public final void aplicarPadroes() {
        this.prefs.prefs.edit().putString("formato", "m3u8").putInt("atraso_vivo", 40).apply();
        clear();
    }
}
