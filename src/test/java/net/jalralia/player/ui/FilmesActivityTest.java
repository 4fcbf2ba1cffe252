/*
 * Robolectric tests that drive FilmesActivity against an XtreamStub server, which is started
 * before each test and stopped after it. CatalogoTeste.usarLista points the current list at that
 * server. Each test opens the screen and waits through carregado for the catalogue. It then checks
 * the category labels and grid text using the CatalogoTeste helpers, the number of requests the
 * server saw on the player API path, and the CacheStore file kept for list 1. Loaded films live in
 * static ListState fields, so a test that needs a real reload calls ListState.resetLists before
 * opening again.
 */
package net.jalralia.player.ui;

import static java.util.Arrays.asList;
import static net.jalralia.player.TestSupport.esperar;
import static net.jalralia.player.TestSupport.prefs;
import static net.jalralia.player.ui.CatalogoTeste.buscar;
import static net.jalralia.player.ui.CatalogoTeste.carregado;
import static net.jalralia.player.ui.CatalogoTeste.categorias;
import static net.jalralia.player.ui.CatalogoTeste.clicar;
import static net.jalralia.player.ui.CatalogoTeste.grade;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import java.io.File;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;

import app.catalogcache.ListState;
import app.storage.CacheStore;
import net.jalralia.player.api.Categoria;
import net.jalralia.player.api.Filme;
import net.jalralia.player.api.FonteKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import stubs.XtreamStub;

/** Job 11: films by category, search, the catalogue stored on the device, the detail screen. */
@RunWith(RobolectricTestRunner.class)
public class FilmesActivityTest {
    /**
     * Path counted by xtream.hits. Every full load from the provider costs two hits here, so a
     * count that stays the same proves the catalogue came from memory or disk.
     */
    private static final String API = "/player_api.php";
    private XtreamStub xtream;

    @Before
    public void subir() {
        xtream = new XtreamStub();
        xtream.start();
        // Runs after start, because base() is the address of the server that was just started.
        CatalogoTeste.usarLista(xtream.base(), "xtream");
    }

    @After
    public void descer() {
        xtream.stop();
    }

    /**
     * Fully sets up the activity, then blocks in carregado until the binding reports the load
     * finished, so callers can assert on the grid at once.
     */
    private static FilmesActivity abrir() throws InterruptedException {
        FilmesActivity a = Robolectric.buildActivity(FilmesActivity.class).setup().get();
        carregado(a.binding);
        return a;
    }

    @Test
    @Config(qualifiers = "w1280dp-h720dp")
    public void filmesPorCategoriaBuscaEDetalhe() throws Exception {
        String url204 = xtream.base() + "/movie/maria/senha123/204.mp4";
        // Prefs are written before the activity is built so creation reads them. Four columns
        // drive the span count checked below. The one favourite URL is why a "Favoritos" category
        // with count 1 exists and is selected first.
        prefs().edit().putInt("colunas", 4).putStringSet("favoritos", Collections.singleton(url204)).commit();
        // The controller is kept, not just the activity, so the lifecycle can be driven later in
        // this test.
        ActivityController<FilmesActivity> tela = Robolectric.buildActivity(FilmesActivity.class).setup();
        FilmesActivity a = tela.get();
        carregado(a.binding);

        // Nothing stored yet: from the provider, then stored on the device.
        assertEquals(2, xtream.hits(API));
        assertTrue(new CacheStore(a).isCached("filmes", 1));
        assertEquals(4, ((GridLayoutManager) a.binding.historyList.getLayoutManager()).getSpanCount());
        assertEquals(asList("Favoritos   1", "Todos   8", "Lançamentos 2025   3", "Ação   2", "Comédia   2", "Adultos +18   1"),
                categorias(a.binding));
        // grade gives the title, the count line and an item count. One film reads "1 filme", more
        // read "2 filmes".
        assertEquals("Favoritos | 1 filme | 1", grade(a.binding));

        clicar(a.binding.resultsList, 3);
        assertEquals("Ação | 2 filmes | 2", grade(a.binding));
        // Back from another screen, the chosen category stays.
        tela.pause().stop().restart().start().resume();
        assertEquals("Ação | 2 filmes | 2", grade(a.binding));
        clicar(a.binding.resultsList, 1);
        assertEquals("Todos | 8 filmes | 8", grade(a.binding));

        // Accents and case do not matter; the title says what was searched.
        buscar(a.binding, "ÚLTIMO");
        assertEquals("Resultados para \"ÚLTIMO\" | 1 filme | 1", grade(a.binding));
        buscar(a.binding, "xyz");
        assertEquals("Nada encontrado para \"xyz\".", a.binding.emptyText.getText().toString());
        // The lowercase "voo" leaves that same film alone in the grid, at position 0, for the
        // click below.
        buscar(a.binding, "voo");

        clicar(a.binding.historyList, 0);
        // The detail intent carries type, id, name, cover and stream URL; the last two are built
        // on the server base.
        Intent detalhe = shadowOf(a).getNextStartedActivity();
        assertEquals("net.jalralia.player.ui.DetalheActivity", detalhe.getComponent().getClassName());
        assertEquals("filme", detalhe.getStringExtra("tipo"));
        assertEquals("201", detalhe.getStringExtra("id"));
        assertEquals("O Último Voo", detalhe.getStringExtra("nome"));
        assertEquals(xtream.base() + "/img/filme-201.png", detalhe.getStringExtra("capa"));
        assertEquals(xtream.base() + "/movie/maria/senha123/201.mp4", detalhe.getStringExtra("url"));
    }

