/*
 * Runs the home screen on the main thread. onCreate binds the menu and three horizontal rows,
 * shows any lists already in memory and asks the panel. onResume restarts two Handler tickers and
 * refreshes the rows; onPause stops the tickers. Background work starts through Lancar with
 * loaders that are handed the activity. The shared state is ListState.selected and
 * ListState.lists, the prefs, and the lists continueWatching, filmItems and seriesItems that back
 * the rows. refreshHome rebuilds the continue-watching row from stored watched entries and the
 * release rows from ReleaseShelf, showing skeleton covers while a shelf is still pending.
 */
package net.jalralia.player.ui;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.catalogcache.ReleaseShelf;
import app.catalogcache.CatalogItem;
import app.catalogcache.ContinuePoint;
import app.catalogcache.ListMatchFilter;
import app.catalogcache.ListState;
import app.catalogcache.PlaybackMark;
import app.catalogcache.PlayerPrefs;
import app.catalogcache.Transform;
import app.catalogcache.Watched;
import app.catalogcache.WatchedParser;
import app.imageloader.ImageLoaderProvider;
import app.screens.BaseActivity;
import app.screens.CartazInicio;
import app.screens.InicioItemClickHandler;
import app.screens.InicioItemClickLambda;
import app.screens.InicioLoader;
import app.screens.InicioMenuClickListener;
import app.screens.InicioRunnable;
import app.screens.InicioTicker;
import app.screens.Lancar;
import app.screens.PlaylistsLoader;
import app.screens.Poster;
import app.screens.RefreshMenuJob;
import app.screens.TrackAdapter;
import app.ui.binding.ActionPanelBinding;

import coil.request.ImageRequest;

import net.jalralia.player.R;
import net.jalralia.player.api.Lista;

/**
 * Home screen: the menu, the activation code, the panel's rotating posters and the rows of covers
 * (continue watching, release shelves of films and series). The panel is asked on opening and again
 * every two minutes (InicioLoader); a refusal there opens the activation screen.
 */
public final class InicioActivity extends BaseActivity {
    /** Covers shown in a row while its shelf is still on its way. */
    private static final int SKELETONS = 6;

