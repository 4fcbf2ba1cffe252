/*
 * Helpers for the category and detail screens. They detect adult category names, choose which
 * categories a screen lists, shorten provider category names into display labels, format durations
 * and counts, and read device traits such as TV mode and grid width. resolveScreenNames does the
 * most work. A first pass strips a known screen name plus a separator from the front of each name,
 * a second pass strips a '|' prefix that most categories share, and an optional log line reports
 * how many were covered. The adult helpers all use adultPattern, and PlayerPrefs supplies the PIN
 * and adult-mode state.
 */
package app.screens;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import app.catalogcache.PlayerPrefs;
import app.sorting.LongestFirstComparator;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.collections.GroupingKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Ref;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import net.jalralia.player.R;
import net.jalralia.player.api.Categoria;
import net.jalralia.player.api.FonteKt;

public final class CategoryHelper {
    /**
     * Case-insensitive and unanchored, so it matches anywhere in a name. "Canais +18", "18+ HD"
     * and "Erótico" (through er[oó]tic) all match.
     */
    public static final Regex adultPattern = new Regex("(?i)adult|xxx|\\+ ?18|18 ?\\+|porn|er[oó]tic|sexy");
    /**
     * All entries are lowercase and Set.contains is case-sensitive, so text must be lowercased
     * before a lookup can hit. The same holds for seriesLabels and liveLabels.
     */
    public static final Set<String> movieLabels = SetsKt.setOf(new String[]{"filmes", "filme", "movies", "movie", "vod"});
    /**
     * Matches a remainder that opens with a separator and captures what follows in group 1. A
     * symbol (| / : > ») may have spaces around it, but a dash needs whitespace before or after
     * it. " | Ação", ": Ação" and " - Ação" match, while "-Ação" and "s | Ação" fail because the
     * pattern is anchored at the start.
     */
    public static final Regex prefixPattern = new Regex("^(?:\\s*[|/:>»]\\s*|\\s+[-–—]\\s*|[-–—]\\s+)(.+)$");
    public static final Set<String> seriesLabels = SetsKt.setOf(new String[]{"series", "serie", "tv shows"});
    public static final Set<String> liveLabels = SetsKt.setOf(new String[]{"canais", "canal", "tv", "live", "ao vivo"});

    /**
     * True when at least two characters remain after trimming both ends: "ab" passes, while "a"
     * and "  b " fail.
     */
    public static final boolean hasText(String str) {
        Intrinsics.checkNotNullParameter(str, "texto");
        return StringsKt.trim((CharSequence) str).toString().length() >= 2;
    }

    public static final Categoria fallbackCategory(BaseActivity baseActivity) {
        String string = baseActivity.getString(R.string.todos);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return new Categoria("", string);
    }

