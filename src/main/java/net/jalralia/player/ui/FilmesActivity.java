/*
 * Shows the Filme entries held in ListState as a category list (resultsList) next to a grid
 * (historyList), narrowed either by the selected category or by typed search text. onCreate
 * prepares the views and then either starts loadPlaylist, when ListState.movies is empty, or calls
 * loadCategories directly. loadCategories rebuilds categorias, filmes, the counts and the category
 * adapter, picks selectedCategoryId and then calls applyFilter. applyFilter derives visibleFilmes
 * from that state and updates the grid, the empty message, the title and the count text. The
 * fields binding and prefs are set in onCreate, and every later method depends on them being set.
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

import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.catalogcache.ListState;
import app.catalogcache.PlayerPrefs;
import app.catalogcache.ProgressTotals;

import app.ui.binding.SearchLayoutBinding;

import app.screens.BaseActivity;
import app.screens.CategoriaAdapter;
import app.screens.CategoryHelper;
import app.screens.FilmeListLambda;
import app.screens.FilmesClickListener;
import app.screens.FocusRunnable;
import app.screens.ItemSourceAdapter;
import app.screens.Lancar;
import app.screens.MovieScreenLoader;
import app.screens.TextOptionAdapter;
import app.screens.ValueSelector;

import net.jalralia.player.R;
import net.jalralia.player.api.Categoria;
import net.jalralia.player.api.Filme;
import net.jalralia.player.api.FonteKt;
import net.jalralia.player.api.Lista;

import app.util.Timing;

public final class FilmesActivity extends BaseActivity {
    /**
     * Null until onCreate inflates the layout; every access checks it and throws
     * UninitializedPropertyAccessException if it is still null.
     */
    public SearchLayoutBinding binding;
    /**
     * Created in onCreate and read by applyFilter, loadPlaylist and loadCategories for the PIN
     * lock, the favorites and the list id, with the same null check as binding.
     */
    public PlayerPrefs prefs;
    /**
     * Declared as Object but holds a List of Categoria once loadCategories has run: the favorites
     * entry when any favorite exists, then the fallback category, then what
     * CategoryHelper.visibleCategories returns.
     */
    public Object categorias = CollectionsKt.emptyList();
    /**
     * ListState.movies without the entries of adult categories; when there are no adult ids it is
     * the shared ListState.movies list object itself, so it must not be changed in place.
     */
    public List filmes = CollectionsKt.emptyList();
    /**
     * Set by applyFilter: the entries for the current search or category, each URL at most once;
     * its size drives the grid adapter and the count text.
     */
    public List visibleFilmes = CollectionsKt.emptyList();
    /**
     * Either a category id or ""; the ids "###fav###" and "###adulto###" get their own branches in
     * applyFilter, and a blank id shows all of filmes.
     */
    public String selectedCategoryId = "";
    /**
     * While this has text, applyFilter searches all of filmes and ignores selectedCategoryId.
     */
    public String searchQuery = "";
    /**
     * Counts that GroupingKt.eachCount computes over ItemSourceAdapter(filmes, 1), rebuilt on
     * every loadCategories.
     */
    public Object countByCategory = MapsKt.emptyMap();
    /**
     * Number of entries in filmes whose URL is in prefs.getFavorites(); a URL that appears twice
     * in filmes counts twice.
     */
    public int favoriteCount;
    public boolean needsRefresh;
    /**
     * Adapter of resultsList; loadCategories replaces it with a new one on every call.
     */
    public TextOptionAdapter categoriaAdapter;
    /**
     * Names from CategoryHelper.resolveScreenNames keyed by category id; applyFilter prefers them
     * over Categoria.getNome when it sets the title.
     */
    public Object categoryNames = MapsKt.emptyMap();
    /**
     * Taken from the monotonic elapsedRealtime clock when the activity object is built, so changes
     * to the wall clock do not affect it.
     */
    public final long createdAt = SystemClock.elapsedRealtime();

    /**
     * Any Throwable during setup, including one thrown by loadPlaylist or loadCategories, is
     * logged and passed to showCrashScreen instead of propagating out of onCreate.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            SearchLayoutBinding b = SearchLayoutBinding.inflateSearchLayout(getLayoutInflater());
            this.binding = b;
            setContentView(b.rootView);
            Timing.init(this);
            Timing.log("Filmes: antes de carregar");
            this.prefs = new PlayerPrefs(this);
            SearchLayoutBinding searchLayoutBinding = this.binding;
            SearchLayoutBinding v = null;
            if (searchLayoutBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("v");
                throw null;
            }
            searchLayoutBinding.screenTitle.setText(R.string.filmes_titulo);
            // Only non-TV devices get the clickable noteText; on a TV it keeps whatever visibility
            // the layout gives it.
            if (!CategoryHelper.isTvDevice(this)) {
                SearchLayoutBinding searchLayoutBinding2 = this.binding;
                if (searchLayoutBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("v");
                    throw null;
                }
                searchLayoutBinding2.noteText.setVisibility(View.VISIBLE);
                SearchLayoutBinding searchLayoutBinding3 = this.binding;
                if (searchLayoutBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("v");
                    throw null;
                }
                searchLayoutBinding3.noteText.setOnClickListener(new FilmesClickListener(this, 0));
            }
            SearchLayoutBinding searchLayoutBinding4 = this.binding;
            if (searchLayoutBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("v");
                throw null;
            }
            searchLayoutBinding4.resultsList.setLayoutManager(new LinearLayoutManager(this));
            SearchLayoutBinding searchLayoutBinding5 = this.binding;
            if (searchLayoutBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("v");
                throw null;
            }
            RecyclerView recyclerView = searchLayoutBinding5.historyList;
            PlayerPrefs playerPrefs = this.prefs;
            if (playerPrefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("prefs");
                throw null;
            }
            // The grid's column count comes from CategoryHelper.columnCount applied to the stored
            // column preference, so prefs has to be created before this line.
            recyclerView.setLayoutManager(new GridLayoutManager(this, CategoryHelper.columnCount(this, playerPrefs.getColumns())));
            SearchLayoutBinding searchLayoutBinding6 = this.binding;
            if (searchLayoutBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("v");
                throw null;
            }
            // setHasFixedSize tells each RecyclerView that adapter changes do not change its own
            // size, so swapping adapters does not force the parent to lay out again.
            searchLayoutBinding6.resultsList.setHasFixedSize(true);
            SearchLayoutBinding searchLayoutBinding7 = this.binding;
            if (searchLayoutBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("v");
                throw null;
            }
            searchLayoutBinding7.historyList.setHasFixedSize(true);
            SearchLayoutBinding searchLayoutBinding8 = this.binding;
            if (searchLayoutBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("v");
                throw null;
            } else {
                v = searchLayoutBinding8;
            }
            CategoryHelper.addSearchWatcher(v.searchInput, new FilmeListLambda(this, 10));
            // An empty ListState.movies means nothing is loaded yet, so the playlist is fetched.
            // Otherwise categories are built from what ListState already holds.
            if (ListState.movies.isEmpty()) {
                loadPlaylist();
            } else {
                loadCategories(null);
            }
        } catch (Throwable t) {
            Log.e("MIVA_FALHA", "Falha ao abrir a tela de Filmes", t);
            showCrashScreen("abrir a tela de Filmes", t);
        }
    }

    /**
     * The session is cleared only when the activity is really finishing, a session exists and
     * ListState.session names this class; a configuration change, or a session that belongs to
     * another screen, leaves it in place.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A new PlayerPrefs is built here instead of using prefs, which stays null if onCreate
        // failed before creating it.
        PlayerPrefs data = new PlayerPrefs(this);
        if (isFinishing() && data.hasSession() && Intrinsics.areEqual(ListState.session, FilmesActivity.class.getName())) {
            PlayerPrefs.clearSession();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The current selection is passed on, so coming back to this screen keeps the chosen
        // category. When the list is already loaded, onCreate has just built the same display,
        // so the first display is built twice.
        if (!ListState.movies.isEmpty()) {
            loadCategories(this.selectedCategoryId);
        }
    }

    /**
     * Chooses entries from filmes in this priority: search text, the "###adulto###" id, the
     * "###fav###" id, a blank id (all entries), and finally an exact category id. The result goes
     * into visibleFilmes, and the grid adapter, empty message, title and count text are all set
     * from it.
     */
    public final void applyFilter() {
        List list;
        if (CategoryHelper.hasText(this.searchQuery)) {
            String query = this.searchQuery;
            // The query is trimmed and passed through FonteKt.paraBusca, and an entry matches when
            // its getChaveBusca() contains the result as a substring; for example, "  Rio "
            // becomes "Rio" before that step.
            String normalized = FonteKt.paraBusca(StringsKt.trim((CharSequence) query).toString());
            // Repeated URLs are dropped before the 400 cap, so 400 results always means more
            // matched (the drop below then finds no repeats).
            Sequence sequence = CollectionsKt.asSequence(this.filmes);
            Function1<Object, Boolean> matcher = f -> ((Filme) f).getChaveBusca().contains(normalized);
            Sequence filtered = SequencesKt.filter(sequence, matcher);
            // Search results are capped at 400 entries
            list = SequencesKt.toList(SequencesKt.take(SequencesKt.distinctBy(filtered, ValueSelector.movieUrl), 400));
        } else if (Intrinsics.areEqual(this.selectedCategoryId, "###adulto###")) {
            // With the PIN lock on, nothing is listed; otherwise the entries of filmes whose
            // category id is in CategoryHelper.adultIds(ListState.movieCategories) are kept, in
            // their original order.
            PlayerPrefs playerPrefs = this.prefs;
            if (playerPrefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("prefs");
                throw null;
            }
            if (playerPrefs.isPinLocked()) {
                list = CollectionsKt.emptyList();
            } else {
                Set keySet = CategoryHelper.adultIds(ListState.movieCategories);
                ArrayList adultFilmes = new ArrayList();
                for (Object element : this.filmes) {
                    if (keySet.contains(((Filme) element).getCategoriaId())) {
                        adultFilmes.add(element);
                    }
                }
                list = adultFilmes;
            }
        } else if (Intrinsics.areEqual(this.selectedCategoryId, "###fav###")) {
            // Favorites are checked one URL at a time through prefs.isFavorite, and the order of
            // filmes is kept.
            ArrayList favoriteFilmes = new ArrayList();
            for (Object element : this.filmes) {
                Filme filme = (Filme) element;
                PlayerPrefs playerPrefs2 = this.prefs;
                if (playerPrefs2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                if (playerPrefs2.isFavorite(filme.getUrl())) {
                    favoriteFilmes.add(element);
                }
            }
            list = favoriteFilmes;
        } else {
            if (StringsKt.isBlank(this.selectedCategoryId)) {
                // A blank id shows filmes unchanged; no copy is taken here because the duplicate
                // pass below builds a new list anyway.
                list = this.filmes;
            } else {
                // Otherwise only entries whose getCategoriaId() equals the selected id exactly are
                // kept.
                ArrayList categoryFilmes = new ArrayList();
                for (Object element : this.filmes) {
                    if (Intrinsics.areEqual(((Filme) element).getCategoriaId(), this.selectedCategoryId)) {
                        categoryFilmes.add(element);
                    }
                }
                list = categoryFilmes;
            }
        }
        this.visibleFilmes = list;
        // Drop entries that repeat an URL already listed
        HashSet seen = new HashSet();
        ArrayList unique = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Object element = it.next();
            if (seen.add(((Filme) element).getUrl())) {
                unique.add(element);
            }
        }
        this.visibleFilmes = unique;
        SearchLayoutBinding searchLayoutBinding = this.binding;
        SearchLayoutBinding searchLayoutBinding2 = null;
        if (searchLayoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("v");
            throw null;
        }
        // A new CategoriaAdapter is set on every call; it receives only the size of the
        // deduplicated list and three callbacks on this activity.
        searchLayoutBinding.historyList.setAdapter(new CategoriaAdapter(unique.size(), new FilmeListLambda(this, 0), new FilmeListLambda(this, 1), new FilmeListLambda(this, 2)));
        SearchLayoutBinding searchLayoutBinding3 = this.binding;
        if (searchLayoutBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("v");
            throw null;
        }
        // The grid goes back to the top so a new filter never opens part way down the list.
        searchLayoutBinding3.historyList.scrollToPosition(0);
        if (this.visibleFilmes.isEmpty()) {
            SearchLayoutBinding searchLayoutBinding4 = this.binding;
            if (searchLayoutBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("v");
                throw null;
            }
            // The empty message follows the same priority as the filter: search text first, then
            // the adult id (worded for TV or touch devices), then one generic message for every
            // other empty category.
            String emptyMessage;
            if (CategoryHelper.hasText(this.searchQuery)) {
                emptyMessage = getString(R.string.busca_sem_resultado, this.searchQuery);
            } else if (Intrinsics.areEqual(this.selectedCategoryId, "###adulto###")) {
                if (CategoryHelper.isTvDevice(this)) {
                    emptyMessage = getString(R.string.adulto_bloqueado_tv);
                } else {
                    emptyMessage = getString(R.string.adulto_bloqueado_toque);
                }
                Intrinsics.checkNotNullExpressionValue(emptyMessage, "getString(...)");
            } else {
                emptyMessage = getString(R.string.categoria_vazia);
            }
            searchLayoutBinding4.emptyText.setText(emptyMessage);
            SearchLayoutBinding searchLayoutBinding5 = this.binding;
            if (searchLayoutBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("v");
                throw null;
            }
            searchLayoutBinding5.emptyText.setVisibility(View.VISIBLE);
        } else {
            SearchLayoutBinding searchLayoutBinding6 = this.binding;
            if (searchLayoutBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("v");
                throw null;
            }
            searchLayoutBinding6.emptyText.setVisibility(View.GONE);
        }
        boolean searching = CategoryHelper.hasText(this.searchQuery);
        SearchLayoutBinding searchLayoutBinding7 = this.binding;
        if (searchLayoutBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("v");
            throw null;
        }
        String title;
        // Without search text, the title is the selected category's name from categoryNames, else
        // its getNome(), else "" when no Categoria in categorias has the selected id.
        if (!searching) {
            Categoria current = null;
            Iterator categoryIt = ((Iterable) this.categorias).iterator();
            while (categoryIt.hasNext()) {
                Categoria candidate = (Categoria) categoryIt.next();
                if (Intrinsics.areEqual(candidate.getId(), this.selectedCategoryId)) {
                    current = candidate;
                    break;
                }
            }
            if (current != null) {
                title = (String) ((Map) this.categoryNames).get(current.getId());
                if (title == null) {
                    title = current.getNome();
                }
            } else {
                title = null;
            }
            if (title == null) {
                title = "";
            }
        } else {
            // With search text, the title shows the query through the resultados_para string.
            title = getString(R.string.resultados_para, this.searchQuery);
        }
        searchLayoutBinding7.titleText.setText(title);
        SearchLayoutBinding searchLayoutBinding8 = this.binding;
        if (searchLayoutBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("v");
            throw null;
        } else {
            searchLayoutBinding2 = searchLayoutBinding8;
        }
        // There is no count text when nothing is visible. A search that returns 400 entries shows
        // resultados_demais with 400; for example, 12 matches give the filmes_contagem plural for
        // 12. Category lists are not capped, so they use the plural form at any size.
        String countText = "";
        boolean hasItems = !this.visibleFilmes.isEmpty();
        if (hasItems) {
            if (!searching || this.visibleFilmes.size() < 400) {
                countText = getResources().getQuantityString(R.plurals.filmes_contagem, this.visibleFilmes.size(), new Object[]{CategoryHelper.formatCount(this.visibleFilmes.size())});
            } else {
                countText = getString(R.string.resultados_demais, new Object[]{CategoryHelper.formatCount(400)});
            }
        }
        searchLayoutBinding2.hintText.setText(countText);
    }

    /**
     * Picks the list chosen by prefs.getListId() through ListState.selectList; if there is no such
     * list, the activity finishes and nothing else runs. Otherwise it shows the progress bar,
     * hides the header and footer texts, and hands a MovieScreenLoader for that list to
     * Lancar.lancar, which supplies the value passed to its run method.
     */
    public final void loadPlaylist() {
        PlayerPrefs playerPrefs = this.prefs;
        if (playerPrefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        Lista lista = ListState.selectList(playerPrefs.getListId());
        if (lista == null) {
            finish();
            return;
        }
        SearchLayoutBinding searchLayoutBinding = this.binding;
        SearchLayoutBinding searchLayoutBinding2 = null;
        if (searchLayoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("v");
            throw null;
        }
        searchLayoutBinding.progressBar.setVisibility(View.VISIBLE);
        SearchLayoutBinding searchLayoutBinding3 = this.binding;
        if (searchLayoutBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("v");
            throw null;
        }
        searchLayoutBinding3.headerText.setVisibility(View.GONE);
        SearchLayoutBinding searchLayoutBinding4 = this.binding;
        if (searchLayoutBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("v");
            throw null;
        } else {
            searchLayoutBinding2 = searchLayoutBinding4;
        }
        searchLayoutBinding2.footerText.setVisibility(View.GONE);
        Lancar.lancar(this, c -> new MovieScreenLoader(this, lista).run(c));
    }

    /**
     * Rebuilds the category list and the movie set from ListState. It selects preserveId if that
     * id still exists, and otherwise falls back to another category. It must run after
     * ListState.movies is filled. applyFilter runs near the end so the grid matches the new
     * selection.
     */
    public final void loadCategories(String preserveId) {
        // CategoryHelper.visibleCategories decides which of the loaded categories are listed; the
        // extra entries built below are placed in front of them.
        List apiCategories = CategoryHelper.visibleCategories(this, ListState.movieCategories);
        ArrayList extraCategories = new ArrayList();
        List allFilmes = ListState.movies;
        // The favorites entry is only offered when at least one movie is a favorite
        boolean hasFavorite = false;
        if (!allFilmes.isEmpty()) {
            Iterator it = allFilmes.iterator();
            while (it.hasNext()) {
                Filme filme = (Filme) it.next();
                PlayerPrefs playerPrefs = this.prefs;
                if (playerPrefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                if (playerPrefs.isFavorite(filme.getUrl())) {
                    hasFavorite = true;
                    break;
                }
            }
        }
        if (hasFavorite) {
            String favoritos = getString(R.string.favoritos);
            Intrinsics.checkNotNullExpressionValue(favoritos, "getString(...)");
            // The favorites entry uses the fixed id "###fav###" that applyFilter recognises; the
            // loop above stops at the first favorite it finds in ListState.movies.
            extraCategories.add(new Categoria("###fav###", favoritos));
        }
        // The fallback category is added on every call, so categorias always has at least one
        // entry.
        extraCategories.add(CategoryHelper.fallbackCategory(this));
        this.categorias = CollectionsKt.plus((Collection) extraCategories, apiCategories);
        Set adultIds = CategoryHelper.adultCategoryIds(this, ListState.movieCategories);
        List allowed;
        // Movies in adult categories are kept out of filmes. With no adult ids, the shared
        // ListState.movies itself is used rather than a filtered list.
        if (adultIds.isEmpty()) {
            allowed = ListState.movies;
        } else {
            ArrayList withoutAdult = new ArrayList();
            for (Object element : ListState.movies) {
                if (!adultIds.contains(((Filme) element).getCategoriaId())) {
                    withoutAdult.add(element);
                }
            }
            allowed = withoutAdult;
        }
        this.filmes = allowed;
        // Keep the requested category only while it still exists
        boolean preserved = false;
        if (preserveId != null) {
            Iterator categoryIt = ((Iterable) this.categorias).iterator();
            while (categoryIt.hasNext()) {
                if (Intrinsics.areEqual(((Categoria) categoryIt.next()).getId(), preserveId)) {
                    preserved = true;
                    break;
                }
            }
        }
        if (preserved) {
            this.selectedCategoryId = preserveId;
        } else {
            // When preserveId is null or no longer exists, the first entry is chosen: the
            // favorites entry when one was added, otherwise the fallback category. For example,
            // with a favorite present, selectedCategoryId becomes "###fav###".
            Categoria categoria = (Categoria) CollectionsKt.firstOrNull((List) this.categorias);
            this.selectedCategoryId = categoria != null ? categoria.getId() : "";
        }
        // The names are resolved again from ListState.movieCategories on every call, using the
        // "Filmes" label and CategoryHelper.movieLabels.
        this.categoryNames = CategoryHelper.resolveScreenNames(ListState.movieCategories, "Filmes", CategoryHelper.movieLabels, true);
        // This must follow the assignment of filmes above, so the counts describe the new list
        // rather than the old one.
        this.countByCategory = GroupingKt.eachCount(new ItemSourceAdapter(this.filmes, 1));
        PlayerPrefs playerPrefs2 = this.prefs;
        if (playerPrefs2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        // The count covers only filmes, so adult entries are excluded, while the check above
        // looked at all of ListState.movies; ++count < 0 throws ArithmeticException if the count
        // ever wraps past Integer.MAX_VALUE.
        Set favorites = playerPrefs2.getFavorites();
        int count = 0;
        if (!this.filmes.isEmpty()) {
            Iterator filmeIt = this.filmes.iterator();
            while (filmeIt.hasNext()) {
                if (favorites.contains(((Filme) filmeIt.next()).getUrl()) && ++count < 0) {
                    throw new ArithmeticException("Count overflow has happened.");
                }
            }
        }
        this.favoriteCount = count;
        // A new TextOptionAdapter, sized by categorias and using R.layout.categoria_item for its
        // items, replaces the old one with callbacks on this activity.
        TextOptionAdapter adapter = new TextOptionAdapter(((List) this.categorias).size(), new FilmeListLambda(this, 4), new FilmeListLambda(this, 5), new FilmeListLambda(this, 6), new FilmeListLambda(this, 7), R.layout.categoria_item, null, new FilmeListLambda(this, 8), new FilmeListLambda(this, 9), 64);
        this.categoriaAdapter = adapter;
        SearchLayoutBinding searchLayoutBinding = this.binding;
        if (searchLayoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("v");
            throw null;
        }
        searchLayoutBinding.resultsList.setAdapter(adapter);
        // The linear search leaves idx at the position of selectedCategoryId, or at -1 when no
        // entry has that id; an id in third place gives 2.
        Iterator categoryIt = ((List) this.categorias).iterator();
        int idx = 0;
        while (true) {
            if (!categoryIt.hasNext()) {
                idx = -1;
                break;
            } else if (Intrinsics.areEqual(((Categoria) categoryIt.next()).getId(), this.selectedCategoryId)) {
                break;
            } else {
                idx++;
            }
        }
        // The selection is made before applyFilter, which reads selectedCategoryId, and focusIdx
        // is read back from the adapter afterwards, so it reflects whatever select(idx) stored.
        adapter.select(idx);
        applyFilter();
        int focusIdx = adapter.selectedPosition;
        // A selection past the first row is scrolled to and handed to a FocusRunnable posted to the
        // list, so the runnable only runs after the work already queued on the view. Position 0
        // just asks the list for focus.
        if (focusIdx > 0) {
            SearchLayoutBinding searchLayoutBinding2 = this.binding;
            if (searchLayoutBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("v");
                throw null;
            }
            searchLayoutBinding2.resultsList.scrollToPosition(focusIdx);
            SearchLayoutBinding searchLayoutBinding3 = this.binding;
            if (searchLayoutBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("v");
                throw null;
            }
            searchLayoutBinding3.resultsList.post(new FocusRunnable(focusIdx, 3, this));
            return;
        }
        SearchLayoutBinding searchLayoutBinding4 = this.binding;
        if (searchLayoutBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("v");
            throw null;
        }
        searchLayoutBinding4.resultsList.requestFocus();
    }

    /** Progress of a full list download, shown while it runs; callable from any thread. */
    public final void onArchiveProgress(ProgressTotals progress) {
        // Views may only be touched on the main thread, so the update is posted with
        // runOnUiThread; the text from statsSummary is put in emptyText, which is made visible.
        runOnUiThread(() -> {
            this.binding.emptyText.setText(statsSummary(progress));
            this.binding.emptyText.setVisibility(View.VISIBLE);
        });
    }

    /** Logs the time from building the categories to the grid's first drawing. */
    public final void onGridDrawn(long startMs) {
        // startMs must also come from SystemClock.elapsedRealtime; otherwise the difference has no
        // meaning.
        long elapsedMs = SystemClock.elapsedRealtime() - startMs;
        // The timing is recorded on a new thread, so the calling thread does not wait for it.
        new Thread(() -> app.util.TimingKt.recordTiming("Filmes 6 montar() até o histórico aparecer na tela", elapsedMs)).start();
    }
}