    /**
     * Assigned inside onCreate's try. If building the screen failed, it stays null and onResume
     * does nothing.
     */
    public ActionPanelBinding v;
    /**
     * Set when loadListas starts PlaylistsLoader. While it is true, further loads and the refresh
     * in onResume are skipped.
     */
    public boolean loadingLists;
    public PlayerPrefs prefs;
    /** Home mode this screen was built with ("capas" shows the rows, "simples" only the menu). */
    public String homeScreen;
    /**
     * Taken from the monotonic clock, so later changes to the wall clock do not affect it.
     */
    public long startElapsed;
    /**
     * Both tickers are posted on this main-thread handler, so they can touch views directly.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Rotates the text posters and banners every 8 s. */
    public final Runnable ticker = new InicioTicker(this, 1);
    /** Asks the panel again every 2 minutes while the screen is in front. */
    public final Runnable panelTicker = new InicioTicker(this, 0);
    /** Text posters and banners in rotation (InicioLoader sets them). */
    public List<Poster> textos = Collections.emptyList();
    public List<Poster> banners = Collections.emptyList();
    /**
     * Used modulo the list size, so they may grow without bound. For example, an index of 7 over 3
     * posters shows poster 1.
     */
    public int indiceTexto;
    public int indiceBanner;
    /**
     * Kept in the same order as the covers of their rows, so a cover's position is also its
     * position in these lists.
     */
    public List<ContinuePoint> continueWatching = new ArrayList<>();
    public List<CatalogItem> filmItems= new ArrayList<>();
    public List<CatalogItem> seriesItems = new ArrayList<>();
    private RecyclerView faixaContinuar;
    private RecyclerView faixaFilmes;
    private RecyclerView faixaSeries;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            this.startElapsed = SystemClock.elapsedRealtime();
            this.prefs = new PlayerPrefs(this);
            // Read once; a mode changed in settings applies to a newly created screen.
            this.homeScreen = this.prefs.getHomeScreen();
            // Inflated without a parent, then bound, then set as the content view.
            View root = getLayoutInflater().inflate(R.layout.inicio, null, false);
            this.v = ActionPanelBinding.bind(root);
            setContentView(root);
            // Menu: 0 live, 1 lists, 2 films, 3 series, 4 choose the list, 5 settings, 6 leave.
            this.v.headerLayout.setOnClickListener(new InicioMenuClickListener(this, 0));
            this.v.saveButton.setOnClickListener(new InicioMenuClickListener(this, 1));
            this.v.contentLayout.setOnClickListener(new InicioMenuClickListener(this, 2));
            this.v.detailsLayout.setOnClickListener(new InicioMenuClickListener(this, 3));
            this.v.actionsLayout.setOnClickListener(new InicioMenuClickListener(this, 4));
            this.v.shareButton.setOnClickListener(new InicioMenuClickListener(this, 5));
            this.v.backButton.setOnClickListener(new InicioMenuClickListener(this, 6));
            // Retry always asks again, even if lists are in memory.
            this.v.retryButton.setOnClickListener(b -> loadListas(true));
            this.faixaContinuar = montarFaixa(R.id.inicio_faixa_continuar, new InicioItemClickLambda(this, 0));
            this.faixaFilmes = montarFaixa(R.id.inicio_faixa_filmes, new InicioItemClickHandler(this, false));
            this.faixaSeries = montarFaixa(R.id.inicio_faixa_series, new InicioItemClickLambda(this, 1));
            // The header first shows the stored code and any list already selected, before
            // anything loads.
            refreshState();
            this.v.headerLayout.requestFocus();
            // false: lists already in memory are shown without a new request.
            loadListas(false);
            // The panel is asked once on opening (with a report when one is due), then every 2 minutes.
            refreshPanel(true);
            // Posted, so it runs after onCreate has returned.
            root.post(new InicioRunnable(this, 1));
        } catch (Throwable t) {
            Log.e("MIVA_FALHA", "Falha ao abrir a tela inicial", t);
            showCrashScreen("abrir a tela inicial", t);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.v == null) {
            return;
        }
        // Removing before posting keeps exactly one pending panel check, however often the screen
        // is resumed. 120,000 ms is 2 minutes.
        this.handler.removeCallbacks(this.panelTicker);
        this.handler.postDelayed(this.panelTicker, 120000L);
        this.handler.removeCallbacks(this.ticker);
        // Rotation only makes sense with at least two posters or two banners.
        if (this.textos.size() > 1 || this.banners.size() > 1) {
            this.handler.postDelayed(this.ticker, 8000L);
        }
        // Back from another screen: what was watched and the shelves may have changed.
        if (!this.loadingLists && !ListState.lists.isEmpty()) {
            // Posted instead of run here, so the refresh comes after onResume finishes.
            this.handler.post(new InicioRunnable(this, 0));
        } else if (!this.loadingLists) {
            // No list yet: one may have been added on the screen just closed.
            loadListas(true);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // No ticker runs while the screen is in the background; onResume starts both again.
        this.handler.removeCallbacks(this.panelTicker);
        this.handler.removeCallbacks(this.ticker);
    }

    /** Asks the panel now (InicioLoader); a report goes along only when comAtualizacao is set. */
    public final void refreshPanel(boolean comAtualizacao) {
        // comAtualizacao is passed to InicioLoader: true from onCreate, so a report can go along
        // with the first request.
        Lancar.lancar(this, c -> new InicioLoader(this, comAtualizacao).load(c));
    }

    /** The lists in memory are shown as they are unless recarregar asks the panel for them again. */
    public final void loadListas(boolean recarregar) {
        // With lists in memory and no reload asked, they are shown at once and no loader starts.
        if (!recarregar && !ListState.lists.isEmpty()) {
            setPanelShown(this, true);
            showLists();
            return;
        }
        // A load already running is not duplicated.
        if (this.loadingLists) {
            return;
        }
        this.loadingLists = true;
        // The spinner shows while message and retry hide; showEmpty and showError bring the latter
        // two back.
        this.v.loadingBar.setVisibility(View.VISIBLE);
        this.v.messageText.setVisibility(View.GONE);
        this.v.retryButton.setVisibility(View.GONE);
        Lancar.lancar(this, c -> new PlaylistsLoader(this).run(c));
    }

    /** Forgets the lists and what the rows showed (a new listas_versao). */
    public final void resetListas() {
        // Besides resetLists, the list collection is replaced by an empty one, so the in-memory
        // path in loadListas is not taken until new lists arrive.
        ListState.resetLists();
        ListState.lists = CollectionsKt.emptyList();
        this.continueWatching = new ArrayList<>();
        this.filmItems = new ArrayList<>();
        this.seriesItems = new ArrayList<>();
        // Empty cover lists make mostrarFaixa hide each row together with its title.
        mostrarFaixa(this.faixaContinuar, new ArrayList<>());
        mostrarFaixa(this.faixaFilmes, new ArrayList<>());
        mostrarFaixa(this.faixaSeries, new ArrayList<>());
    }

    public final void showLists() {
        this.v.messageText.setVisibility(View.GONE);
        this.v.retryButton.setVisibility(View.GONE);
        // The stored list id picks the current list before the header is redrawn.
        ListState.selectList(this.prefs.getListId());
        refreshState();
        // Before the first resume the rows are filled by onResume.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            refreshHome();
        }
    }

    public final void showEmpty() {
        // Unlike showError, the header is redrawn too, since the selected list may have changed.
        this.v.messageText.setVisibility(View.VISIBLE);
        this.v.retryButton.setVisibility(View.VISIBLE);
        refreshState();
    }

    public final void showError() {
        this.v.messageText.setVisibility(View.VISIBLE);
        this.v.retryButton.setVisibility(View.VISIBLE);
    }

    /** The rows of covers show only with lists, and only in the "capas" home mode. */
    public static void setPanelShown(InicioActivity activity, boolean shown) {
        // Anything other than "simples" counts as covers mode. For example, shown=true with
        // "simples" keeps the rows hidden.
        boolean capas = !"simples".equals(activity.homeScreen);
        activity.v.bottomLayout.setVisibility(shown && capas ? View.VISIBLE : View.GONE);
    }

    /** Header: the activation code kept by the last panel answer and the current list's name. */
    public final void refreshState() {
        // A missing or blank code hides the line entirely.
        String codigo = this.prefs.prefs.getString("codigo", "");
        boolean temCodigo = codigo != null && !codigo.isBlank();
        this.v.statusText.setText(temCodigo ? codigo : "");
        this.v.statusText.setVisibility(temCodigo ? View.VISIBLE : View.GONE);
        Lista lista = ListState.selected;
        this.v.countText.setText(lista == null ? "" : lista.getNome());
    }

    /** Another list was picked on this screen: it becomes the current one and the rows follow it. */
    public final void reloadContent() {
        Lista lista = ListState.selected;
        if (lista != null) {
            // The choice is stored so it is selected again next time; with no list, nothing is
            // written.
            this.prefs.prefs.edit().putLong("lista", lista.getId()).apply();
        }
        refreshState();
        refreshHome();
    }

    /** Rebuilds the rows of the current list and starts the background shelf fetches it needs. */
    public final void refreshHome() {
        Lista lista = ListState.selected;
        // Without a current list the rows keep whatever they showed.
        if (lista == null) {
            return;
        }
        montarContinuar(lista);
        reloadReleases(lista);
        // Whether the film shelf is due is decided now, on the main thread, and passed to the job.
        boolean filmes = ReleaseShelf.shouldRefresh(this, "filmes", lista.getId());
        Lancar.lancar(this, c -> new RefreshMenuJob(filmes, this, true, lista).run(c));
    }

    /** A shelf fetch ended: the rows of the current list are read again. */
    public final void refreshMenu() {
        Lista lista = ListState.selected;
        if (lista != null) {
            reloadReleases(lista);
        }
    }

    /** The release rows from the shelves kept for the list (skeletons while one is on its way). */
    public final void reloadReleases(Lista lista) {
        // Null means no shelf is stored for this list, which differs from an empty shelf.
        ArrayList filmes = ReleaseShelf.loadFilteredItems(this, "filmes", lista.getId());
        ArrayList series = ReleaseShelf.loadFilteredItems(this, "series", lista.getId());
        this.filmItems = filmes == null ? new ArrayList<>() : filmes;
        this.seriesItems = series == null ? new ArrayList<>() : series;
        // Skeletons show only when nothing is stored and a fetch is running or due. Stored but
        // empty gives no covers, so the row hides.
        mostrarFaixa(this.faixaFilmes, cartazes(this.filmItems, filmes == null && aCaminho("filmes", lista)));
        mostrarFaixa(this.faixaSeries, cartazes(this.seriesItems, series == null && aCaminho("series", lista)));
    }

    /**
     * Continue watching: the "vis_" entries of this list (not adult) that have a stream or are
     * episodes, latest first, one per title (a series shows its last episode).
     */
    public final void montarContinuar(Lista lista) {
        // Keeps only points belonging to this list.
        ListMatchFilter daLista = new ListMatchFilter(lista.getId());
        ArrayList<ContinuePoint> pontos = new ArrayList<>();
        for (Map.Entry<String, ?> e : this.prefs.prefs.getAll().entrySet()) {
            // Only keys Transform.isWatchedKey accepts and only String values are read; other
            // entries are skipped.
            if (!(Boolean) Transform.isWatchedKey.invoke(e.getKey()) || !(e.getValue() instanceof String)) {
                continue;
            }
            Watched visto = WatchedParser.parse((String) e.getValue());
            // A value that does not parse is skipped instead of failing the row.
            if (visto == null) {
                continue;
            }
            // Progress is looked up by the entry's stream URL.
            ContinuePoint ponto = new ContinuePoint(visto, this.prefs.loadProgress(visto.streamUrl));
            if ((Boolean) daLista.invoke(ponto) && (Boolean) Transform.episodeOnly.invoke(ponto)) {
                pontos.add(ponto);
            }
        }
        // Newest first, by the time of the mark.
        pontos.sort((a, b) -> Long.compare(b.marca.quando, a.marca.quando));
        HashSet<Object> vistos = new HashSet<>();
        ArrayList<ContinuePoint> continuar = new ArrayList<>();
        ArrayList<CartazInicio> cartazes = new ArrayList<>();
        for (ContinuePoint ponto : pontos) {
            // At most 20 covers. The same view key is taken only once, so the newest entry of each
            // title wins. Three episodes of one series give one cover, its latest episode.
            if (continuar.size() < 20 && vistos.add(Transform.viewKey.invoke(ponto))) {
                Watched w = ponto.visto;
                // The season and number subtitle is used only for episodes with a non-empty
                // season; anything else gets an empty subtitle.
                String sub = "episodio".equals(w.type) && !w.season.isEmpty()
                        ? getString(R.string.inicio_episodio, w.season, w.number) : "";
                continuar.add(ponto);
                // The cover's id is the same view key used for de-duplication.
                cartazes.add(new CartazInicio((String) Transform.viewKey.invoke(ponto), w.name, sub, w.cover,
                        andamento(ponto.marca), false));
            }
        }
        this.continueWatching = continuar;
        mostrarFaixa(this.faixaContinuar, cartazes);
    }

    /** Percent watched; -1 (no bar) when the length is unknown. */
    private static int andamento(PlaybackMark marca) {
        // A finished mark shows full whatever its position.
        if (marca.terminou) {
            return 100;
        }
        // For example, 30,000 ms of 120,000 ms gives 25. A zero or unknown length gives -1, so no
        // bar is drawn.
        return marca.duracaoMs > 0 ? (int) (marca.posicaoMs * 100 / marca.duracaoMs) : -1;
    }

    private boolean aCaminho(String tipo, Lista lista) {
        // Pending means a fetch for this list is running now or the stored shelf is due for one.
        return ReleaseShelf.busyKeys.contains(ReleaseShelf.cacheKey(tipo, lista.getId()))
                || ReleaseShelf.shouldRefresh(this, tipo, lista.getId());
    }

    private static ArrayList<CartazInicio> cartazes(List<CatalogItem> itens, boolean esqueleto) {
        ArrayList<CartazInicio> out = new ArrayList<>();
        if (esqueleto) {
            // Six placeholder covers with distinct ids "esqueleto0" to "esqueleto5" and no
            // progress bar.
            for (int i = 0; i < SKELETONS; i++) {
                out.add(new CartazInicio("esqueleto" + i, "", "", null, -1, true));
            }
            return out;
        }
        for (CatalogItem item : itens) {
            // Shelf items never carry progress, so -1 hides the bar.
            out.add(new CartazInicio(item.itemId, item.name, "", item.cover, -1, false));
        }
        return out;
    }

    private RecyclerView montarFaixa(int id, Function1 aoClicar) {
        RecyclerView faixa = findViewById(id);
        faixa.setLayoutManager(new TrilhoHorizontal(this, RecyclerView.HORIZONTAL));
        // 120 dp in pixels; at density 2.0 each cover is 240 px wide.
        int largura = (int) (120 * getResources().getDisplayMetrics().density);
        // Each row starts empty; mostrarFaixa fills it later.
        faixa.setAdapter(new TrackAdapter(new ArrayList(), largura, aoClicar));
        return faixa;
    }

    /** A row without covers is hidden together with its title (the view just before it). */
    private void mostrarFaixa(RecyclerView faixa, ArrayList<CartazInicio> cartazes) {
        TrackAdapter adapter = (TrackAdapter) faixa.getAdapter();
        // The adapter's list is replaced in place and redrawn in full.
        adapter.items.clear();
        adapter.items.addAll(cartazes);
        adapter.notifyDataSetChanged();
        int visivel = cartazes.isEmpty() ? View.GONE : View.VISIBLE;
        faixa.setVisibility(visivel);
        // The row's title must be the child just before the row inside bottomLayout.
        View rotulo = this.v.bottomLayout.getChildAt(this.v.bottomLayout.indexOfChild(faixa) - 1);
        rotulo.setVisibility(visivel);
    }

    public final void atualizarTextos() {
        // No posters hides the area. Otherwise the index wraps; index 4 over 3 posters shows
        // poster 1.
        Poster cartaz = this.textos.isEmpty() ? null : this.textos.get(this.indiceTexto % this.textos.size());
        this.v.footerLayout.setVisibility(cartaz == null ? View.GONE : View.VISIBLE);
        if (cartaz != null) {
            this.v.titleText.setText(cartaz.titulo);
            // A blank title or blank text hides only its own line.
            this.v.titleText.setVisibility(cartaz.titulo.isBlank() ? View.GONE : View.VISIBLE);
            this.v.subtitleText.setText(cartaz.texto);
            this.v.subtitleText.setVisibility(cartaz.texto.isBlank() ? View.GONE : View.VISIBLE);
        }
    }

    public final void atualizarBanners() {
        Poster banner = this.banners.isEmpty() ? null : this.banners.get(this.indiceBanner % this.banners.size());
        // The banner area hides when there are no banners.
        this.v.containerFrame.setVisibility(banner == null ? View.GONE : View.VISIBLE);
        if (banner != null) {
            // Queued on the image loader; the picture appears in iconImage once loaded.
            ImageLoaderProvider.getImageLoader(this).enqueue(new ImageRequest.Builder(this)
                    .data(banner.imagem).target(this.v.iconImage).build());
        }
    }

    /** Detail of a film (with its stream) or a series, with the extras DetalheActivity reads. */
    public final void openDetail(String tipo, String id, String nome, String capa, String url) {
        Intent intent = new Intent(this, DetalheActivity.class);
        intent.putExtra("tipo", tipo);
        intent.putExtra("id", id);
        intent.putExtra("nome", nome);
        intent.putExtra("capa", capa);
        // The url extra is left out when null, so the detail screen can tell a film with a stream
        // from a series.
        if (url != null) {
            intent.putExtra("url", url);
        }
        startActivity(intent);
    }

    /** Leaves the app; the stored catalogue and the lists were already cleared by the menu. */
    public final void logout() {
        // Dropping the stored list and the selection means the next start has no current list.
        this.prefs.prefs.edit().remove("lista").apply();
        ListState.selected = null;
        // Closes every activity of this task, not just the home screen.
        finishAffinity();
    }

    /** The panel's expiry: a date with or without time ("2025-01-31", ISO or "yyyy-MM-dd HH:mm:ss"). */
    public static Date parseDate(String texto) {
        // Null or blank text has no date.
        if (texto == null || texto.isBlank()) {
            return null;
        }
        // Tried in order, so the form with a zone offset wins. "2025-01-31 10:00:00" fails the two
        // 'T' forms and matches the third; "2025-01-31" matches only the last.
        String[] formatos = {"yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"};
        for (String formato : formatos) {
            try {
                SimpleDateFormat leitor = new SimpleDateFormat(formato, Locale.US);
                // Strict parsing rejects impossible values such as month 13 instead of rolling
                // them over.
                leitor.setLenient(false);
                // Parsing stops at the end of the pattern, so extra text after a matching prefix
                // is ignored.
                return leitor.parse(texto.trim());
            } catch (ParseException ignored) {
                // next format
            }
        }
        // No format matched.
        return null;
    }
}
