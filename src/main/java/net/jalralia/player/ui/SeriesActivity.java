/*
 * Shows the series catalogue as a category list (resultsList) beside a grid of series
 * (historyList), filtered by category or by a typed search. onCreate builds the views and then
 * either calls populate at once, when ListState.series already holds series, or calls
 * loadFromRemote, which hands SeriesScreenLoader to Lancar.lancar. populate rebuilds the category
 * list, removes series in adult categories, settles selectedCategoryId and then calls
 * applyFilters. applyFilters turns searchQuery or selectedCategoryId into visibleSeries, rebinds
 * the grid and sets the empty, title and count texts. Both methods work only through the shared
 * fields, so binding and preferences must be set in onCreate before either runs.
 */
package net.jalralia.player.ui;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.GroupingKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import kotlin.jvm.internal.Intrinsics;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SearchLayoutBinding;

import app.catalogcache.ListState;
import app.catalogcache.PlayerPrefs;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.jalralia.player.R;
import net.jalralia.player.api.Categoria;
import net.jalralia.player.api.FonteKt;
import net.jalralia.player.api.Lista;
import net.jalralia.player.api.Serie;

import org.json.JSONObject;

import app.screens.BaseActivity;
import app.screens.CategoriaAdapter;
import app.screens.CategoryHelper;
import app.screens.FocusRunnable;
import app.screens.ItemSourceAdapter;
import app.screens.Lancar;
import app.screens.SeriesClickListener;
import app.screens.SeriesItemLambda;
import app.screens.SeriesScreenLoader;
import app.screens.TextOptionAdapter;
import app.screens.ValueSelector;

import app.util.Timing;

public final class SeriesActivity extends BaseActivity {
    /**
     * Category list adapter, replaced on every populate; its selectedPosition decides where focus
     * goes once the list is built.
     */
    public TextOptionAdapter adapter;
    /**
     * Number of series in the allowed list whose "serie:"+id key is in the favourites set,
     * recomputed on each populate.
     */
    public int favoriteCount;
    public boolean needsRefresh;
    public PlayerPrefs preferences;
    public SearchLayoutBinding binding;
    public final long startTime = android.os.SystemClock.elapsedRealtime();
    /**
     * Declared as Object but always given a List of Categoria, so every use casts it back to List
     * or Iterable.
     */
    public Object categories = CollectionsKt.emptyList();
    /**
     * Series left after removing those in adult categories; every filter in applyFilters starts
     * from this list, not from ListState.series.
     */
    public List series = CollectionsKt.emptyList();
    /**
     * Series the grid shows, already filtered and made unique by id.
     */
    public List visibleSeries = CollectionsKt.emptyList();
    /**
     * Id of the chosen category entry; a blank value makes applyFilters show every allowed series.
     */
    public String selectedCategoryId = "";
    /**
     * Map from category id to display name; the title prefers it over the category's own name.
     */
    public Object categoryNames = MapsKt.emptyMap();
    /**
     * Counts of allowed series, grouped by the key that ItemSourceAdapter kind 2 gives for each
     * series.
     */
    public Object countByCategory = MapsKt.emptyMap();
    /**
     * A non-blank query overrides the category: applyFilters then searches all allowed series.
     */
    public String searchQuery = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The binding is inflated and stored first, because every later step reads views
            // through this field.
            SearchLayoutBinding inflated = SearchLayoutBinding.inflateSearchLayout(getLayoutInflater());
            this.binding = inflated;
            setContentView(inflated.rootView);
            Timing.init(this);
            Timing.log("Séries: antes de carregar");
            this.preferences = new PlayerPrefs(this);

            // Guards of this form throw an uninitialized-property exception named "v" if binding
            // was never set; the class repeats one before each binding access.
            if (binding == null) { Intrinsics.throwUninitializedPropertyAccessException("v"); throw null; }
            binding.countText.setText(R.string.series_titulo);

