/*
 * Holds one watched title or episode as an immutable value with data-class equality, hash and
 * toString, and serialises it to a JSON object string with Portuguese keys. ListMatchFilter and
 * Transform read it through ContinuePoint.visto, filtering on adult, listId, type and streamUrl,
 * and keying on type and itemId.
 */
package app.catalogcache;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

/** Um título assistido. */
public final class Watched {
    public final boolean adult;
    public final String categoryId;
    public final String cover;
    public final String episodeTitle;
    public final String itemId;
    public final long listId;
    public final String name;
    public final String number;
    public final String season;
    public final String streamUrl;
    public final String type;

    /**
     * Stores the arguments as given; only cover may be null, since hashCode calls hashCode on
     * every other string field.
     */
    public Watched(String type, String itemId, String name, String cover, String categoryId, boolean adult, long listId, String season, String number, String episodeTitle, String streamUrl) {
        this.type = type;
        this.itemId = itemId;
        this.name = name;
        this.cover = cover;
        this.categoryId = categoryId;
        this.adult = adult;
        this.listId = listId;
        this.season = season;
        this.number = number;
        this.episodeTitle = episodeTitle;
        this.streamUrl = streamUrl;
    }

    /**
     * Keys are written in field order, and a null cover is written as an empty string.
     */
    public final String toJson() {
        try {
            JSONObject json = new JSONObject();
            json.put("tipo", this.type);
            json.put("id", this.itemId);
            json.put("nome", this.name);
            String coverValue = this.cover;
            if (coverValue == null) {
                coverValue = "";
            }
            json.put("capa", coverValue);
            json.put("categoria", this.categoryId);
            json.put("adulto", this.adult);
            json.put("lista", this.listId);
            json.put("temporada", this.season);
            json.put("numero", this.number);
            json.put("episodio", this.episodeTitle);
            json.put("url", this.streamUrl);
            String string = json.toString();
            return string;
        } catch (Throwable thrown) {
            // JSONObject.put declares a checked JSONException that this method does not declare;
            // the throwable reaches the caller as it is.
            throw rethrow(thrown);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Watched)) {
            return false;
        }
        Watched watched = (Watched) other;
        // All eleven fields are compared, and areEqual lets two null covers match.
        if (!Intrinsics.areEqual(this.type, watched.type) || !Intrinsics.areEqual(this.itemId, watched.itemId) || !Intrinsics.areEqual(this.name, watched.name) || !Intrinsics.areEqual(this.cover, watched.cover) || !Intrinsics.areEqual(this.categoryId, watched.categoryId) || this.adult != watched.adult || this.listId != watched.listId || !Intrinsics.areEqual(this.season, watched.season) || !Intrinsics.areEqual(this.number, watched.number) || !Intrinsics.areEqual(this.episodeTitle, watched.episodeTitle) || !Intrinsics.areEqual(this.streamUrl, watched.streamUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order as h*31 + field; a null cover adds 0, adult adds
        // 1231 or 1237 like Boolean.hashCode, and listId folds its 64 bits by XOR of its high and
        // low halves.
        int hash = hashStep(hashStep(this.type.hashCode() * 31, 31, this.itemId), 31, this.name);
        String coverValue = this.cover;
        int hash2 = hashStep((hash + (coverValue == null ? 0 : coverValue.hashCode())) * 31, 31, this.categoryId) + (this.adult ? 1231 : 1237);
        long list = this.listId;
        // The hash of streamUrl is added last, with no final multiply by 31, matching the
        // data-class pattern.
        return this.streamUrl.hashCode() + hashStep(hashStep(hashStep((hash2 * 31 + (int) (list ^ (list >>> 32))) * 31, 31, this.season), 31, this.number), 31, this.episodeTitle);
    }

    @Override
    public final String toString() {
        // The labels are Portuguese, e.g. Visto for the type and tituloEpisodio for episodeTitle.
        return "Visto(tipo=" + this.type + ", id=" + this.itemId + ", nome=" + this.name + ", capa=" + this.cover + ", categoriaId=" + this.categoryId + ", adulto=" + this.adult + ", listaId=" + this.listId + ", temporada=" + this.season + ", numero=" + this.number + ", tituloEpisodio=" + this.episodeTitle + ", url=" + this.streamUrl + ")";
    }

    // Relança a exceção original sem embrulhá-la nem declará-la.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the caller needs no throws
        // clause; the declared return value is never produced.
        throw (T) thrown;
    }

    // (a + s.hashCode()) * m, the step of a data-class hashCode.
    private static int hashStep(int a, int m, String s) {
        return (a + s.hashCode()) * m;
    }
}
