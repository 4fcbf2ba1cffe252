/*
 * Tests of the background release shelves, calling PrefetchCatalogTask and the static ReleaseShelf
 * methods directly. They run on an InicioActivity that is created but never resumed, so the screen
 * fetches nothing by itself. setUp clears every ReleaseShelf map and the inFlight set so fetch
 * times, backoffs and attempt counts never carry over between tests. prateleira reads a shelf's
 * JSON file straight from ReleaseShelf.cacheFile, and ids reads a shelf's item ids back through
 * ReleaseShelf.load.
 */
package net.jalralia.player.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import app.catalogcache.ReleaseShelf;
import app.catalogcache.CatalogItem;
import app.catalogcache.ListState;
import app.screens.PrefetchCatalogTask;
import kotlin.Pair;
import net.jalralia.player.api.Categoria;
import net.jalralia.player.api.Filme;
import net.jalralia.player.api.Lista;
import net.jalralia.player.TestSupport;
import stubs.PainelStub;
import stubs.XtreamStub;

/** Job 17: the release shelves fetched in the background, and the shelf's rules. */
@RunWith(RobolectricTestRunner.class)
public class LancamentosTest {
    private PainelStub painel;
    private XtreamStub xtream;
    private InicioActivity home;

    @Before
    public void setUp() throws Exception {
        // The home's opening panel check gets no good answer, on which the home changes nothing.
        painel = TestSupport.painel();
        painel.setRecusa("http500");
        xtream = new XtreamStub();
        xtream.start();
        for (java.util.Map<?, ?> m : Arrays.asList(ReleaseShelf.memoryCache, ReleaseShelf.lastFetch,
                ReleaseShelf.backoffUntil, ReleaseShelf.attempts)) {
            m.clear();
        }
        ReleaseShelf.inFlight.clear();
        // Created only (not resumed): the screen itself fetches nothing here.
        ListState.lists = Collections.singletonList(lista(9, "http://127.0.0.1:9"));
        home = Robolectric.buildActivity(InicioActivity.class).create().get();
    }

    @After
    public void tearDown() {
        painel.stop();
        xtream.stop();
    }

    private static Lista lista(long id, String servidor) {
        return new Lista(id, "Lista", "xtream", servidor, "maria", "senha123", null, "xtream");
    }

