/*
 * Reads and writes player settings in the private SharedPreferences file "player". Most getters
 * let a panel key (prefixed painel_) override the user's own key, which in turn has a built-in
 * default; the setters write only user keys, so a panel value keeps winning. Adult access combines
 * the stored mode with the session token in ListState, and playback progress is kept per stream
 * URL.
 */
package app.catalogcache;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

/** As preferências do player, guardadas no SharedPreferences "player". */
public final class PlayerPrefs {
    /**
     * The only accepted adult modes; setAdultMode ignores anything else, and getAdultMode falls
     * back when the stored value is not one of them.
     */
    public static final List adultModes = CollectionsKt.listOf(new String[]{"desligado", "pin", "esconder"});
    public final SharedPreferences prefs;
    /** The same store, under the name most screens read it by. */
    public final SharedPreferences preferences;

    public PlayerPrefs(Context ctx) {
        this.prefs = ctx.getSharedPreferences("player", Context.MODE_PRIVATE);
        this.preferences = this.prefs;
    }

    /**
     * Clears only the session token, which makes hasSession false and, while adult content is
     * enabled, isPinLocked true.
     */
    public static void clearSession() {
        JSONObject json = ListState.json;
        ListState.session = null;
    }

    public final boolean toggleFavorite(String chave) {
        Set set = getFavorites();
        // Works on a copy so the set returned by the store is not modified in place; it returns
        // true when the key was added and false when it was removed.
        Set mutable = new LinkedHashSet(set);
        boolean added = !mutable.contains(chave);
        if (added) {
            mutable.add(chave);
        } else {
            mutable.remove(chave);
        }
        this.prefs.edit().putStringSet("favoritos", mutable).apply();
        return added;
    }

    public final void setAdultMode(String modo, boolean fromPanel) {
        if (!adultModes.contains(modo)) {
            return;
        }
        SharedPreferences sharedPreferences = this.prefs;
        // Also records when and by whom the mode changed, and removes bloq_adulto and
        // painel_adulto so the legacy boolean no longer feeds the fallback in getAdultMode.
        sharedPreferences.edit().putString("adulto_modo", modo).putLong("adulto_mudado_em", System.currentTimeMillis()).putString("adulto_mudado_por", fromPanel ? "painel" : "cliente").remove("bloq_adulto").remove("painel_adulto").apply();
    }

    public final boolean isFavorite(String chave) {
        return getFavorites().contains(chave);
    }

    public final long pinWaitMillis() {
        long waitUntil = this.prefs.getLong("pin_espera_ate", 0L);
        // A stored value of zero or less means no wait is in force.
        if (waitUntil <= 0) {
            return 0L;
        }
        long remaining = waitUntil - SystemClock.elapsedRealtime();
        // A deadline already passed, or more than 60 000 ms ahead on the elapsedRealtime clock, is
        // removed and reported as no wait; e.g. 90 000 ms remaining returns 0.
        if (remaining <= 0 || remaining > 60000) {
            this.prefs.edit().remove("pin_espera_ate").apply();
            return 0L;
        }
        return remaining;
    }

    public final Set getFavorites() {
        Set set = SetsKt.emptySet();
        Set stringSet = this.prefs.getStringSet("favoritos", set);
        if (stringSet == null) {
            return set;
        }
        return stringSet;
    }

    public final boolean isPinLocked() {
        return isAdultEnabled() && !hasSession();
    }

    public final boolean hasSession() {
        // Without adult content enabled a session never counts, even when a token is stored.
        if (isAdultEnabled()) {
            JSONObject json = ListState.json;
            if (ListState.session != null) {
                return true;
            }
        }
        return false;
    }

    public final int getLiveDelay() {
        String string = this.prefs.getString("painel_anti", null);
        // A panel value of ligado forces 40 and desligado forces 0; anything else uses the user's
        // atraso_vivo, default 40.
        return Intrinsics.areEqual(string, "ligado") ? 40 : Intrinsics.areEqual(string, "desligado") ? 0 : this.prefs.getInt("atraso_vivo", 40);
    }

