package net.jalralia.player.ui;

import kotlin.text.StringsKt;

import I0.j;
import I0.q_2;
import I0.s_2;
import I0.t_2;

import U0.i_2;

import Z0.c_2;
import Z0.m_2;

import a1.g_2;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.media.session.b_2;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.I_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b1.y_2;

import app.ui.binding.SearchLayoutBinding;

import app.catalogcache.ListState;
import app.catalogcache.PlayerPrefs;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.jalralia.player.api.Categoria;
import net.jalralia.player.api.FonteKt;
import net.jalralia.player.api.Lista;
import net.jalralia.player.api.Serie;

import org.json.JSONObject;

import screens.BaseActivity;
import app.screens.CategoriaAdapter;
import app.screens.CategoryHelper;
import app.screens.FocusRunnable;
import app.screens.ItemSourceAdapter;
import app.screens.SeriesClickListener;
import app.screens.SeriesItemLambda;
import app.screens.SeriesScreenLoader;
import app.screens.TextOptionAdapter;
import app.screens.ValueSelector;

import util.MathUtils;

/**
 * Screen listing series by category, with text search, favourites and an adult category. Fields
 * are replaced as a whole on each populate and filter pass, never changed in place.
 */
public final class SeriesActivity extends BaseActivity {
    public static final int INITIAL_INDEX = 0;
    public TextOptionAdapter adapter;
    public int favoriteCount;
    public boolean loading;
    public PlayerPrefs preferences;
    public SearchLayoutBinding binding;
    /**
     * Uses elapsedRealtime, so the value is not affected by wall-clock changes.
     */
    public final long startTime = android.os.SystemClock.elapsedRealtime();
    public Object categories = s_2.a;
    public List series = s_2.a;
    public List visibleSeries = s_2.a;
    public String selectedCategoryId = "";
    public Object categoryNames = t_2.a;
    public Object seriesSummaries = t_2.a;
    public String searchQuery = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The binding must exist before anything below touches its views.
            SearchLayoutBinding inflated = SearchLayoutBinding.inflateSearchLayout(getLayoutInflater());
            this.binding = inflated;
            setContentView(inflated.rootView);
            MathUtils.setup(this);
            MathUtils.breadcrumb("Séries: antes de carregar");
            this.preferences = new PlayerPrefs(this);

            if (binding == null) { i_2.h("v"); throw null; }
            binding.countText.setText(2131755383);

            g_2 unused = CategoryHelper.adultPattern;
            // The note text is only shown and clickable on non-TV devices.
            if (!CategoryHelper.isTvDevice(this)) {
                if (binding == null) { i_2.h("v"); throw null; }
                binding.noteText.setVisibility(View.VISIBLE);
                if (binding == null) { i_2.h("v"); throw null; }
                binding.noteText.setOnClickListener(new SeriesClickListener(this, 0));
            }

            if (binding == null) { i_2.h("v"); throw null; }
            binding.resultsList.setLayoutManager(new LinearLayoutManager(1));

            if (binding == null) { i_2.h("v"); throw null; }
            RecyclerView rv = binding.historyList;
            if (preferences == null) { i_2.h("prefs"); throw null; }
            // Column count depends on the stored preference, so preferences must be created first.
            int columns = CategoryHelper.columnCount(this, preferences.getColumns());
            rv.setLayoutManager(new androidx.recyclerview.widget.GridLayoutManager(columns));

            if (binding == null) { i_2.h("v"); throw null; }
            binding.resultsList.setHasFixedSize(true);
            if (binding == null) { i_2.h("v"); throw null; }
            binding.historyList.setHasFixedSize(true);

            if (binding == null) { i_2.h("v"); throw null; }
            CategoryHelper.addSearchWatcher(binding.searchInput, new SeriesItemLambda(this, 10));

