/*
 * Turns the JSON text of a watched entry back into a Watched, filling each missing key with the
 * default that optString, optBoolean or optLong gives.
 */
package app.catalogcache;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads back what {@link Watched#toJson()} wrote (a "vis_" entry or the player's "visto" extra). */
public final class WatchedParser {
    private WatchedParser() {
    }

    /** Null for a missing or broken text; absent texts come back empty and a blank cover as null. */
    public static Watched parse(String json) {
        if (json == null || json.isBlank()) {
            return null;
        }
        try {
            JSONObject o = new JSONObject(json);
            String capa = o.optString("capa", "");
            // A missing adulto reads as false and a missing lista as 0. The arguments follow the
            // order of Watched's constructor, so a swap would silently mix fields.
            return new Watched(o.optString("tipo", ""), o.optString("id", ""), o.optString("nome", ""),
                    capa.isBlank() ? null : capa, o.optString("categoria", ""), o.optBoolean("adulto"),
                    o.optLong("lista"), o.optString("temporada", ""), o.optString("numero", ""),
                    o.optString("episodio", ""), o.optString("url", ""));
        } catch (JSONException e) {
            return null;
        }
    }
}