    public final String getBufferMode() {
        String rawString = this.prefs.getString("painel_reserva", null);
        if (rawString == null) {
            rawString = this.prefs.getString("buffer", "auto");
            if (rawString == null) {
                return "auto";
            }
        }
        return rawString;
    }

    public final int getColumns() {
        int i = this.prefs.getInt("painel_colunas", 0);
        // A panel value counts only in the range 3 to 7; e.g. 8, or the default 0, falls back to
        // the user's colunas, default 5.
        return (3 <= i && i < 8) ? this.prefs.getInt("painel_colunas", 0) : this.prefs.getInt("colunas", 5);
    }

    public final boolean isAdultEnabled() {
        return !getAdultMode().equals("desligado");
    }

    public final String getFormat() {
        String string = this.prefs.getString("painel_anti", null);
        if (Intrinsics.areEqual(string, "ligado")) {
            return "m3u8";
        }
        if (Intrinsics.areEqual(string, "desligado")) {
            return "ts";
        }
        String format = this.prefs.getString("formato", "m3u8");
        if (format == null) {
            return "m3u8";
        }
        return format;
    }

    public final int getCacheHours() {
        // Any panel value of 0 or more wins, so a panel 0 overrides the user setting; -1 marks the
        // panel value as absent.
        return this.prefs.getInt("painel_cache", -1) >= 0 ? this.prefs.getInt("painel_cache", -1) : this.prefs.getInt("cache_horas", 24);
    }

    public final long getListId() {
        return this.prefs.getLong("lista", 0L);
    }

    public final String getAdultMode() {
        String string = this.prefs.getString("adulto_modo", null);
        List list = adultModes;
        if (string == null || !list.contains(string)) {
            string = null;
        }
        // A missing or unknown mode falls back to the legacy bloq_adulto boolean: true maps to
        // esconder, and false or absent maps to desligado.
        return string == null ? this.prefs.getBoolean("bloq_adulto", false) ? "esconder" : "desligado" : string;
    }

    public final String getPin() {
        return this.prefs.getString("pin", null);
    }

    public final boolean isPreviewEnabled() {
        String string = this.prefs.getString("painel_previa", null);
        // A panel value of ligada or desligada decides outright; otherwise the user's previa is
        // used, default true.
        return Intrinsics.areEqual(string, "ligada") ? true : Intrinsics.areEqual(string, "desligada") ? false : this.prefs.getBoolean("previa", true);
    }

    public final String getHomeScreen() {
        String rawString = this.prefs.getString("painel_tela_inicial", null);
        if (rawString == null) {
            rawString = this.prefs.getString("tela_inicial", "capas");
            if (rawString == null) {
                return "capas";
            }
        }
        return rawString;
    }

    public final PlaybackMark loadProgress(String url) {
        // Keys are built from the URL's hashCode, e.g. pos_<hash>, dur_<hash>, fim_<hash> and
        // quando_<hash>; TimestampComparator reads the same quando_ keys.
        int hash = url.hashCode();
        String positionKey = "pos_" + hash;
        long position = this.prefs.getLong(positionKey, 0L);
        long duration = this.prefs.getLong("dur_" + hash, 0L);
        // Finished is the presence of the fim_ key, whatever value it holds.
        boolean finished = this.prefs.contains("fim_" + hash);
        long savedAt = this.prefs.getLong("quando_" + hash, 0L);
        return new PlaybackMark(position, duration, savedAt, finished);
    }

    public final void setPin(String pin) {
        this.prefs.edit().putString("pin", pin).apply();
    }

    /**
     * The live mode the user picks: anti-travamento plays HLS ("m3u8") with the 40 s live delay,
     * direct plays MPEG-TS ("ts") with none. A panel "painel_anti" still wins (getFormat, getLiveDelay).
     */
    public final void setLiveFormat(boolean antiTravamento) {
        this.prefs.edit().putString("formato", antiTravamento ? "m3u8" : "ts").putInt("atraso_vivo", antiTravamento ? 40 : 0).apply();
    }
}
