/*
 * Builds, stores and serves the home screen's release shelves for movies and series, keyed by a
 * section name and a list id. refreshMovies and refreshSeries pair each provider item with its
 * adult flag. They then choose a release category through pickReleaseCategory and
 * tryCategoryMovies, or fall back to a date-ordered range from hasEnoughDates and buildRange, and
 * hand the result to persist, which fills memoryCache and a JSON file named by cacheFile. load and
 * loadFilteredItems read that back, memory before disk, while shouldRefresh decides whether a new
 * fetch is due. All shared state lives in static concurrent maps and synchronized sets keyed by
 * cacheKey, so every step must use the same str and j2.
 */
package app.catalogcache;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.Charsets;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;


import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.jalralia.player.api.Categoria;
import net.jalralia.player.api.Filme;
import net.jalralia.player.api.FonteKt;
import net.jalralia.player.api.Serie;
import net.jalralia.player.ui.InicioActivity;


import kotlinx.coroutines.CompletableJob;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ReleaseShelf {
    /**
     * Delays in milliseconds: 1, 3 and 10 minutes.
     */
    public static final long[] retryDelays = {60_000L, 180_000L, 600_000L};
    /**
     * Only ever tested against FonteKt.paraBusca output. Whole-word alternatives such as "estreia"
     * or "new releases" match, while the "recem" branch needs no closing boundary, so
     * "recem-chegados" and "recem adicionadas" both match through their prefixes.
     */
    public static final Regex releasePattern = new Regex("\\b(lancamentos?|estreias?|novidades?)\\b|\\brecem[ -]?(adicionad|chegad)|\\bnew releases?\\b");
    /**
     * Only whole-word years from 2000 to 2099 count: "2024" matches, but "1999", "x2024" and
     * "20245" do not.
     */
    public static final Regex yearPattern = new Regex("\\b(20\\d\\d)\\b");
    /**
     * A looser pattern used only to pick names for the log in logSimilarCategories; it never
     * chooses a category.
     */
    public static final Regex recentPattern = new Regex("\\b(novos?|novas?|top|cinema|oscar|destaques?|releases?|semana|recentes?|20\\d\\d)\\b");
    /**
     * Holds a SourceGroup per cacheKey and is filled by load and persist; nothing in this class
     * removes entries, so a value lasts as long as the process.
     */
    public static final ConcurrentHashMap memoryCache = new ConcurrentHashMap();
    /**
     * inFlight and busyKeys hold cacheKey strings; this class only checks membership in them,
     * inside shouldRefresh.
     */
    public static final Set inFlight;
    /**
     * Holds the last fetch time per cacheKey as a SystemClock.elapsedRealtime reading, which
     * shouldRefresh uses for its 60-second gate.
     */
    public static final ConcurrentHashMap lastFetch;
    /**
     * Holds, per cacheKey, the elapsedRealtime deadline before which remainingBackoff reports a
     * positive wait.
     */
    public static final ConcurrentHashMap backoffUntil;
    public static final ConcurrentHashMap<String, Integer> attempts;
    public static final Set busyKeys;
    public static final ConcurrentHashMap<Long, CompletableJob> staging;
    public static volatile Notifier loader;

    static {
        // Collections.synchronizedSet makes each single call, such as contains, lock on the set;
        // the Intrinsics check only asserts that the wrapper is non-null.
        Set setSynchronizedSet = Collections.synchronizedSet(new HashSet());
        Intrinsics.checkNotNullExpressionValue(setSynchronizedSet, "synchronizedSet(...)");
        inFlight = setSynchronizedSet;
        lastFetch = new ConcurrentHashMap();
        backoffUntil = new ConcurrentHashMap();
        attempts = new ConcurrentHashMap();
        Set setSynchronizedSet2 = Collections.synchronizedSet(new HashSet());
        Intrinsics.checkNotNullExpressionValue(setSynchronizedSet2, "synchronizedSet(...)");
        busyKeys = setSynchronizedSet2;
        staging = new ConcurrentHashMap();
    }

    /**
     * Returns the cached shelf for str and j2, or null when neither memory nor a readable file has
     * it.
     */
    public static final SourceGroup load(InicioActivity inicioActivity, String str, long j2) {
        // The memory copy wins over the file, and load never checks age; freshness is decided only
        // in shouldRefresh. A successful disk read is kept in memoryCache so later calls skip the
        // file.
        SourceGroup sourceGroup = (SourceGroup) memoryCache.get(cacheKey(str, j2));
        if (sourceGroup != null) {
            return sourceGroup;
        }
        try {
            // Any failure from here on, such as an unreadable file or malformed JSON, is caught
            // below and treated like a missing file; the file itself is left in place.
            File fileCacheFile = cacheFile(inicioActivity, str, j2);
            if (!fileCacheFile.exists()) {
                return null;
            }
            JSONObject jSONObject = new JSONObject(FilesKt.readText(fileCacheFile, Charsets.UTF_8));
            // Files without "origem" are read as "datas".
            String strOptString = jSONObject.optString("origem", "datas");
            // A file without an "itens" array loads as an empty list rather than null, so it still
            // counts as cached.
            JSONArray jSONArray = jSONObject.optJSONArray("itens");
            if (jSONArray == null) {
                jSONArray = new JSONArray();
            }
            ArrayList arrayList = new ArrayList();
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObjectOptJSONObject = jSONArray.optJSONObject(i);
                CatalogItem item = null;
                // Entries that are not JSON objects are dropped instead of failing the whole list.
                if (jSONObjectOptJSONObject != null) {
                    // optString yields an empty string for a missing id, nome, categoria or url,
                    // so a partly filled entry still becomes an item. A blank capa turns back into
                    // null, which undoes persist writing a null cover as an empty string.
                    String strOptString2 = jSONObjectOptJSONObject.optString("id");
                    Intrinsics.checkNotNullExpressionValue(strOptString2, "optString(...)");
                    String strOptString3 = jSONObjectOptJSONObject.optString("nome");
                    Intrinsics.checkNotNullExpressionValue(strOptString3, "optString(...)");
                    String strOptString4 = jSONObjectOptJSONObject.optString("capa");
                    if (StringsKt.isBlank(strOptString4)) {
                        strOptString4 = null;
                    }
                    String strOptString5 = jSONObjectOptJSONObject.optString("categoria");
                    Intrinsics.checkNotNullExpressionValue(strOptString5, "optString(...)");
                    String strOptString6 = jSONObjectOptJSONObject.optString("url");
                    Intrinsics.checkNotNullExpressionValue(strOptString6, "optString(...)");
                    item = new CatalogItem(strOptString2, strOptString3, strOptString4, strOptString5, strOptString6, jSONObjectOptJSONObject.optLong("adicionado"));
                }
                if (item != null) {
                    arrayList.add(item);
                }
            }
            Intrinsics.checkNotNull(strOptString);
            SourceGroup sourceGroup2 = new SourceGroup(strOptString, arrayList);
            // Only a fully parsed file reaches memoryCache; an exception above skips this put.
            memoryCache.put(cacheKey(str, j2), sourceGroup2);
            return sourceGroup2;
        } catch (Throwable unused) {
            return null;
        }
    }

    /**
     * Returns the category whose searchable name matches releasePattern, preferring the highest
     * year in its raw name. It returns null when no category qualifies or the list is empty.
     */
    public static final Categoria pickReleaseCategory(List list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        ArrayList listP = new ArrayList();
        Iterator it = list.iterator();
        Intrinsics.checkNotNullParameter(it, "iterator");
        int i2 = 0;
        while (it.hasNext()) {
            int i3 = i2 + 1;
            if (i2 < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // Each match keeps its original position so that the tie-break below can favour the
            // earlier category.
            Pair indexed = new Pair(i2, it.next());
            Categoria categoria = (Categoria) indexed.getSecond();
            // Hidden categories are excluded before matching. The pattern is tested against
            // FonteKt.paraBusca of the name, not the raw name.
            if (!ContentFilter.isHidden(categoria.getNome())) {
                String strParaBusca = FonteKt.paraBusca(categoria.getNome());
                Regex pattern = releasePattern;
                pattern.getClass();
                Intrinsics.checkNotNullParameter(strParaBusca, "input");
                if (pattern.containsMatchIn(strParaBusca)) {
                    listP.add(indexed);
                }
            }
            i2 = i3;
        }
        // The highest year in the name wins; on a tie the earlier category is kept
        Iterator it2 = listP.iterator();
        Object best;
        if (!it2.hasNext()) {
            best = null;
        } else {
            best = it2.next();
            while (it2.hasNext()) {
                Object next = it2.next();
                // maxYear returns 0 for names with no 20xx year. Any named year therefore beats
                // none, and the highest year in a name counts, so "Lancamentos 2023 2025" scores
                // 2025.
                int cmp = Integer.compare(maxYear(((Categoria) ((Pair) best).getSecond()).getNome()), maxYear(((Categoria) ((Pair) next).getSecond()).getNome()));
                if (cmp == 0) {
                    // cmp compares next's position with best's. next always comes later, so a tie
                    // gives a positive cmp and best is kept. With matches at positions 0, 3 and 5
                    // scoring years 0, 2024 and 2024, position 3 replaces position 0 and then
                    // survives the tie with position 5.
                    cmp = Integer.compare((Integer) ((Pair) next).getFirst(), (Integer) ((Pair) best).getFirst());
                }
                if (cmp < 0) {
                    best = next;
                }
            }
        }
        Pair bestEntry = (Pair) best;
        if (bestEntry != null) {
            return (Categoria) bestEntry.getSecond();
        }
        return null;
    }

    /**
     * Turns (item, adult flag) pairs into at most 30 shelf items, looking up each item's category
     * name by id in linkedHashMap. z2 chooses between date order and the input order.
     */
    public static final List buildRange(ArrayList list, LinkedHashMap linkedHashMap, boolean z2) {
        Sequence entries = CollectionsKt.asSequence(list);
        // Kept: entries not marked adult whose category name is not hidden.
        Function1<Pair, Boolean> shown = entry -> {
            String categoria = (String) linkedHashMap.get(((CatalogItem) entry.getFirst()).categoryId);
            return !((Boolean) entry.getSecond()) && !ContentFilter.isHidden(categoria == null ? "" : categoria);
        };
        Sequence filtered = SequencesKt.filter(entries, shown);
        Sequence ordered = filtered;
        if (z2) {
            // Newest first; the sort is stable, so equal dates keep the provider's order.
            Comparator newestFirst = (a, b) -> Long.compare((Long) Transform.entryDate.invoke(b), (Long) Transform.entryDate.invoke(a));
            // Without z2 the input order, which is the provider's, is kept unchanged.
            ordered = SequencesKt.sortedWith(filtered, newestFirst);
        }
        // One entry per stream (or per series), at most 30.
        Sequence items = SequencesKt.map(ordered, Transform.entryItem);
        // Sequences are lazy and distinctBy runs after sorting, so of several entries with the
        // same Transform.itemKey the first in the chosen order is kept. take stops the walk once
        // 30 distinct items are found.
        return SequencesKt.toList(SequencesKt.take(SequencesKt.distinctBy(items, Transform.itemKey), 30));
    }

    public static final File cacheFile(Context context, String str, long j2) {
        // The file name uses the same str and j2 as cacheKey, so each memory entry corresponds to
        // exactly one file.
        return new File(context.getFilesDir(), "conteudo_vitrine2_" + str + "_" + j2 + ".json");
    }

    /**
     * Example: "filmes" and list 42 give "filmes_42". The same key addresses memoryCache,
     * lastFetch, backoffUntil, inFlight and busyKeys.
     */
    public static final String cacheKey(String str, long j2) {
        return str + "_" + j2;
    }

    // True when at least half of the entries carry a date and there are at least i2 distinct dates
    public static final boolean hasEnoughDates(ArrayList list, int i2) {
        // An empty list never qualifies, so no range is built from it.
        if (list.isEmpty()) {
            return false;
        }
        int i3 = 0;
        for (Pair entry : (ArrayList<Pair>) list) {
            CatalogItem item = (CatalogItem) entry.getFirst();
            // An addedAt of 0 or below counts as undated. load turns a missing field into 0
            // through optLong.
            if (item.addedAt > 0L && (i3 = i3 + 1) < 0) {
                throw new ArithmeticException("Count overflow has happened.");
            }
        }
        Sequence entries = CollectionsKt.asSequence(list);
        Sequence dates = SequencesKt.map(entries, Transform.entryDate);
        Sequence dated = SequencesKt.filter(dates, Transform.positive);
        // Distinct dates, counted up to i2.
        Iterator it = SequencesKt.take(SequencesKt.distinct(dated), i2).iterator();
        int i4 = 0;
        while (it.hasNext()) {
            it.next();
            i4++;
            if (i4 < 0) {
                throw new ArithmeticException("Count overflow has happened.");
            }
        }
        // At least half the entries must be dated. With 20 entries, 10 dated passes (10 * 2 >= 20)
        // but 9 fails.
        return i3 * 2 >= list.size() && i4 >= i2;
    }

    /**
     * Rebuilds the movie shelf for list j2 from the provider's categories and movies and persists
     * it under "filmes". It uses the release category's movies when any survive filtering, and
     * otherwise the newest dated movies.
     */
    public static final void refreshMovies(Context ctx, long j2, List cats, List filmes) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(cats, "cats");
        Intrinsics.checkNotNullParameter(filmes, "filmes");
        // Any Throwable, whether from the provider objects or from persist, ends the refresh
        // silently; callers get neither a result nor an error.
        try {
            // The map capacity never goes below 16, even for few categories.
            int iA0 = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(cats, 10));
            if (iA0 < 16) {
                iA0 = 16;
            }
            // Maps category id to name, which buildRange uses to hide entries by their category's
            // name.
            LinkedHashMap linkedHashMap = new LinkedHashMap(iA0);
            for (Categoria categoria : (List<Categoria>) cats) {
                linkedHashMap.put(categoria.getId(), categoria.getNome());
            }
            ArrayList filmes2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(filmes, 10));
            for (Filme filme : (List<Filme>) filmes) {
                // The movie's adult flag rides along as the pair's second value so that buildRange
                // can drop the movie.
                filmes2.add(new Pair(new CatalogItem(filme.getId(), filme.getNome(), filme.getCapa(), filme.getCategoriaId(), filme.getUrl(), filme.getAdicionado()), filme.getMarcadoAdulto()));
            }
            Categoria categoriaPickReleaseCategory = pickReleaseCategory(cats);
            if (categoriaPickReleaseCategory != null) {
                ArrayList filmes3 = new ArrayList();
                for (Object next : filmes2) {
                    // Only movies whose categoriaId equals the chosen category's id are considered
                    // for the release list.
                    if (Intrinsics.areEqual(((CatalogItem) ((Pair) next).getFirst()).categoryId, categoriaPickReleaseCategory.getId())) {
                        filmes3.add(next);
                    }
                }
                // true means a "categoria" list was already persisted, so returning here keeps the
                // date fallback from overwriting it.
                if (tryCategoryMovies(ctx, j2, linkedHashMap, categoriaPickReleaseCategory, filmes3)) {
                    return;
                }
                // A release category that yields no movies falls through to the date-based list
                // below.
                Log.i("MIVA_LANCAMENTOS", "filmes: a categoria não tem filme que possa aparecer; usando os adicionados recentemente");
            } else {
                // Logging only; the date-based fallback runs the same way either way.
                logSimilarCategories(cats);
            }
            // The fallback needs 10 distinct dates among all movies, the top of tryCategoryMovies'
            // scaled range.
            boolean zHasEnoughDates = hasEnoughDates(filmes2, 10);
            // The "datas" list is persisted even when no range is built. This refreshes the file
            // timestamp, so shouldRefresh waits out cacheHours again.
            List filmes5 = zHasEnoughDates ? buildRange(filmes2, linkedHashMap, true) : CollectionsKt.emptyList();
            Log.i("MIVA_LANCAMENTOS", "filmes: adicionados recentemente — " + (zHasEnoughDates ? filmes5.size() + " na faixa" : "sem datas confiáveis, sem faixa"));
            persist(ctx, "filmes", j2, new SourceGroup("datas", filmes5));
        } catch (Throwable unused) {
        }
    }

    public static final void persist(Context context, String str, long j2, SourceGroup sourceGroup) throws IOException, JSONException {
        // The memory entry is replaced before any disk work. With cacheHours <= 0 nothing is
        // written, yet load still returns this list within the same process. If the write throws,
        // memory already holds the new list.
        memoryCache.put(cacheKey(str, j2), sourceGroup);
        if (new PlayerPrefs(context).getCacheHours() <= 0) {
            return;
        }
        // The keys mirror the ones load reads, so a written file loads back into the same fields.
        JSONArray jSONArray = new JSONArray();
        for (CatalogItem item : (List<CatalogItem>) sourceGroup.items) {
            JSONObject jSONObjectPut = new JSONObject().put("id", item.itemId).put("nome", item.name);
            String str2 = item.cover;
            // A null cover is written as an empty string, because JSONObject.put with a null value
            // removes the key instead of storing it.
            if (str2 == null) {
                str2 = "";
            }
            jSONArray.put(jSONObjectPut.put("capa", str2).put("categoria", item.categoryId).put("url", item.streamUrl).put("adicionado", item.addedAt));
        }
        File fileCacheFile = cacheFile(context, str, j2);
        // origem is stored beside the items so that load can give back whether the list came from
        // a category or from dates.
        String string = new JSONObject().put("origem", sourceGroup.origin).put("itens", jSONArray).toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        // writeText replaces the whole file, and the new modification time is what shouldRefresh
        // measures the cache's age from.
        FilesKt.writeText(fileCacheFile, string, Charsets.UTF_8);
    }

    /**
     * Rebuilds the series shelf. Unlike refreshMovies there is no release-category step, so it
     * always uses the date-based range and saves it under "series" with origin "datas". Errors are
     * swallowed the same way.
     */
    public static final void refreshSeries(Context ctx, long j2, List cats, List series) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(cats, "cats");
        Intrinsics.checkNotNullParameter(series, "series");
        try {
            int iA0 = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(cats, 10));
            if (iA0 < 16) {
                iA0 = 16;
            }
            LinkedHashMap linkedHashMap = new LinkedHashMap(iA0);
            for (Categoria categoria : (List<Categoria>) cats) {
                linkedHashMap.put(categoria.getId(), categoria.getNome());
            }
            ArrayList series2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(series, 10));
            for (Serie serie : (List<Serie>) series) {
                // Series carry no url, so an empty string is stored in its place.
                series2.add(new Pair(new CatalogItem(serie.getId(), serie.getNome(), serie.getCapa(), serie.getCategoriaId(), "", serie.getAdicionado()), serie.getMarcadoAdulto()));
            }
            // Series need 10 distinct dates, like the movie fallback.
            boolean zHasEnoughDates = hasEnoughDates(series2, 10);
            List series3 = zHasEnoughDates ? buildRange(series2, linkedHashMap, true) : CollectionsKt.emptyList();
            Log.i("MIVA_LANCAMENTOS", "séries: atualizadas recentemente — " + (zHasEnoughDates ? series3.size() + " na faixa" : "sem datas confiáveis, sem faixa"));
            persist(ctx, "series", j2, new SourceGroup("datas", series3));
        } catch (Throwable unused) {
        }
    }

    /**
     * Only writes a log line; it returns nothing and changes no shared state.
     */
    public static final void logSimilarCategories(List list) {
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(((Categoria) it.next()).getNome());
        }
        ArrayList arrayList2 = new ArrayList();
        for (Object next : arrayList) {
            String strParaBusca = FonteKt.paraBusca((String) next);
            Regex pattern = recentPattern;
            pattern.getClass();
            Intrinsics.checkNotNullParameter(strParaBusca, "input");
            if (pattern.containsMatchIn(strParaBusca)) {
                arrayList2.add(next);
            }
        }
        // The log lists only names that match recentPattern, as hints for why no release category
        // matched.
        List listO0 = CollectionsKt.take(arrayList2, 10);
        // A limit of -1 means joinToString never truncates; the 10-name cut is done by take above.
        Log.i("MIVA_LANCAMENTOS", "filmes: nenhuma categoria de lançamentos casou (" + list.size() + " categorias). Parecidas: " + (listO0.isEmpty() ? "nenhuma" : CollectionsKt.joinToString(listO0, " / ", "", "", -1, "...", null)));
    }

    public static final long remainingBackoff(String str, long j2) {
        Long l2 = (Long) backoffUntil.get(cacheKey(str, j2));
        if (l2 == null) {
            return 0L;
        }
        // backoffUntil holds an elapsedRealtime deadline. A missing entry or a passed deadline
        // both yield 0.
        long jLongValue = l2.longValue() - SystemClock.elapsedRealtime();
        if (jLongValue >= 0) {
            return jLongValue;
        }
        return 0L;
    }

    /**
     * Answers whether a fetch for str and j2 should start now. The in-memory guards come first,
     * then the file's existence, then its age.
     */
    public static final boolean shouldRefresh(Context context, String str, long j2) {
        Intrinsics.checkNotNullParameter(context, "ctx");
        String strCacheKey = cacheKey(str, j2);
        // A key that is in flight, marked busy or still backing off is never refreshed. This
        // method only reads these structures and never adds the key to them.
        if (inFlight.contains(strCacheKey) || busyKeys.contains(strCacheKey) || remainingBackoff(str, j2) > 0) {
            return false;
        }
        Long l2 = (Long) lastFetch.get(strCacheKey);
        // Even a stale cache is fetched at most once per 60 seconds per key. elapsedRealtime is
        // used so that changes to the device clock neither shorten nor extend this wait.
        if (l2 != null && SystemClock.elapsedRealtime() - l2.longValue() < 60000) {
            return false;
        }
        File fileCacheFile = cacheFile(context, str, j2);
        // No file means a fetch is due, whatever cacheHours says.
        if (!fileCacheFile.exists()) {
            return true;
        }
        int iM = new PlayerPrefs(context).getCacheHours();
        // With cacheHours of 0 or below, persist never writes files, so every call that passes the
        // guards asks for a refresh.
        if (iM <= 0) {
            return true;
        }
        // Staleness is judged by the file's wall-clock modification time against cacheHours. The
        // cast to long matters: as an int, hours * 3,600,000 would overflow from 597 hours on (597
        // * 3,600,000 > 2^31 - 1). With 6 hours the limit is 21,600,000 ms.
        return System.currentTimeMillis() - fileCacheFile.lastModified() > ((long) iM) * 3600000;
    }

    public static final boolean tryCategoryMovies(Context context, long j2, LinkedHashMap linkedHashMap, Categoria categoria, ArrayList list) throws IOException, JSONException {
        // The required number of distinct dates scales with the category size but stays within
        // 2..10. For 3 movies it is 2, for 9 movies 3, and for 60 movies 10.
        boolean zHasEnoughDates = hasEnoughDates(list, Math.min(10, Math.max(2, list.size() / 3)));
        // When dates are too sparse the category is not rejected; its movies keep the provider's
        // order and still go through buildRange's filtering and 30-item cut.
        List filmes = buildRange(list, linkedHashMap, zHasEnoughDates);
        Log.i("MIVA_LANCAMENTOS", "filmes: categoria \"" + categoria.getNome() + "\" — " + list.size() + " filmes, ordem " + (zHasEnoughDates ? "por data" : "do fornecedor") + ", " + filmes.size() + " na faixa");
        // An empty result leaves nothing persisted here. The caller then falls back to the
        // date-based list built from all movies.
        if (filmes.isEmpty()) {
            return false;
        }
        persist(context, "filmes", j2, new SourceGroup("categoria", filmes));
        return true;
    }

    // The same for callers holding a Map and a List (Kotlin's associate and map).
    public static final boolean tryCategoryMovies(Context context, long j2, Map map, Categoria categoria, List list) throws IOException, JSONException {
        // Copies both arguments into the concrete types that the main overload takes.
        return tryCategoryMovies(context, j2, new LinkedHashMap(map), categoria, new ArrayList(list));
    }

    /**
     * Returns null when load finds nothing, and otherwise a new list without hidden names; the
     * cached SourceGroup is left unchanged.
     */
    public static final ArrayList loadFilteredItems(InicioActivity inicioActivity, String str, long j2) {
        SourceGroup sourceGroupLoad = load(inicioActivity, str, j2);
        if (sourceGroupLoad == null) {
            return null;
        }
        Iterable items = sourceGroupLoad.items;
        ArrayList arrayList = new ArrayList();
        for (Object obj : items) {
            // ContentFilter is applied on every read, not at persist time. A change in what it
            // hides therefore also affects lists already cached.
            if (!ContentFilter.isHidden(((CatalogItem) obj).name)) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    /**
     * Returns the highest 20xx year found as a whole word in str, or 0 when there is none.
     */
    public static final int maxYear(String str) {
        Regex pattern = yearPattern;
        pattern.getClass();
        Intrinsics.checkNotNullParameter(str, "input");
        if (str.length() < 0) {
            throw new IndexOutOfBoundsException("Start index out of bounds: 0, input length: " + str.length());
        }
        Sequence matches = pattern.findAll(str, 0);
        Sequence matchSequence = matches;
        // Transform.matchYear turns each match into a year, and filterNotNull drops any nulls
        // before the maximum is taken.
        Sequence years = SequencesKt.map(matchSequence, Transform.matchYear);
        Sequence nonNullYears = SequencesKt.filterNotNull(years);
        Iterator it = nonNullYears.iterator();
        Comparable comparableMax;
        if (!it.hasNext()) {
            comparableMax = null;
        } else {
            comparableMax = (Comparable) it.next();
            while (it.hasNext()) {
                Comparable comparableNext = (Comparable) it.next();
                if (comparableMax.compareTo(comparableNext) < 0) {
                    comparableMax = comparableNext;
                }
            }
        }
        Integer num = (Integer) comparableMax;
        if (num != null) {
            return num.intValue();
        }
        // Example: "Top 1999" finds no match, since only 2000 to 2099 count, and so scores 0 like
        // a name with no year.
        return 0;
    }
}
