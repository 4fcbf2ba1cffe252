package app.catalogcache;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import filter.ContentFilter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import kotlinx.coroutines.CompletableJob;

import net.jalralia.player.api.Categoria;
import net.jalralia.player.api.Filme;
import net.jalralia.player.api.FonteKt;
import net.jalralia.player.api.Serie;
import net.jalralia.player.ui.InicioActivity;

import notify.Notifier;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CacheStore {
    /**
     * Delays in milliseconds: 1, 3 and 10 minutes.
     */
    public static final long[] retryDelays = {60_000L, 180_000L, 600_000L};
    public static final Pattern releasePattern = Pattern.compile("\\b(lancamentos?|estreias?|novidades?)\\b|\\brecem[ -]?(adicionad|chegad)|\\bnew releases?\\b");
    public static final Regex yearPattern = new Regex("\\b(20\\d\\d)\\b");
    public static final Pattern recentPattern = Pattern.compile("\\b(novos?|novas?|top|cinema|oscar|destaques?|releases?|semana|recentes?|20\\d\\d)\\b");
    public static final ConcurrentHashMap<String, SourceGroup> memoryCache = new ConcurrentHashMap<>();
    public static final Set<String> inFlight;
    public static final ConcurrentHashMap<String, Long> lastFetch;
    public static final ConcurrentHashMap<String, Long> backoffUntil;
    public static final ConcurrentHashMap<String, Integer> attempts;
    public static final Set<String> busyKeys;
    public static final ConcurrentHashMap<Long, CompletableJob> staging;
    public static volatile Notifier loader;

    static {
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

    public static final SourceGroup load(InicioActivity inicioActivity, String str, long j2) {
        // The memory copy wins over the file, and load never checks age; freshness is decided only
        // in shouldRefresh. A successful disk read is kept in memoryCache so later calls skip the
        // file.
        SourceGroup cachedList = memoryCache.get(cacheKey(str, j2));
        if (cachedList != null) {
            return cachedList;
        }
        try {
            File fileCacheFile = cacheFile(inicioActivity, str, j2);
            if (!fileCacheFile.exists()) {
                return null;
            }
            JSONObject jSONObject = new JSONObject(FilesKt.readText(fileCacheFile, Charsets.UTF_8));
            // Files without "origem" are read as "datas".
            String strOptString = jSONObject.optString("origem", "datas");
            JSONArray jSONArray = jSONObject.optJSONArray("itens");
            if (jSONArray == null) {
                jSONArray = new JSONArray();
            }
            ArrayList arrayList = new ArrayList();
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObjectOptJSONObject = jSONArray.optJSONObject(i);
                CatalogItem cachedItem = null;
                // Entries that are not JSON objects are dropped instead of failing the whole list.
                if (jSONObjectOptJSONObject != null) {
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
                    cachedItem = new CatalogItem(strOptString2, strOptString3, strOptString4, strOptString5, strOptString6, jSONObjectOptJSONObject.optLong("adicionado"));
                }
                if (cachedItem != null) {
                    arrayList.add(cachedItem);
                }
            }
            Intrinsics.checkNotNull(strOptString);
            SourceGroup cachedList2 = new SourceGroup(strOptString, arrayList);
            memoryCache.put(cacheKey(str, j2), cachedList2);
            return cachedList2;
        } catch (Throwable unused) {
            return null;
        }
    }

    public static final Categoria pickReleaseCategory(List list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        ArrayList listP = new ArrayList();
        Iterator it = list.iterator();
        Intrinsics.checkNotNullParameter(it, "iterator");
        int i2 = 0;
        while (it.hasNext()) {
            int i3 = i2 + 1;
            Pair w_2Var = new Pair(i2, it.next());
            Categoria categoria = (Categoria) w_2Var.getSecond();
            // Hidden categories are excluded before matching. The pattern is tested against
            // FonteKt.paraBusca of the name, not the raw name.
            if (!ContentFilter.isHidden(categoria.getNome())) {
                String strParaBusca = FonteKt.paraBusca(categoria.getNome());
                if (releasePattern.matcher(strParaBusca).find()) {
                    listP.add(w_2Var);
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
                    cmp = Integer.compare((Integer) ((Pair) next).getFirst(), (Integer) ((Pair) best).getFirst());
                }
                if (cmp < 0) {
                    best = next;
                }
            }
        }
        Pair w_2Var2 = (Pair) best;
        if (w_2Var2 != null) {
            return (Categoria) w_2Var2.getSecond();
        }
        return null;
    }

    public static final List buildRange(List list, Map linkedHashMap, boolean z2) {
        // Kept: entries not marked adult whose category name is not hidden.
        ArrayList<Pair> filtered = new ArrayList<>();
        for (Pair entry : (List<Pair>) list) {
            String categoria = (String) linkedHashMap.get(((CatalogItem) entry.getFirst()).categoryId);
            if (!((Boolean) entry.getSecond()) && !ContentFilter.isHidden(categoria == null ? "" : categoria)) {
                filtered.add(entry);
            }
        }
        if (z2) {
            // Newest first; the sort is stable, so equal dates keep the provider's order.
            filtered.sort((a, b) -> Long.compare((Long) Transform.added.invoke(b), (Long) Transform.added.invoke(a)));
        }
        // One entry per stream (or per series), at most 30.
        ArrayList items = new ArrayList();
        HashSet seen = new HashSet();
        for (Pair entry : filtered) {
            Object item = Transform.unwrap.invoke(entry);
            if (items.size() < 30 && seen.add(Transform.entry.invoke(item))) {
                items.add(item);
            }
        }
        return items;
    }

    public static final File cacheFile(Context context, String str, long j2) {
        // The file name uses the same str and j2 as cacheKey, so each memory entry corresponds to
        // exactly one file.
        return new File(context.getFilesDir(), "conteudo_vitrine2_" + str + "_" + j2 + ".json");
    }

    public static final String cacheKey(String str, long j2) {
        return str + "_" + j2;
    }

    // True when at least half of the entries carry a date and there are at least i2 distinct dates
    public static final boolean hasEnoughDates(List list, int i2) {
        // An empty list never qualifies, so no range is built from it.
        if (list.isEmpty()) {
            return false;
        }
        int i3 = 0;
        for (Pair e_2Var : (List<Pair>) list) {
            CatalogItem cachedItem = (CatalogItem) e_2Var.getFirst();
            // An adicionado of 0 or below counts as undated. load turns a missing field into 0
            // through optLong.
            if (cachedItem.addedAt > 0L && (i3 = i3 + 1) < 0) {
                throw new ArithmeticException("Count overflow has happened.");
            }
        }
        // Distinct dates, counted up to i2.
        HashSet dates = new HashSet();
        for (Object entry : list) {
            Object date = Transform.added.invoke(entry);
            if ((Boolean) Transform.positive.invoke(date) && dates.size() < i2) {
                dates.add(date);
            }
        }
        int i4 = dates.size();
        // At least half the entries must be dated. With 20 entries, 10 dated passes (10 * 2 >= 20)
        // but 9 fails.
        return i3 * 2 >= list.size() && i4 >= i2;
    }

    public static final void refreshMovies(Context ctx, long j2, List cats, List filmes) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(cats, "cats");
        Intrinsics.checkNotNullParameter(filmes, "filmes");
        try {
            // The map capacity never goes below 16, even for few categories.
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            for (Categoria categoria : (List<Categoria>) cats) {
                linkedHashMap.put(categoria.getId(), categoria.getNome());
            }
            ArrayList filmes2 = new ArrayList(filmes.size());
            for (Filme filme : (List<Filme>) filmes) {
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
            boolean zHasEnoughDates = hasEnoughDates(filmes2, 10);
            // The "datas" list is persisted even when no range is built. This refreshes the file
            // timestamp, so shouldRefresh waits out cacheHours again.
            List filmes5 = zHasEnoughDates ? buildRange(filmes2, linkedHashMap, true) : CollectionsKt.emptyList();
            Log.i("MIVA_LANCAMENTOS", "filmes: adicionados recentemente — " + (zHasEnoughDates ? filmes5.size() + " na faixa" : "sem datas confiáveis, sem faixa"));
            persist(ctx, "filmes", j2, new SourceGroup("datas", filmes5));
        } catch (Throwable unused) {
        }
    }

    public static final void persist(Context context, String str, long j2, SourceGroup cachedList) throws IOException, JSONException {
        // The memory entry is replaced before any disk work. With cacheHours <= 0 nothing is
        // written, yet load still returns this list within the same process. If the write throws,
        // memory already holds the new list.
        memoryCache.put(cacheKey(str, j2), cachedList);
        if (new PlayerPrefs(context).getCacheHours() <= 0) {
            return;
        }
        JSONArray jSONArray = new JSONArray();
        for (CatalogItem cachedItem : (List<CatalogItem>) cachedList.items) {
            JSONObject jSONObjectPut = new JSONObject().put("id", cachedItem.itemId).put("nome", cachedItem.name);
            String str2 = cachedItem.cover;
            // A null cover is written as an empty string, because JSONObject.put with a null value
            // removes the key instead of storing it.
            if (str2 == null) {
                str2 = "";
            }
            jSONArray.put(jSONObjectPut.put("capa", str2).put("categoria", cachedItem.categoryId).put("url", cachedItem.streamUrl).put("adicionado", cachedItem.addedAt));
        }
        File fileCacheFile = cacheFile(context, str, j2);
        String string = new JSONObject().put("origem", cachedList.origin).put("itens", jSONArray).toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        FilesKt.writeText(fileCacheFile, string, Charsets.UTF_8);
    }

    public static final void refreshSeries(Context ctx, long j2, List cats, List series) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(cats, "cats");
        Intrinsics.checkNotNullParameter(series, "series");
        try {
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            for (Categoria categoria : (List<Categoria>) cats) {
                linkedHashMap.put(categoria.getId(), categoria.getNome());
            }
            ArrayList series2 = new ArrayList(series.size());
            for (Serie serie : (List<Serie>) series) {
                // Series carry no url, so an empty string is stored in its place.
                series2.add(new Pair(new CatalogItem(serie.getId(), serie.getNome(), serie.getCapa(), serie.getCategoriaId(), "", serie.getAdicionado()), serie.getMarcadoAdulto()));
            }
            boolean zHasEnoughDates = hasEnoughDates(series2, 10);
            List series3 = zHasEnoughDates ? buildRange(series2, linkedHashMap, true) : CollectionsKt.emptyList();
            Log.i("MIVA_LANCAMENTOS", "séries: atualizadas recentemente — " + (zHasEnoughDates ? series3.size() + " na faixa" : "sem datas confiáveis, sem faixa"));
            persist(ctx, "series", j2, new SourceGroup("datas", series3));
        } catch (Throwable unused) {
        }
    }

    public static final void logSimilarCategories(List list) {
        ArrayList arrayList = new ArrayList(list.size());
        Iterator it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(((Categoria) it.next()).getNome());
        }
        ArrayList arrayList2 = new ArrayList();
        for (Object next : arrayList) {
            String strParaBusca = FonteKt.paraBusca((String) next);
            if (recentPattern.matcher(strParaBusca).find()) {
                arrayList2.add(next);
            }
        }
        // The log lists only names that match recentPattern, as hints for why no release category
        // matched.
        List listO0 = CollectionsKt.take(arrayList2, 10);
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
        if (!fileCacheFile.exists()) {
            return true;
        }
        int iM = new PlayerPrefs(context).getCacheHours();
        if (iM <= 0) {
            return true;
        }
        // Staleness is judged by the file's wall-clock modification time against cacheHours. The
        // cast to long matters: as an int, hours * 3,600,000 would overflow from 597 hours on (597
        // * 3,600,000 > 2^31 - 1). With 6 hours the limit is 21,600,000 ms.
        return System.currentTimeMillis() - fileCacheFile.lastModified() > ((long) iM) * 3600000;
    }

    public static final boolean tryCategoryMovies(Context context, long j2, Map linkedHashMap, Categoria categoria, List list) throws IOException, JSONException {
        // The required number of distinct dates scales with the category size but stays within
        // 2..10. For 3 movies it is 2, for 9 movies 3, and for 60 movies 10.
        boolean zHasEnoughDates = hasEnoughDates(list, Math.min(10, Math.max(2, list.size() / 3)));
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

    public static final ArrayList loadFilteredItems(InicioActivity inicioActivity, String str, long j2) {
        SourceGroup cachedListLoad = load(inicioActivity, str, j2);
        if (cachedListLoad == null) {
            return null;
        }
        Iterable items = cachedListLoad.items;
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

    public static final int maxYear(String str) {
        // Each 20xx year in the name goes through Transform.host (its number); the highest wins.
        Iterator it = yearPattern.findAll(str, 0).iterator();
        int max = 0;
        while (it.hasNext()) {
            Integer year = (Integer) Transform.host.invoke(it.next());
            if (year != null && year > max) {
                max = year;
            }
        }
        return max;
    }
}