    /**
     * Returns an empty set whenever the PIN lock is off. Otherwise it collects the ids of
     * categories whose names isAdult matches, and toSet collapses repeated ids.
     */
    public static final Set adultCategoryIds(BaseActivity baseActivity, List<Categoria> list) {
        Intrinsics.checkNotNullParameter(list, "cats");
        if (!new PlayerPrefs(baseActivity).isPinLocked()) {
            return SetsKt.emptySet();
        }
        ArrayList arrayList = new ArrayList();
        for (Object obj : list) {
            if (isAdult(((Categoria) obj).getNome())) {
                arrayList.add(obj);
            }
        }
        ArrayList arrayList2 = new ArrayList(arrayList.size());
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            arrayList2.add(((Categoria) it.next()).getId());
        }
        return CollectionsKt.toSet(arrayList2);
    }

    /**
     * Gives one column per 130 dp of width, at least 2 and at most the cap i. A 960 dp screen
     * gives min(i, 7) and a 300 dp screen gives 2. A cap below 2 is returned as is, because the
     * floor is applied before min.
     */
    public static final int columnCount(Context context, int i) {
        Intrinsics.checkNotNullParameter(context, "ctx");
        int i2 = context.getResources().getConfiguration().screenWidthDp / 130;
        if (i2 < 2) {
            i2 = 2;
        }
        return Math.min(i, i2);
    }

    /**
     * Takes milliseconds and rounds to the nearest minute by adding 30 000 before dividing. It
     * floors at 1, so zero or negative input shows "1 min". From 60 minutes up it prints hours,
     * 'h' and two-digit minutes: 3 750 000 ms is 63 minutes, giving "1h03".
     */
    public static final String formatDuration(long j) {
        long j2 = ((j + 30000) / 60000) >= 1 ? (j + 30000) / 60000 : 1L;
        if (j2 < 60) {
            return j2 + " min";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(j2 / 60);
        sb.append('h');
        String string = String.valueOf(j2 % 60);
        sb.append(StringsKt.padStart(string, 2, '0'));
        return sb.toString();
    }

    /**
     * Groups thousands with the Brazilian Portuguese separator, so 12345 becomes "12.345".
     */
    public static final String formatCount(int i) {
        return String.format(new Locale("pt", "BR"), "%,d", Arrays.copyOf(new Object[]{Integer.valueOf(i)}, 1));
    }

    public static final boolean isAdult(String str) {
        Intrinsics.checkNotNullParameter(str, "nome");
        Regex regexWrapper = adultPattern;
        regexWrapper.getClass();
        return regexWrapper.containsMatchIn(str);
    }

    public static final boolean isTvDevice(Context context) {
        Integer num;
        Intrinsics.checkNotNullParameter(context, "ctx");
        // The instanceof check means a missing service leaves the mode null instead of throwing.
        Object systemService = context.getSystemService("uimode");
        UiModeManager uiModeManager = systemService instanceof UiModeManager ? (UiModeManager) systemService : null;
        if (uiModeManager != null) {
            num = Integer.valueOf(uiModeManager.getCurrentModeType());
        } else {
            num = null;
        }
        PackageManager packageManager = context.getPackageManager();
        // Any one of three signals makes it a TV: UI mode type 4 (the television type), the
        // leanback feature, or the absence of a touchscreen.
        return (num != null && num.intValue() == 4) || packageManager.hasSystemFeature("android.software.leanback") || !packageManager.hasSystemFeature("android.hardware.touchscreen");
    }

    /**
     * Each call adds a new SearchTextWatcher and leaves earlier ones in place. The watcher
     * receives a main-thread Handler, a fresh empty ObjectRef and the callback.
     */
    public static final void addSearchWatcher(EditText editText, Function1 callback) {
        Handler handler = new Handler(Looper.getMainLooper());
        Ref.ObjectRef valueRef = new Ref.ObjectRef();
        editText.addTextChangedListener(new SearchTextWatcher(valueRef, handler, callback));
    }

    public static final CharSequence withCountSuffix(String str, Integer num) {
        Intrinsics.checkNotNullParameter(str, "nome");
        if (num == null) {
            return str;
        }
        String strFormatCount = formatCount(num.intValue());
        // The name is followed by three spaces and the formatted count. Both spans start at the
        // name's length, so they style only the spaces and the number. A null count returns the
        // name unstyled.
        SpannableString spannableString = new SpannableString(str + "   " + strFormatCount);
        int length = str.length();
        spannableString.setSpan(new RelativeSizeSpan(0.8f), length, spannableString.length(), 0);
        spannableString.setSpan(new ForegroundColorSpan(-1282170704), length, spannableString.length(), 0);
        return spannableString;
    }

    /**
     * Maps category id to a shorter screen label, and categories it cannot shorten get no entry.
     * str appears only in the log line, and z switches that log on.
     */
    public static final HashMap<String, String> resolveScreenNames(List<Categoria> list, String str, Set<String> set, boolean z) {
        Intrinsics.checkNotNullParameter(list, "cats");
        Intrinsics.checkNotNullParameter(set, "nomesDaTela");
        HashMap<String, String> map = new HashMap<>();
        // Screen names are tried in LongestFirstComparator(4) order. The first one that yields a
        // non-empty label wins.
        List listN0 = CollectionsKt.sortedWith(set, new LongestFirstComparator(4));
        // Categories whose name starts with a known screen name followed by a separator
        Iterator<Categoria> it = list.iterator();
        while (it.hasNext()) {
            Categoria next = it.next();
            String strPastaAqui = StringsKt.trimStart((CharSequence) next.getNome()).toString();
            String strIdent = FonteKt.paraBusca(strPastaAqui);
            String str2 = null;
            // The substring below cuts the original text at the screen name's length. It therefore
            // runs only when paraBusca keeps the length unchanged, so offsets in both strings line
            // up.
            if (strIdent.length() == strPastaAqui.length()) {
                Iterator it2 = listN0.iterator();
                while (it2.hasNext()) {
                    String str3 = (String) it2.next();
                    // The prefix test is case-sensitive and runs on the paraBusca form, but the
                    // label is cut from the original text so it keeps its own spelling.
                    if (StringsKt.startsWith(strIdent, str3, false)) {
                        String strSubstring = strPastaAqui.substring(str3.length());
                        Intrinsics.checkNotNullExpressionValue(strSubstring, "substring(...)");
                        // Because the separator must come right after the screen name, a name that
                        // merely begins with a longer word is skipped and the next screen name is
                        // tried.
                        MatchResult matchResult = prefixPattern.find(strSubstring, 0);
                        if (matchResult == null) {
                            continue;
                        }
                        // A separator followed only by spaces trims to empty, so it does not win
                        // and the loop continues.
                        String label = StringsKt.trim((CharSequence) matchResult.getGroupValues().get(1)).toString();
                        if (label.length() > 0) {
                            str2 = label;
                            break;
                        }
                    }
                }
            }
            if (str2 != null) {
                map.put(next.getId(), str2);
            }
        }
        // size keeps the first pass's count only; the logged percentage is based on it, not on the
        // final map size.
        int size = map.size();
        String brandFromPastedPrefix = "";
        // The shared-prefix pass needs at least three categories and looks only at those the first
        // pass left unmapped.
        if (list.size() >= 3) {
            ArrayList<Categoria> arrayList = new ArrayList<>();
            for (Categoria categoria : list) {
                if (!map.containsKey(categoria.getId())) {
                    arrayList.add(categoria);
                }
            }
            // Split the remaining names at the first '|' into (category, prefix, rest)
            ArrayList arrayList2 = new ArrayList();
            for (Categoria categoria2 : arrayList) {
                Pair datedItem;
                // A '|' at index 0 is ignored. "Brand | Sports | HD" splits into "Brand" and
                // "Sports | HD".
                int t0 = categoria2.getNome().indexOf('|');
                if (t0 > 0) {
                    int i = t0 + 1;
                    String strSubstring2 = categoria2.getNome().substring(0, t0);
                    Intrinsics.checkNotNullExpressionValue(strSubstring2, "substring(...)");
                    String string = StringsKt.trim((CharSequence) strSubstring2).toString();
                    String strSubstring3 = categoria2.getNome().substring(i);
                    Intrinsics.checkNotNullExpressionValue(strSubstring3, "substring(...)");
                    datedItem = new Pair(string, StringsKt.trim((CharSequence) strSubstring3).toString());
                } else {
                    datedItem = null;
                }
                // Prefixes are grouped by their paraBusca form, while the rest keeps its original
                // text.
                Triple entry = datedItem != null ? new Triple(categoria2, FonteKt.paraBusca((String) datedItem.getFirst()), (String) datedItem.getSecond()) : null;
                if (entry != null) {
                    arrayList2.add(entry);
                }
            }
            // Most frequent prefix; it is applied only when it covers at least 80% of all categories
            Map mapA = GroupingKt.eachCount(new HeadersBuilder(arrayList2));
            Iterator it3 = mapA.entrySet().iterator();
            Map.Entry selector;
            if (!it3.hasNext()) {
                selector = null;
            } else {
                Object next2 = it3.next();
                if (!it3.hasNext()) {
                    selector = (Map.Entry) next2;
                } else {
                    // Linear scan for the highest count. The comparison is strict, so on a tie the
                    // entry met first in the map's iteration order stays.
                    int iIntValue = ((Number) ((Map.Entry) next2).getValue()).intValue();
                    do {
                        Object next3 = it3.next();
                        int iIntValue2 = ((Number) ((Map.Entry) next3).getValue()).intValue();
                        if (iIntValue < iIntValue2) {
                            next2 = next3;
                            iIntValue = iIntValue2;
                        }
                    } while (it3.hasNext());
                    selector = (Map.Entry) next2;
                }
            }
            Map.Entry entry2 = selector;
            // The share is measured against the whole list, including categories the first pass
            // mapped. With 10 categories, 8 sharing a prefix pass (8 × 5 = 40 ≥ 40) and 7 fail
            // (35). A blank prefix never qualifies.
            if (entry2 != null && !StringsKt.isBlank((CharSequence) entry2.getKey()) && ((Number) entry2.getValue()).intValue() * 5 >= list.size() * 4) {
                ArrayList arrayList3 = new ArrayList();
                for (Object obj : arrayList2) {
                    Triple candidate = (Triple) obj;
                    // Triples with an empty rest count toward the share but get no entry here.
                    if (Intrinsics.areEqual(candidate.getSecond(), entry2.getKey()) && ((CharSequence) candidate.getThird()).length() > 0) {
                        arrayList3.add(obj);
                    }
                }
                Iterator it4 = arrayList3.iterator();
                while (it4.hasNext()) {
                    Triple categoryEntry = (Triple) it4.next();
                    map.put(((Categoria) categoryEntry.getFirst()).getId(), (String) categoryEntry.getThird());
                }
                String str4 = (String) entry2.getKey();
                int iIntValue3 = ((Number) entry2.getValue()).intValue();
                StringBuilder sb = new StringBuilder();
                sb.append("; prefixo \"");
                sb.append(str4);
                sb.append(" |\" em ");
                sb.append(iIntValue3);
                brandFromPastedPrefix = sb.toString();
            }
        }
        if (z) {
            int iIntValue;
            if (list.isEmpty()) {
                iIntValue = 0;
            } else {
                // Integer percentage of the first-pass count, for example 7 of 20 gives 35. An
                // empty list yields 0 instead of dividing by zero.
                iIntValue = (size * 100) / list.size();
            }
            // These are the categories still unmapped after both passes. Only the first eight
            // names are logged, joined with " / ", and "nenhuma" replaces an empty list.
            ArrayList<Categoria> arrayList4 = new ArrayList<>();
            for (Categoria categoria3 : list) {
                if (!map.containsKey(categoria3.getId())) {
                    arrayList4.add(categoria3);
                }
            }
            String strJ0 = CollectionsKt.joinToString(CollectionsKt.take(arrayList4, 8), " / ", "", "", -1, "...", ValueSelector.categoryName);
            Log.i("MIVA_PASTAS", str + ": " + list.size() + " categorias; nome da tela tirado de " + size + " (" + iIntValue + "%)" + brandFromPastedPrefix + "; ficaram como vieram: " + (strJ0.length() == 0 ? "nenhuma" : strJ0));
        }
        return map;
    }

    /**
     * Ids of the categories whose name looks adult, whatever the adult mode: the channels, films
     * and series of these categories are the adult ones.
     */
    public static final Set<String> adultIds(List<Categoria> list) {
        HashSet<String> ids = new HashSet<>();
        for (Categoria categoria : list) {
            if (isAdult(categoria.getNome())) {
                ids.add(categoria.getId());
            }
        }
        return ids;
    }

    /**
     * The provider's categories as a screen lists them. With the adult mode off, all of them.
     * Otherwise the adult ones leave the list: mode "esconder" hides them, and mode "pin" gathers
     * them under one "###adulto###" category at the end (opened with the PIN), followed by the
     * categories themselves while the PIN session is open.
     */
    public static final List<Categoria> visibleCategories(BaseActivity activity, List<Categoria> list) {
        PlayerPrefs prefs = new PlayerPrefs(activity);
        Set<String> adult = adultIds(list);
        // When nothing is filtered the caller gets the same list object back; otherwise it gets a
        // new list.
        if (!prefs.isAdultEnabled() || adult.isEmpty()) {
            return list;
        }
        ArrayList<Categoria> shown = new ArrayList<>();
        for (Categoria categoria : list) {
            if (!adult.contains(categoria.getId())) {
                shown.add(categoria);
            }
        }
        // Any mode value other than "pin" takes the hide path: the adult categories are simply
        // left out.
        if (prefs.getAdultMode().equals("pin")) {
            // The placeholder goes after all non-adult categories. The real adult categories
            // follow it, in input order, only while prefs report an open session.
            shown.add(new Categoria("###adulto###", activity.getString(R.string.categoria_adultos)));
            if (prefs.hasSession()) {
                for (Categoria categoria : list) {
                    if (adult.contains(categoria.getId())) {
                        shown.add(categoria);
                    }
                }
            }
        }
        return shown;
    }
}