            // When series are already in memory, the screen is built from them and the remote load
            // is skipped.
            if (!ListState.pinnedList.isEmpty()) { populate(null); return; }
            loadFromRemote();
        } catch (Throwable th) {
            android.util.Log.e("MIVA_FALHA", "Falha ao abrir a tela de Series", th);
            showCrashScreen("abrir a tela de Series", th);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        PlayerPrefs prefs = new PlayerPrefs(this);
        // The session is cleared only when the activity is really finishing, not on a
        // configuration change. It is also cleared only when the stored session names this
        // screen's class.
        if (isFinishing() && prefs.hasSession()) {
            JSONObject unused = ListState.json;
            if (i_2.a(ListState.session, net.jalralia.player.ui.SeriesActivity.class.getName())) PlayerPrefs.clearSession();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Passing null makes populate select the first category again on every resume.
        if (!ListState.pinnedList.isEmpty()) populate(null);
    }

    public final void loadFromRemote() {
        JSONObject unused = ListState.json;
        if (preferences == null) { i_2.h("prefs"); throw null; }
        Lista selectedList = ListState.selectList(preferences.getListId());
        // Without a selected list there is nothing to load, so the screen closes.
        if (selectedList == null) { finish(); return; }
        if (binding == null) { i_2.h("v"); throw null; }
        // The progress bar is shown and the header and footer are hidden before the background
        // load starts.
        binding.progressBar.setVisibility(View.VISIBLE);
        if (binding == null) { i_2.h("v"); throw null; }
        binding.headerText.setVisibility(View.GONE);
        if (binding == null) { i_2.h("v"); throw null; }
        binding.footerText.setVisibility(View.GONE);
        y_2.l(I_2.a(this), null, new SeriesScreenLoader(null, selectedList, this), 3);
    }

    /**
     * Rebuilds the category list, the visible series and the counters from ListState. A categoryId
     * that is null or no longer listed falls back to the first category, or to "" when there are
     * none.
     */
    public final void populate(String categoryId) {
        List recentCategories = b_2.n(this, ListState.recentList);
        List<Categoria> mutableList = new java.util.ArrayList<>();
        List<Serie> pinnedSeries = ListState.pinnedList;
        // The favourites entry only appears when at least one series is a favourite.
        if (!pinnedSeries.isEmpty()) {
            for (Serie serie : pinnedSeries) {
                PlayerPrefs prefs = preferences;
                if (prefs == null) { i_2.h("prefs"); throw null; }
                if (prefs.isFavorite("serie:" + serie.getId())) {
                    String string = getString(2131755285);
                    i_2.d("getString(...)", string);
                    mutableList.add(new Categoria("###fav###", string));
                    break;
                }
            }
        }
        g_2 unused = CategoryHelper.adultPattern;
        mutableList.add(CategoryHelper.fallbackCategory(this));
        this.categories = j.l0(mutableList, recentCategories);
        // Series whose category is in the adult set are removed from this.series. For example, 10
        // series with 3 in adult categories leaves 7.
        Set<String> adultCategoryIds = CategoryHelper.adultCategoryIds(this, ListState.recentList);
        List allowedSeries;
        if (adultCategoryIds.isEmpty()) {
            allowedSeries = ListState.pinnedList;
        } else {
            ArrayList arrayList = new ArrayList();
            for (Object element : ListState.pinnedList) {
                if (!adultCategoryIds.contains(((Serie) element).getCategoriaId())) {
                    arrayList.add(element);
                }
            }
            allowedSeries = arrayList;
        }
        this.series = allowedSeries;
        // A requested category is only kept if it is still listed; otherwise the first one is used.
        if (categoryId != null) {
            boolean found = false;
            for (Object element : (Iterable) categories) {
                if (i_2.a(((Categoria) element).getId(), categoryId)) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                categoryId = null;
            }
        }
        if (categoryId == null) {
            Categoria categoria = (Categoria) j.g0((List) categories);
            categoryId = categoria != null ? categoria.getId() : "";
        }
        this.selectedCategoryId = categoryId;
        g_2 unused2 = CategoryHelper.adultPattern;
        this.categoryNames = CategoryHelper.resolveScreenNames(ListState.recentList, "Séries", CategoryHelper.seriesLabels, true);
        this.seriesSummaries = MathUtils.collect(new ItemSourceAdapter(this.series, 2));
        if (preferences == null) { i_2.h("prefs"); throw null; }
        Set<String> favorites = preferences.getFavorites();
        int favoriteCount = 0;
        // An empty list skips counting and leaves favoriteCount at 0.
        if (this.series != null && this.series.isEmpty()) {
        } else {
            for (Object element : this.series) {
                if (favorites.contains("serie:" + ((Serie) element).getId())) {
                    favoriteCount++;
                    // Guards against int overflow, which would wrap to a negative count.
                    if (favoriteCount < 0) {
                        throw new ArithmeticException("Count overflow has happened.");
                    }
                }
            }
        }
        this.favoriteCount = favoriteCount;

        // The category adapter is sized from the category count built above.
        int size = ((List) categories).size();
        TextOptionAdapter newAdapter = new TextOptionAdapter(size, new SeriesItemLambda(this, 4), new SeriesItemLambda(this, 5), new SeriesItemLambda(this, 6), new SeriesItemLambda(this, 7), 2131558450, null, new SeriesItemLambda(this, 8), new SeriesItemLambda(this, 9), 64);
        this.adapter = newAdapter;

        if (binding == null) { i_2.h("v"); throw null; }
        binding.resultsList.setAdapter(newAdapter);
        // Finds the position of the selected category, or -1 when it is absent, for example when
        // categories is empty and the id is "".
        Iterator it = ((List) categories).iterator();
        int index = 0;
        while (true) {
            if (it.hasNext()) {
                if (i_2.a(((Categoria) it.next()).getId(), this.selectedCategoryId)) {
                    break;
                }
                index++;
            } else {
                index = -1;
                break;
            }
        }
        newAdapter.select(index);
        applyFilters();
        TextOptionAdapter adapter = this.adapter;
        int selectedIndex = adapter.selectedPosition;
        // For position 0 or none, the list just takes focus. For any other position the list is
        // scrolled first, and focus is posted so it runs after layout.
        if (selectedIndex <= 0) {
            if (binding == null) { i_2.h("v"); throw null; }
            binding.resultsList.requestFocus();
        } else {
            if (binding == null) { i_2.h("v"); throw null; }
            binding.resultsList.b0(selectedIndex);
            if (binding == null) { i_2.h("v"); throw null; }
            binding.resultsList.post(new FocusRunnable(selectedIndex, 4, this));
        }
    }

    public final void applyFilters() {
        List filteredList;
        g_2 unused = CategoryHelper.adultPattern;
        // A non-blank search overrides the category choice. Matches are limited to 400 series.
        if (CategoryHelper.hasText(this.searchQuery)) {
            String search = this.searchQuery;
            i_2.e("busca", search);
            String normalized = FonteKt.paraBusca(a1.i_2.N0(search).toString());
            q_2 asSequence = j.c0(this.series);
            a1.s_2 searchFilter = new a1.s_2(normalized, 3);
            Z0.i_2 filteredSequence = new Z0.i_2(asSequence, true, searchFilter);
            ValueSelector selector = ValueSelector.seriesId;
            c_2 mappedSequence = new c_2(filteredSequence, selector, 0);
            filteredList = m_2.e0(m_2.d0(mappedSequence, 400));
        } else if (i_2.a(this.selectedCategoryId, "###adulto###")) {
            if (preferences == null) { i_2.h("prefs"); throw null; }
            // While the PIN lock is on, the adult category shows nothing.
            if (preferences.isPinLocked()) {
                filteredList = s_2.a;
            } else {
                Set<String> keys = b_2.H(ListState.recentList);
                ArrayList arrayList = new ArrayList();
                for (Object element : this.series) {
                    if (keys.contains(((Serie) element).getCategoriaId())) {
                        arrayList.add(element);
                    }
                }
                filteredList = arrayList;
            }
        } else if (i_2.a(this.selectedCategoryId, "###fav###")) {
            ArrayList arrayList = new ArrayList();
            for (Object element : this.series) {
                Serie serie = (Serie) element;
                if (preferences == null) { i_2.h("prefs"); throw null; }
                if (preferences.isFavorite("serie:" + serie.getId())) {
                    arrayList.add(element);
                }
            }
            filteredList = arrayList;
        } else if (StringsKt.isBlank(this.selectedCategoryId)) {
            filteredList = this.series;
        } else {
            ArrayList arrayList = new ArrayList();
            for (Object element : this.series) {
                if (i_2.a(((Serie) element).getCategoriaId(), this.selectedCategoryId)) {
                    arrayList.add(element);
                }
            }
            filteredList = arrayList;
        }
        this.visibleSeries = filteredList;
        // Drop repeated series, keeping the first occurrence of each id.
        HashSet hashSet = new HashSet();
        ArrayList arrayList2 = new ArrayList();
        Iterator it = filteredList.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (hashSet.add(((Serie) next).getId())) {
                arrayList2.add(next);
            }
        }
        this.visibleSeries = arrayList2;

        if (binding == null) { i_2.h("v"); throw null; }
        CategoriaAdapter adapter = new CategoriaAdapter(arrayList2.size(), new SeriesItemLambda(this, 0), new SeriesItemLambda(this, 1), new SeriesItemLambda(this, 2));
        binding.historyList.setAdapter(adapter);
        // Each new filter result scrolls the grid back to the top.
        binding.historyList.b0(0);

        if (visibleSeries.isEmpty()) {
            if (binding == null) { i_2.h("v"); throw null; }
            g_2 unused3 = CategoryHelper.adultPattern;
            String string;
            // The empty message depends on the mode: search, adult category, or anything else.
            if (CategoryHelper.hasText(this.searchQuery)) {
                string = getString(2131755319, this.searchQuery);
            } else if (i_2.a(this.selectedCategoryId, "###adulto###")) {
                string = getString(CategoryHelper.isTvDevice(this) ? 2131755043 : 2131755042);
                i_2.d("getString(...)", string);
            } else {
                string = getString(2131755320);
            }
            binding.emptyText.setText(string);
            if (binding == null) { i_2.h("v"); throw null; }
            binding.emptyText.setVisibility(View.VISIBLE);
        } else {
            if (binding == null) { i_2.h("v"); throw null; }
            binding.emptyText.setVisibility(View.GONE);
        }

        String name = "";
        g_2 unused4 = CategoryHelper.adultPattern;
        boolean hasText = CategoryHelper.hasText(this.searchQuery);
        if (binding == null) { i_2.h("v"); throw null; }
        if (hasText) {
            name = getString(2131755175, this.searchQuery);
        } else {
            Categoria categoria = null;
            Iterator it2 = ((Iterable) this.categories).iterator();
            while (true) {
                if (it2.hasNext()) {
                    Object next2 = it2.next();
                    if (i_2.a(((Categoria) next2).getId(), this.selectedCategoryId)) {
                        categoria = (Categoria) next2;
                        break;
                    }
                } else {
                    break;
                }
            }
            // The resolved screen name is preferred, then the category's own name, and "" when
            // neither exists.
            if (categoria != null) {
                Map map = (Map) this.categoryNames;
                name = (String) map.get(categoria.getId());
                if (name == null) name = categoria.getNome();
            }
            if (name == null) name = "";
        }
        binding.titleText.setText(name);
        if (binding == null) { i_2.h("v"); throw null; }
        String count = "";
        if (visibleSeries.isEmpty()) {
        } else if (hasText && visibleSeries.size() >= 400) {
            g_2 unused5 = CategoryHelper.adultPattern;
            count = getString(2131755366, CategoryHelper.formatCount(400));
        } else {
            Resources resources = getResources();
            int size2 = visibleSeries.size();
            g_2 unused6 = CategoryHelper.adultPattern;
            count = resources.getQuantityString(2131689479, size2, CategoryHelper.formatCount(visibleSeries.size()));
        }
        binding.hintText.setText(count);
    }
}