            // Only non-TV devices show the note text, and clicks on it go to SeriesClickListener
            // kind 0.
            if (!CategoryHelper.isTvDevice(this)) {
                if (binding == null) { Intrinsics.throwUninitializedPropertyAccessException("v"); throw null; }
                binding.noteText.setVisibility(View.VISIBLE);
                if (binding == null) { Intrinsics.throwUninitializedPropertyAccessException("v"); throw null; }
                binding.noteText.setOnClickListener(new SeriesClickListener(this, 0));
            }

            if (binding == null) { Intrinsics.throwUninitializedPropertyAccessException("v"); throw null; }
            binding.resultsList.setLayoutManager(new LinearLayoutManager(this));

            if (binding == null) { Intrinsics.throwUninitializedPropertyAccessException("v"); throw null; }
            RecyclerView rv = binding.historyList;
            if (preferences == null) { Intrinsics.throwUninitializedPropertyAccessException("prefs"); throw null; }
            // The saved column preference goes through CategoryHelper.columnCount before it sets
            // the grid width.
            int columns = CategoryHelper.columnCount(this, preferences.getColumns());
            rv.setLayoutManager(new androidx.recyclerview.widget.GridLayoutManager(this, columns));

            if (binding == null) { Intrinsics.throwUninitializedPropertyAccessException("v"); throw null; }
            binding.resultsList.setHasFixedSize(true);
            if (binding == null) { Intrinsics.throwUninitializedPropertyAccessException("v"); throw null; }
            binding.historyList.setHasFixedSize(true);

            if (binding == null) { Intrinsics.throwUninitializedPropertyAccessException("v"); throw null; }
            // Each text change in the search field goes to SeriesItemLambda kind 10.
            CategoryHelper.addSearchWatcher(binding.searchInput, new SeriesItemLambda(this, 10));

