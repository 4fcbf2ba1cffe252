/*
 * Robolectric tests of SeriesActivity against a local XtreamStub, which each test starts and
 * registers as the app's list through CatalogoTeste. The first test marks one favourite and
 * launches the screen, which fetches and caches the catalogue. It then walks the categories,
 * survives a lifecycle restart, searches, and opens DetalheActivity. The second test plants an
 * unfinished job in ReleaseShelf.staging, so the screen waits and then reads the cache without
 * calling the stub. Because staging is static, teardown must clear it.
 */
package net.jalralia.player.ui;

import static java.util.Arrays.asList;
import static net.jalralia.player.TestSupport.prefs;
import static net.jalralia.player.ui.CatalogoTeste.carregado;
import static net.jalralia.player.ui.CatalogoTeste.categorias;
import static net.jalralia.player.ui.CatalogoTeste.clicar;
import static net.jalralia.player.ui.CatalogoTeste.grade;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.util.Collections;

import app.catalogcache.ReleaseShelf;
import app.catalogcache.ListState;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobKt;
import net.jalralia.player.api.Categoria;
import net.jalralia.player.api.FonteKt;
import net.jalralia.player.api.Serie;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import stubs.XtreamStub;

/** Job 12: series by category, favourites, a series download already running, the detail screen. */
@RunWith(RobolectricTestRunner.class)
public class SeriesActivityTest {
    /**
     * Prefix counted by xtream.hits; the stub records path plus query, so every player_api.php
     * action matches it.
     */
    private static final String API = "/player_api.php";
    private XtreamStub xtream;

    @Before
    public void subir() {
        xtream = new XtreamStub();
        xtream.start();
        CatalogoTeste.usarLista(xtream.base(), "xtream");
    }

    @After
    public void descer() {
        xtream.stop();
        // Without this, the job left by the second test would still be waiting in staging for the
        // next test.
        ReleaseShelf.staging.clear();
    }

    @Test
    public void seriesPorCategoriaFavoritasEDetalhe() throws Exception {
        // A favourite set before launch makes Favoritos the first category, with one entry, and
        // the category the screen opens on.
        prefs().edit().putStringSet("favoritos", Collections.singleton("serie:302")).commit();
        ActivityController<SeriesActivity> tela = Robolectric.buildActivity(SeriesActivity.class).setup();
        SeriesActivity a = tela.get();
        carregado(a.binding);

        // The first load makes exactly two provider requests; the cached load in the other test
        // makes none.
        assertEquals(2, xtream.hits(API));
        assertTrue(new app.storage.CacheStore(a).isCached("series", 1));
        assertEquals(asList("Favoritos   1", "Todos   3", "Drama   1", "Comédia   1", "Adultos +18   1"), categorias(a.binding));
        assertEquals("Favoritos | 1 série | 1", grade(a.binding));
        clicar(a.binding.resultsList, 1);
        assertEquals("Todos | 3 séries | 3", grade(a.binding));
        // Back from another screen, the chosen category stays.
        tela.pause().stop().restart().start().resume();
        assertEquals("Todos | 3 séries | 3", grade(a.binding));
        CatalogoTeste.buscar(a.binding, "lurdes");
        assertEquals("Resultados para \"lurdes\" | 1 série | 1", grade(a.binding));

        clicar(a.binding.historyList, 0);
        Intent detalhe = shadowOf(a).getNextStartedActivity();
        assertEquals("net.jalralia.player.ui.DetalheActivity", detalhe.getComponent().getClassName());
        assertEquals("serie", detalhe.getStringExtra("tipo"));
        assertEquals("302", detalhe.getStringExtra("id"));
        assertEquals("Pensão da Dona Lurdes", detalhe.getStringExtra("nome"));
        assertEquals(xtream.base() + "/img/serie-302.png", detalhe.getStringExtra("capa"));
        // A series starts the detail screen with no stream url.
        assertFalse(detalhe.hasExtra("url"));
    }

    @Test
    public void esperaODownloadDeSeriesQueJaCorre() throws Exception {
        // The home screen's background download of this list's series is still running.
        CompletableJob baixando = JobKt.Job(null);
        // Key 1 is the list id the tests use with CacheStore; while this job is incomplete, the
        // screen waits instead of asking the provider.
        ReleaseShelf.staging.put(1L, baixando);
        SeriesActivity a = Robolectric.buildActivity(SeriesActivity.class).setup().get();
        // The sleep gives background work time to run, and idling runs what it posted to the main
        // thread; the spinner stays because the job is still open.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, a.binding.progressBar.getVisibility());

        // It stores the catalogue and ends: the screen reads it and asks the provider nothing.
        Serie serie = new Serie("9", "Série Baixada", null, "c", FonteKt.paraBusca("Série Baixada"), 0L, false);
        new app.storage.CacheStore(a).saveSeries(1, asList(new Categoria("c", "Séries | Ação")),
                asList(serie), Collections.emptyMap());
        // The catalogue is saved before complete(), so it is already stored when the waiting
        // screen resumes.
        baixando.complete();
        carregado(a.binding);
        assertEquals(0, xtream.hits(API));
        // The stored category "Séries | Ação" is shown only by the part after the bar.
        assertEquals(asList("Todos   1", "Ação   1"), categorias(a.binding));
        assertEquals(0, ListState.series.indexOf(serie));
    }
}
