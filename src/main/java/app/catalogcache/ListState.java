/*
 * Keeps process-wide session state in static fields: the JSON and session token, the available
 * lists, the selected list and six cached catalog lists. selectList picks the selected list from
 * lists and stores it, and resetLists empties the six catalog caches while leaving lists and the
 * selection alone.
 */
package app.catalogcache;

import kotlin.collections.CollectionsKt;

import java.util.Iterator;
import java.util.List;

import net.jalralia.player.api.Lista;

import org.json.JSONObject;

/** Estado da sessão atual: as listas disponíveis, a lista escolhida e listas em cache. */
public abstract class ListState {
    public static JSONObject json;
    /**
     * Declared volatile so that a write from one thread is seen by readers on other threads, such
     * as PlayerPrefs.hasSession.
     */
    public static volatile String session;
    public static Lista selected;
    public static List lists;
    public static List liveCategories;
    public static List liveChannels;
    public static List movieCategories;
    public static List movies;
    public static List seriesCategories;
    public static List series;

    static {
        // One shared empty list seeds every list field, so none of them starts null.
        List obj = CollectionsKt.emptyList();
        lists = obj;
        liveCategories = obj;
        liveChannels = obj;
        movieCategories = obj;
        movies = obj;
        seriesCategories = obj;
        series = obj;
    }

    /**
     * Mantém a lista escolhida se ainda existir; senão a de {@code id}; senão a primeira.
     */
    public static Lista selectList(long id) {
        // With no lists there is nothing to choose from, so the current selection, possibly null,
        // is returned unchanged.
        if (lists.isEmpty()) {
            return selected;
        }
        Lista current = selected;
        Long currentId = current == null ? null : Long.valueOf(current.getId());
        Iterator it = lists.iterator();
        Object obj;
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (currentId != null && ((Lista) obj).getId() == currentId.longValue()) {
                break;
            }
        }
        Lista match = (Lista) obj;
        Lista chosen = match;
        // This fallback runs when nothing is selected or the selected id is no longer in lists;
        // e.g. with ids [3, 7], selected 9 and id 7 it picks 7, and with id 5 it picks 3, the
        // first.
        if (match == null) {
            Iterator it2 = lists.iterator();
            Object obj2;
            while (true) {
                if (!it2.hasNext()) {
                    obj2 = null;
                    break;
                }
                obj2 = it2.next();
                if (((Lista) obj2).getId() == id) {
                    break;
                }
            }
            Lista byId = (Lista) obj2;
            chosen = byId;
            if (byId == null) {
                chosen = (Lista) CollectionsKt.first(lists);
            }
        }
        selected = chosen;
        return chosen;
    }

    public static void resetLists() {
        liveCategories = CollectionsKt.emptyList();
        liveChannels = CollectionsKt.emptyList();
        movieCategories = CollectionsKt.emptyList();
        movies = CollectionsKt.emptyList();
        seriesCategories = CollectionsKt.emptyList();
        series = CollectionsKt.emptyList();
    }
}