    private JSONObject prateleira(String tipo, long id) throws Exception {
        File f = ReleaseShelf.cacheFile(home, tipo, id);
        return new JSONObject(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void filmesDaCategoriaDeLancamentosESeriesEmSegundoPlano() throws Exception {
        Lista lista = lista(1, xtream.base());
        // Index 0 fetches films. It asks only for the release category's streams (category 10),
        // once, and returns true on success.
        assertTrue(new PrefetchCatalogTask(home, lista, 0).invoke());
        assertEquals(1, xtream.hits("/player_api.php?username=maria&password=senha123&action=get_vod_streams&category_id=10"));
        JSONObject filmes = prateleira("filmes", 1);
        // "categoria" marks a shelf taken from a release category. Its items are saved newest
        // first.
        assertEquals("categoria", filmes.getString("origem"));
        JSONArray itens = filmes.getJSONArray("itens");
        assertEquals(Arrays.asList("203", "202", "201"), Arrays.asList(itens.getJSONObject(0).getString("id"),
                itens.getJSONObject(1).getString("id"), itens.getJSONObject(2).getString("id")));
        // A shelf fetched just now is not due again.
        assertFalse(ReleaseShelf.shouldRefresh(home, "filmes", 1));

        // Index 1 fetches series. The full series catalogue is also saved to disk as series_1.txt.
        assertTrue(new PrefetchCatalogTask(home, lista, 1).invoke());
        // get_series_categories, then get_series.
        assertEquals(2, xtream.hits("/player_api.php?username=maria&password=senha123&action=get_series"));
        assertTrue(new File(home.getFilesDir(), "catalogo/series_1.txt").exists());
        // Three series carry too few dates for a "recently updated" shelf: it is saved empty.
        assertEquals(0, prateleira("series", 1).getJSONArray("itens").length());
    }

    @Test
    public void falhasDasSeriesEsperam1E3E10Minutos() {
        // Each invoke on this list fails. The backoff grows 1, 3, then 10 minutes and stays at 10,
        // and the shelf is not due while it runs.
        PrefetchCatalogTask tarefa = new PrefetchCatalogTask(home, lista(2, "http://127.0.0.1:9"), 1);
        for (long espera : new long[]{60_000, 180_000, 600_000, 600_000}) {
            assertFalse(tarefa.invoke());
            assertEquals(espera, ReleaseShelf.remainingBackoff("series", 2));
            assertFalse(ReleaseShelf.shouldRefresh(home, "series", 2));
        }
        // The fake system clock moves past the last 10-minute wait, so the shelf is due again.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(10));
        assertTrue(ReleaseShelf.shouldRefresh(home, "series", 2));
    }

    private static Categoria cat(String id, String nome) {
        return new Categoria(id, nome);
    }

    private static Pair<CatalogItem, Boolean> item(String id, long adicionado) {
        // Each CatalogItem is paired with false, and its second-to-last argument is the added
        // date.
        return new Pair<>(new CatalogItem(id, "F" + id, null, "7", "u" + id, adicionado), false);
    }

    private List<String> ids(String tipo, long lista) {
        List<String> out = new ArrayList<>();
        for (Object i : ReleaseShelf.load(home, tipo, lista).items) {
            out.add(((CatalogItem) i).itemId);
        }
        return out;
    }

    @Test
    public void regrasDaCategoriaEDaOrdemPorData() throws Exception {
        // A release name with the highest year wins (the earlier one on a tie); adult names never.
        assertEquals("3", ReleaseShelf.pickReleaseCategory(Arrays.asList(cat("1", "Filmes | Ação"),
                cat("2", "Lançamentos 2024"), cat("3", "Estreias 2025"), cat("4", "Lançamentos XXX 2026"),
                cat("5", "Novidades 2025"))).getId());
        assertNull(ReleaseShelf.pickReleaseCategory(Arrays.asList(cat("1", "Filmes | Ação"))));

        java.util.Map<String, String> nomes = Collections.singletonMap("7", "Lançamentos");
        // Dates 10, 30, 20 sort newest first: b (30), c (20), a (10).
        ReleaseShelf.tryCategoryMovies(home, 5, nomes, cat("7", "Lançamentos"),
                Arrays.asList(item("a", 10), item("b", 30), item("c", 20)));
        assertEquals(Arrays.asList("b", "c", "a"), ids("filmes", 5));
        // Undated: the provider's order.
        ReleaseShelf.tryCategoryMovies(home, 6, nomes, cat("7", "Lançamentos"),
                Arrays.asList(item("a", 0), item("b", 0), item("c", 0)));
        assertEquals(Arrays.asList("a", "b", "c"), ids("filmes", 6));

        // No release category: the newest by date over all films, with at least 10 dates.
        List<Filme> filmes = new ArrayList<>();
        // Twelve films dated 100 to 1200 and no release category. The shelf comes from dates
        // ("datas") and film 12, the newest, is first.
        for (int i = 1; i <= 12; i++) {
            filmes.add(new Filme("" + i, "F" + i, null, "7", "u" + i, "", i * 100L, false));
        }
        ReleaseShelf.refreshMovies(home, 8, Collections.singletonList(cat("7", "Ação")), filmes);
        assertEquals("datas", ReleaseShelf.load(home, "filmes", 8).origin);
        assertEquals("12", ids("filmes", 8).get(0));
        // Only three dated films, under the 10 needed, so the saved shelf is empty.
        ReleaseShelf.refreshMovies(home, 9, Collections.singletonList(cat("7", "Ação")), filmes.subList(0, 3));
        assertTrue(ids("filmes", 9).isEmpty());
    }
}