    @Test
    public void catalogoGuardadoFrescoOuVencido() throws Exception {
        abrir();
        assertEquals(2, xtream.hits(API));

        // Fresh on the device: read there, the provider is not asked.
        ListState.resetLists();
        FilmesActivity b = abrir();
        assertEquals(2, xtream.hits(API));
        assertEquals("Todos | 8 filmes | 8", grade(b.binding));

        // Older than the cache hours (24): shown at once, then fetched again once in the background.
        File guardado = new CacheStore(b).file("filmes", 1);
        // Moves the file 25 hours back, one past the 24-hour limit. setLastModified must succeed,
        // or staleness would not be exercised.
        assertTrue(guardado.setLastModified(System.currentTimeMillis() - 25 * 3_600_000L));
        ListState.resetLists();
        FilmesActivity c = abrir();
        assertEquals("Todos | 8 filmes | 8", grade(c.binding));
        // The stale copy is shown at once. The wait and the 300 ms sleep let the background fetch
        // finish, which adds exactly two hits, to 4, and clears needsRefresh.
        esperar(() -> new CacheStore(c).isCached("filmes", 1));
        Thread.sleep(300);
        assertEquals(4, xtream.hits(API));
        assertFalse(c.needsRefresh);
    }

    @Test
    public void listaSemFilmesMostraOAviso() throws Exception {
        xtream.stop();
        // Restarts the server on catalogo-b.json, which gives an empty film list. The current list
        // is re-pointed at the new server's base.
        xtream = new XtreamStub(Paths.get("stubs", "catalogo-b.json"));
        xtream.start();
        CatalogoTeste.usarLista(xtream.base(), "xtream");
        FilmesActivity a = abrir();
        assertEquals(asList("Todos   0"), categorias(a.binding));
        assertEquals(View.VISIBLE, a.binding.emptyText.getVisibility());
        assertEquals("Nada nesta categoria.", a.binding.emptyText.getText().toString());
    }

    @Test
    public void buscaAte400SemRepetirEContagensPorCategoria() throws Exception {
        ArrayList<Filme> filmes = new ArrayList<>();
        // Films 0, 3, …, 447 go to "a" (150 films); the other 300 go to "b".
        for (int i = 0; i < 450; i++) {
            String nome = "Filme " + i;
            filmes.add(new Filme("" + i, nome, null, i % 3 == 0 ? "a" : "b", "http://x/" + i, FonteKt.paraBusca(nome), 0L, false));
        }
        // Film 0 is added twice. The labels count 451 in all and 151 in Ação, but the grid shows
        // 450, so the repeat is shown only once.
        filmes.add(filmes.get(0));
        // Setting these statics first means the screen finds films in memory and makes no request.
        // "Filmes | Ação" shows as "Ação", with the part before "| " dropped.
        ListState.movieCategories = asList(new Categoria("a", "Filmes | Ação"), new Categoria("b", "Drama"));
        ListState.movies = filmes;
        // Already in memory: no load; on the default (narrow) screen the grid gets 2 columns.
        FilmesActivity a = abrir();
        assertEquals(0, xtream.hits(API));
        assertEquals(2, ((GridLayoutManager) a.binding.historyList.getLayoutManager()).getSpanCount());
        assertEquals(asList("Todos   451", "Ação   151", "Drama   300"), categorias(a.binding));
        assertEquals("Todos | 450 filmes | 450", grade(a.binding));

        // The query is trimmed before it is shown and matched. "filme 1" matches Filme 1, 10–19
        // and 100–199: 1 + 10 + 100 = 111.
        buscar(a.binding, " filme 1 ");
        assertEquals("Resultados para \"filme 1\" | 111 filmes | 111", grade(a.binding));
        // "filme" matches every film, so the results stop at 400 and the count line asks for a
        // narrower search.
        buscar(a.binding, "filme");
        assertEquals("Resultados para \"filme\" | Mais de 400 resultados: refine a busca | 400", grade(a.binding));
    }
}