            // When the series are already cached, the network load is skipped and populate(null)
            // selects the first category.
            if (!ListState.series.isEmpty()) { populate(null); return; }
            loadFromRemote();
        } catch (Throwable t) {
            android.util.Log.e("MIVA_FALHA", "Falha ao abrir a tela de Series", t);
            showCrashScreen("abrir a tela de Series", t);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        PlayerPrefs prefs = new PlayerPrefs(this);
        // The session is cleared only when the activity is really finishing and a session exists,
        // and only if ListState.session names this class.
        if (isFinishing() && prefs.hasSession()) {
            JSONObject unused = ListState.json;
            if (Intrinsics.areEqual(ListState.session, net.jalralia.player.ui.SeriesActivity.class.getName())) PlayerPrefs.clearSession();
        }
    }

    @Override
    public final void onResume() {
        // onResume also runs right after onCreate, so with cached series populate runs twice on
        // first open; the second call keeps the category the first one chose.
        super.onResume();
        // Passing the current selection keeps the chosen category when coming back to this screen.
        if (!ListState.series.isEmpty()) populate(selectedCategoryId);
    }

    public final void loadFromRemote() {
        JSONObject unused = ListState.json;
        if (preferences == null) { Intrinsics.throwUninitializedPropertyAccessException("prefs"); throw null; }
        // The list saved in preferences is looked up; if there is none, the screen closes instead
        // of loading.
        Lista selectedList = ListState.selectList(preferences.getListId());
        if (selectedList == null) { finish(); return; }
        if (binding == null) { Intrinsics.throwUninitializedPropertyAccessException("v"); throw null; }
        // The progress bar is shown and the header and footer are hidden while the loader runs.
        binding.progressBar.setVisibility(View.VISIBLE);
        if (binding == null) { Intrinsics.throwUninitializedPropertyAccessException("v"); throw null; }
        binding.headerText.setVisibility(View.GONE);
        if (binding == null) { Intrinsics.throwUninitializedPropertyAccessException("v"); throw null; }
        binding.footerText.setVisibility(View.GONE);
        // The loading work is passed to Lancar.lancar as a lambda that runs SeriesScreenLoader
        // with the argument Lancar supplies.
        Lancar.lancar(this, c -> new SeriesScreenLoader(selectedList, this).run(c));
    }

    public final void populate(String categoryId) {
        List apiCategories = CategoryHelper.visibleCategories(this, ListState.seriesCategories);
        List<Categoria> extraCategories = new java.util.ArrayList<>();
        List<Serie> allSeries = ListState.series;
        // The favourites entry only appears when at least one series is a favourite.
        if (!allSeries.isEmpty()) {
            // The loop stops at the first favourite found, so at most one favourites entry is
            // added.
            for (Serie serie : allSeries) {
                PlayerPrefs prefs = preferences;
                if (prefs == null) { Intrinsics.throwUninitializedPropertyAccessException("prefs"); throw null; }
                if (prefs.isFavorite("serie:" + serie.getId())) {
                    String favoritos = getString(R.string.favoritos);
                    Intrinsics.checkNotNullExpressionValue(favoritos, "getString(...)");
                    extraCategories.add(new Categoria("###fav###", favoritos));
                    break;
                }
            }
        }
        // Order of entries: favourites (if any), then the fallback, then the API categories. For
        // example, one favourite and API categories [A, B] give [fav, fallback, A, B].
        extraCategories.add(CategoryHelper.fallbackCategory(this));
        this.categories = CollectionsKt.plus((Collection) extraCategories, apiCategories);
        // When no category counts as adult, ListState.series is used as it is; otherwise a
        // filtered copy is built.
        Set<String> adultCategoryIds = CategoryHelper.adultCategoryIds(this, ListState.seriesCategories);
        List allowedSeries;
        if (adultCategoryIds.isEmpty()) {
            allowedSeries = ListState.series;
        } else {
            ArrayList withoutAdult = new ArrayList();
            for (Object element : ListState.series) {
                if (!adultCategoryIds.contains(((Serie) element).getCategoriaId())) {
                    withoutAdult.add(element);
                }
            }
            allowedSeries = withoutAdult;
        }
        this.series = allowedSeries;
        // A requested category is only kept if it is still listed; otherwise the first one is used.
        if (categoryId != null) {
            boolean found = false;
            for (Object element : (Iterable) categories) {
                if (Intrinsics.areEqual(((Categoria) element).getId(), categoryId)) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                categoryId = null;
            }
        }
        if (categoryId == null) {
            Categoria categoria = (Categoria) CollectionsKt.firstOrNull((List) categories);
            // An empty category list yields "", which applyFilters treats as "all series".
            categoryId = categoria != null ? categoria.getId() : "";
        }
        this.selectedCategoryId = categoryId;
        this.categoryNames = CategoryHelper.resolveScreenNames(ListState.seriesCategories, "Séries", CategoryHelper.seriesLabels, true);
        // eachCount groups the allowed series through ItemSourceAdapter and counts how many fall
        // under each key.
        this.countByCategory = GroupingKt.eachCount(new ItemSourceAdapter(this.series, 2));
        if (preferences == null) { Intrinsics.throwUninitializedPropertyAccessException("prefs"); throw null; }
        Set<String> favorites = preferences.getFavorites();
        int favoriteCount = 0;
        // An empty list skips the count; otherwise every series is checked against the favourites
        // set read once above.
        if (this.series != null && this.series.isEmpty()) {
        } else {
            for (Object element : this.series) {
                if (favorites.contains("serie:" + ((Serie) element).getId())) {
                    favoriteCount++;
                    // The count can only turn negative by wrapping past Integer.MAX_VALUE, so that
                    // case throws instead of storing a wrong count.
                    if (favoriteCount < 0) {
                        throw new ArithmeticException("Count overflow has happened.");
                    }
                }
            }
        }
        this.favoriteCount = favoriteCount;

        int size = ((List) categories).size();
        // The adapter is given the number of categories plus callbacks of SeriesItemLambda kinds 4
        // to 9, and draws each row with categoria_item.
        TextOptionAdapter newAdapter = new TextOptionAdapter(size, new SeriesItemLambda(this, 4), new SeriesItemLambda(this, 5), new SeriesItemLambda(this, 6), new SeriesItemLambda(this, 7), R.layout.categoria_item, null, new SeriesItemLambda(this, 8), new SeriesItemLambda(this, 9), 64);
        this.adapter = newAdapter;

        if (binding == null) { Intrinsics.throwUninitializedPropertyAccessException("v"); throw null; }
        binding.resultsList.setAdapter(newAdapter);
        // Linear search for the position of selectedCategoryId, giving -1 when it is not in the
        // list.
        Iterator it = ((List) categories).iterator();
        int index = 0;
        while (true) {
            if (it.hasNext()) {
                if (Intrinsics.areEqual(((Categoria) it.next()).getId(), this.selectedCategoryId)) {
                    break;
                }
                index++;
            } else {
                index = -1;
                break;
            }
        }
        // The selection is set on the adapter before applyFilters builds the grid for that
        // category.
        newAdapter.select(index);
        applyFilters();
        TextOptionAdapter adapter = this.adapter;
        int selectedIndex = adapter.selectedPosition;
        // Position 0 or -1 only needs focus on the list; a later row is scrolled into view first,
        // and its focus is posted so that it runs after that scroll.
        if (selectedIndex <= 0) {
            if (binding == null) { Intrinsics.throwUninitializedPropertyAccessException("v"); throw null; }
            binding.resultsList.requestFocus();
        } else {
            if (binding == null) { Intrinsics.throwUninitializedPropertyAccessException("v"); throw null; }
            binding.resultsList.scrollToPosition(selectedIndex);
            if (binding == null) { Intrinsics.throwUninitializedPropertyAccessException("v"); throw null; }
            binding.resultsList.post(new FocusRunnable(selectedIndex, 4, this));
        }
    }

    public final void applyFilters() {
        List filteredList;
        // Search wins over any category. The query is trimmed, normalised by paraBusca and matched
        // as a substring of each series' search key. Matches are made distinct by
        // ValueSelector.seriesId.
        if (CategoryHelper.hasText(this.searchQuery)) {
            String search = this.searchQuery;
            Intrinsics.checkNotNullParameter(search, "busca");
            String normalized = FonteKt.paraBusca(StringsKt.trim((CharSequence) search).toString());
            Sequence asSequence = CollectionsKt.asSequence(this.series);
            Function1<Object, Boolean> searchFilter = s -> ((Serie) s).getChaveBusca().contains(normalized);
            Sequence filteredSequence = SequencesKt.filter(asSequence, searchFilter);
            ValueSelector selector = ValueSelector.seriesId;
            Sequence mappedSequence = SequencesKt.distinctBy(filteredSequence, selector);
            // The sequence is lazy, so take stops scanning after 400 matches; the count text
            // relies on this cap.
            filteredList = SequencesKt.toList(SequencesKt.take(mappedSequence, 400));
        } else if (Intrinsics.areEqual(this.selectedCategoryId, "###adulto###")) {
            if (preferences == null) { Intrinsics.throwUninitializedPropertyAccessException("prefs"); throw null; }
            if (preferences.isPinLocked()) {
                filteredList = CollectionsKt.emptyList();
            } else {
                Set<String> keys = CategoryHelper.adultIds(ListState.seriesCategories);
                ArrayList adultSeries = new ArrayList();
                for (Object element : this.series) {
                    if (keys.contains(((Serie) element).getCategoriaId())) {
                        adultSeries.add(element);
                    }
                }
                filteredList = adultSeries;
            }
        } else if (Intrinsics.areEqual(this.selectedCategoryId, "###fav###")) {
            ArrayList favoriteSeries = new ArrayList();
            for (Object element : this.series) {
                Serie serie = (Serie) element;
                if (preferences == null) { Intrinsics.throwUninitializedPropertyAccessException("prefs"); throw null; }
                if (preferences.isFavorite("serie:" + serie.getId())) {
                    favoriteSeries.add(element);
                }
            }
            filteredList = favoriteSeries;
        } else if (StringsKt.isBlank(this.selectedCategoryId)) {
            filteredList = this.series;
        } else {
            ArrayList categorySeries = new ArrayList();
            for (Object element : this.series) {
                if (Intrinsics.areEqual(((Serie) element).getCategoriaId(), this.selectedCategoryId)) {
                    categorySeries.add(element);
                }
            }
            filteredList = categorySeries;
        }
        this.visibleSeries = filteredList;
        // Drop repeated series, keeping the first occurrence of each id.
        HashSet seen = new HashSet();
        ArrayList unique = new ArrayList();
        Iterator it = filteredList.iterator();
        while (it.hasNext()) {
            Object element = it.next();
            if (seen.add(((Serie) element).getId())) {
                unique.add(element);
            }
        }
        this.visibleSeries = unique;

        if (binding == null) { Intrinsics.throwUninitializedPropertyAccessException("v"); throw null; }
        // A new grid adapter is built for the unique list (callbacks of kinds 0 to 2), and the
        // grid goes back to the top on every filter change.
        CategoriaAdapter adapter = new CategoriaAdapter(unique.size(), new SeriesItemLambda(this, 0), new SeriesItemLambda(this, 1), new SeriesItemLambda(this, 2));
        binding.historyList.setAdapter(adapter);
        binding.historyList.scrollToPosition(0);

        // The empty message follows the same priority as the filter: search first, then the adult
        // entry (with TV or touch wording), then any other empty category.
        if (visibleSeries.isEmpty()) {
            if (binding == null) { Intrinsics.throwUninitializedPropertyAccessException("v"); throw null; }
            String emptyMessage;
            if (CategoryHelper.hasText(this.searchQuery)) {
                emptyMessage = getString(R.string.busca_sem_resultado, this.searchQuery);
            } else if (Intrinsics.areEqual(this.selectedCategoryId, "###adulto###")) {
                emptyMessage = getString(CategoryHelper.isTvDevice(this) ? R.string.adulto_bloqueado_tv : R.string.adulto_bloqueado_toque);
                Intrinsics.checkNotNullExpressionValue(emptyMessage, "getString(...)");
            } else {
                emptyMessage = getString(R.string.categoria_vazia);
            }
            binding.emptyText.setText(emptyMessage);
            if (binding == null) { Intrinsics.throwUninitializedPropertyAccessException("v"); throw null; }
            binding.emptyText.setVisibility(View.VISIBLE);
        } else {
            if (binding == null) { Intrinsics.throwUninitializedPropertyAccessException("v"); throw null; }
            binding.emptyText.setVisibility(View.GONE);
        }

        // The title is "results for" the query while searching; otherwise it is the resolved name
        // of the selected category, then its own name, then "".
        String name = "";
        boolean hasText = CategoryHelper.hasText(this.searchQuery);
        if (binding == null) { Intrinsics.throwUninitializedPropertyAccessException("v"); throw null; }
        if (hasText) {
            name = getString(R.string.resultados_para, this.searchQuery);
        } else {
            Categoria categoria = null;
            Iterator categoryIt = ((Iterable) this.categories).iterator();
            while (true) {
                if (categoryIt.hasNext()) {
                    Object candidate = categoryIt.next();
                    if (Intrinsics.areEqual(((Categoria) candidate).getId(), this.selectedCategoryId)) {
                        categoria = (Categoria) candidate;
                        break;
                    }
                } else {
                    break;
                }
            }
            if (categoria != null) {
                Map map = (Map) this.categoryNames;
                name = (String) map.get(categoria.getId());
                if (name == null) name = categoria.getNome();
            }
            if (name == null) name = "";
        }
        binding.titleText.setText(name);
        if (binding == null) { Intrinsics.throwUninitializedPropertyAccessException("v"); throw null; }
        String count = "";
        // The count is blank when nothing is shown. A search that reached the 400 cap shows the
        // "too many results" text for 400. Otherwise the plural form is used, so 3 visible series
        // pick the quantity string for 3.
        if (visibleSeries.isEmpty()) {
        } else if (hasText && visibleSeries.size() >= 400) {
            count = getString(R.string.resultados_demais, CategoryHelper.formatCount(400));
        } else {
            Resources resources = getResources();
            int visibleCount = visibleSeries.size();
            count = resources.getQuantityString(R.plurals.series_contagem, visibleCount, CategoryHelper.formatCount(visibleSeries.size()));
        }
        binding.hintText.setText(count);
    }
}
