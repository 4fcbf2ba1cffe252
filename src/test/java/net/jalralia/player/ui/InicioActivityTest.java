/*
 * Robolectric tests of InicioActivity, the home screen, run against a PainelStub panel and an
 * XtreamStub whose base the panel hands out with its lists. setUp resets static state that
 * outlives a single activity: ListState lists and selection, every ReleaseShelf map and set, and
 * BaseActivity.lastResumeRefresh. It also stores a device id and code in prefs. The panel refuses
 * with "http500" unless a test sets another refusal. tearDown waits until ReleaseShelf.busyKeys is
 * empty before stopping the servers, so background shelf work never outlives them. Tests click
 * menu views, rows and dialogs, then check the started intents, the prefs and the texts.
 */
package net.jalralia.player.ui;

import static net.jalralia.player.TestSupport.esperar;
import static net.jalralia.player.TestSupport.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.catalogcache.ReleaseShelf;
import app.catalogcache.ListState;
import app.screens.BaseActivity;
import app.screens.Poster;
import net.jalralia.player.R;
import net.jalralia.player.TestSupport;
import net.jalralia.player.api.Lista;
import stubs.PainelStub;
import stubs.XtreamStub;

/** Job 7 (home screen) and the home part of job 4, against the panel and Xtream stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class InicioActivityTest {
    private PainelStub painel;
    private XtreamStub xtream;

    @Before
    public void setUp() throws Exception {
        painel = TestSupport.painel();
        xtream = new XtreamStub();
        xtream.start();
        // The lists the panel serves then point at the running Xtream server, so catalogue and
        // shelf fetches reach it.
        painel.setXtreamBase(xtream.base());
        // Behind the licence: the home's own panel checks get no good answer, on which it changes nothing.
        painel.setRecusa("http500");
        prefs().edit().putString("dispositivo", "aparelho-teste").putString("codigo", "MV-482137").commit();
        ListState.lists = Collections.emptyList();
        ListState.selected = null;
        ReleaseShelf.memoryCache.clear();
        ReleaseShelf.inFlight.clear();
        ReleaseShelf.lastFetch.clear();
        ReleaseShelf.backoffUntil.clear();
        // A static field, so it is set to the current time here rather than left over from an
        // earlier test.
        BaseActivity.lastResumeRefresh = System.currentTimeMillis();
    }

    @After
    public void tearDown() throws Exception {
        // Shelf fetches run in the background, and busyKeys drains only when all of them are done.
        esperar(ReleaseShelf.busyKeys::isEmpty);
        painel.stop();
        xtream.stop();
    }

    private InicioActivity abrir() {
        return Robolectric.buildActivity(InicioActivity.class).setup().get();
    }

    private static Lista lista(long id, String nome) {
        // A list built in memory, not from the panel, with fixed credentials. The assertions below
        // never use its server.
        return new Lista(id, nome, "xtream", "http://127.0.0.1:9", "u", "s", null, "xtream");
    }

    private static String aberta(InicioActivity home) {
        // Each call takes the next started intent off the queue, so calls must match clicks one
        // for one.
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    /** The item of a row, laid out, clicked. */
    private static void clicar(InicioActivity home, int faixa, int posicao) {
        RecyclerView rv = home.findViewById(faixa);
        // Measures at an exact 1000 px width with unbounded height, then lays out. Without layout
        // the RecyclerView has no view holders and findViewHolderForAdapterPosition returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        rv.layout(0, 0, 1000, rv.getMeasuredHeight());
        rv.findViewHolderForAdapterPosition(posicao).itemView.performClick();
    }

    @Test
    public void menuCodigoTrocaDeListaESaida() throws Exception {
        ListState.lists = Arrays.asList(lista(1, "Lista Demo"), lista(2, "Lista Dois"));
        InicioActivity home = abrir();
        // The status shows the code from prefs, and the first list becomes current when none is
        // selected.
        assertEquals("MV-482137", home.v.statusText.getText().toString());
        assertEquals("Lista Demo", home.v.countText.getText().toString());

        // Paired by index with telas: clicking menu[i] must start telas[i], so both arrays change
        // together.
        View[] menu = {home.v.headerLayout, home.v.saveButton, home.v.contentLayout, home.v.detailsLayout,
                home.v.shareButton};
        Class<?>[] telas = {AoVivoActivity.class, ListasActivity.class, FilmesActivity.class, SeriesActivity.class,
                AjustesActivity.class};
        for (int i = 0; i < menu.length; i++) {
            menu[i].performClick();
            assertEquals(telas[i].getName(), aberta(home));
        }
        // Without any list, "Listas" goes to the form of a new one.
        ListState.lists = Collections.emptyList();
        home.v.saveButton.performClick();
        assertEquals(NovaListaActivity.class.getName(), aberta(home));

        ListState.lists = Arrays.asList(lista(1, "Lista Demo"), lista(2, "Lista Dois"));
        // Opens the list chooser dialog. Item 1 picks the second list, which becomes
        // ListState.selected and the "lista" pref, and its name shows at once.
        home.v.actionsLayout.performClick();
        AlertDialog dialogo = (AlertDialog) ShadowDialog.getLatestDialog();
        dialogo.getListView().performItemClick(null, 1, 1);
        assertEquals(2, ListState.selected.getId());
        assertEquals(2, prefs().getLong("lista", 0));
        assertEquals("Lista Dois", home.v.countText.getText().toString());

        // A stored catalogue file for list 2, created so the exit can be seen deleting it.
        File guardado = new File(home.getFilesDir(), "catalogo/filmes_2.txt");
        guardado.getParentFile().mkdirs();
        assertTrue(guardado.createNewFile());
        // Exiting deletes that file, empties the lists, shows the exit toast and finishes the
        // screen.
        home.v.backButton.performClick();
        assertFalse(guardado.exists());
        assertTrue(ListState.lists.isEmpty());
        assertEquals(home.getString(R.string.inicio_toast_saiu), ShadowToast.getTextOfLatestToast());
        assertTrue(home.isFinishing());
    }

    @Test
    public void faixasDeContinuarEDeLancamentos() throws Exception {
        String filme = xtream.base() + "/movie/maria/senha123/205.mp4";
        String episodio = xtream.base() + "/series/maria/senha123/3012.mp4";
        // Four watched entries under vis_N keys. Position, duration and time are keyed by the
        // URL's hashCode. The film is half watched (600000 of 1200000) at time 1000; the episode
        // was watched later, at 2000. vis_3 belongs to list 2 and vis_4 is adult. Only the first
        // two reach the row, newest first.
        prefs().edit()
                .putString("vis_1", visto("filme", "205", "Operação Farol", 1, false, filme))
                .putLong("pos_" + filme.hashCode(), 600_000).putLong("dur_" + filme.hashCode(), 1_200_000)
                .putLong("quando_" + filme.hashCode(), 1000)
                .putString("vis_2", visto("episodio", "301", "Fronteira Sul", 1, false, episodio))
                .putLong("quando_" + episodio.hashCode(), 2000)
                .putString("vis_3", visto("filme", "206", "Outra lista", 2, false, filme + "x"))
                .putString("vis_4", visto("filme", "208", "Noites Proibidas", 1, true, filme + "y"))
                .commit();
        InicioActivity home = abrir();
        // Lists from the panel, then the release shelf from the Xtream stand-in's release category.
        esperar(() -> !home.filmItems.isEmpty());
        assertEquals("Lista Demo", ListState.selected.getNome());
        assertEquals(2, home.continueWatching.size());
        assertEquals("Fronteira Sul", home.continueWatching.get(0).visto.name);
        assertEquals(Arrays.asList("203", "202", "201"),
                Arrays.asList(home.filmItems.get(0).itemId, home.filmItems.get(1).itemId, home.filmItems.get(2).itemId));

        // The episode entry opens the series detail, type "serie", with the entry's id.
        clicar(home, R.id.inicio_faixa_continuar, 0);
        Intent serie = shadowOf(home).getNextStartedActivity();
        assertEquals(DetalheActivity.class.getName(), serie.getComponent().getClassName());
        assertEquals("serie", serie.getStringExtra("tipo"));
        assertEquals("301", serie.getStringExtra("id"));
        // The first release item is the newest, 203, so its name and stream URL are checked.
        clicar(home, R.id.inicio_faixa_filmes, 0);
        Intent lancamento = shadowOf(home).getNextStartedActivity();
        assertEquals("filme", lancamento.getStringExtra("tipo"));
        assertEquals("Cidade Sem Sono", lancamento.getStringExtra("nome"));
        assertTrue(lancamento.getStringExtra("url").endsWith("/203.mp4"));

        // A series shelf kept for the list shows in its row and opens the series (once the
        // background series fetch, whose shelf is empty with so few dates, is over).
        esperar(() -> ReleaseShelf.inFlight.contains("series_1"));
        ReleaseShelf.persist(home, "series", 1, new app.catalogcache.SourceGroup("datas", Collections.singletonList(
                new app.catalogcache.CatalogItem("302", "Pensão da Dona Lurdes", null, "21", "", 5))));
        home.refreshMenu();
        clicar(home, R.id.inicio_faixa_series, 0);
        Intent serie2 = shadowOf(home).getNextStartedActivity();
        assertEquals("serie", serie2.getStringExtra("tipo"));
        assertEquals("302", serie2.getStringExtra("id"));
        // A series opens its detail without a stream URL.
        assertNull(serie2.getStringExtra("url"));
    }

    private static String visto(String tipo, String id, String nome, long lista, boolean adulto, String url)
            throws Exception {
        // The JSON stored under vis_N keys. Cover, category, season and number are the same for
        // every entry.
        return new JSONObject().put("tipo", tipo).put("id", id).put("nome", nome).put("capa", "")
                .put("categoria", "1").put("adulto", adulto).put("lista", lista).put("temporada", "1")
                .put("numero", "2").put("episodio", "").put("url", url).toString();
    }

    @Test
    public void cartazesGiramACada8sEListaVaziaMostraRetry() throws Exception {
        // This device id gets no lists from the panel, which leads to the Retry button and the
        // empty message.
        prefs().edit().putString("dispositivo", "aparelho-sem-listas").commit();
        InicioActivity home = abrir();
        esperar(() -> home.v.retryButton.getVisibility() == View.VISIBLE);
        assertEquals(home.getString(R.string.inicio_vazio), home.v.messageText.getText().toString());
        // Retry asks the panel again; the answer (which may come before the click returns) puts
        // the focus back on Retry.
        home.v.headerLayout.requestFocus();
        home.v.retryButton.performClick();
        esperar(() -> home.v.retryButton.getVisibility() == View.VISIBLE && home.v.retryButton.isFocused());
        assertEquals(View.GONE, home.v.bottomLayout.getVisibility());

        // Texts and banners are set directly and the ticker is posted by hand. The main looper's
        // fake clock then shows the 8 s step exactly: unchanged at 7999 ms, next item at 8000 ms.
        home.textos = Arrays.asList(new Poster("texto", "Bem-vindo", "Escolha no menu.", ""),
                new Poster("texto", "Dica", "Segure OK.", ""));
        home.banners = Arrays.asList(new Poster("banner", "", "", xtream.base() + "/img/a.png"),
                new Poster("banner", "", "", xtream.base() + "/img/b.png"));
        home.atualizarTextos();
        home.handler.postDelayed(home.ticker, 8000);
        assertEquals("Bem-vindo", home.v.titleText.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7999));
        assertEquals("Bem-vindo", home.v.titleText.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals("Dica", home.v.titleText.getText().toString());
        assertEquals(1, home.indiceBanner);
        // With two items, another 8 s wraps back to the first text and to banner index 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertEquals("Bem-vindo", home.v.titleText.getText().toString());
        assertEquals(0, home.indiceBanner);
        assertEquals(View.VISIBLE, home.v.containerFrame.getVisibility());
    }

    /** Job 4: on opening the home asks the panel, with the report that is due; its refusal opens activation. */
    @Test
    public void consultaAoAbrirComRelatoLevaAAtivacao() throws Exception {
        // "expired" makes the opening check fail. The home finishes and opens activation, and the
        // panel keeps the report it was sent.
        painel.setRecusa("expired");
        ListState.lists = Collections.singletonList(lista(1, "Lista Demo"));
        InicioActivity home = abrir();
        esperar(home::isFinishing);
        assertEquals(AtivacaoActivity.class.getName(), aberta(home));
        assertNotNull(painel.relato("aparelho-teste"));
    }

    /** A first list added from a home without lists shows when the home is back in front. */
    @Test
    public void primeiraListaAdicionadaPeloInicioApareceAoVoltar() throws Exception {
        prefs().edit().putString("dispositivo", "aparelho-sem-listas").commit();
        ActivityController<InicioActivity> controle = Robolectric.buildActivity(InicioActivity.class).setup();
        InicioActivity home = controle.get();
        esperar(() -> home.v.retryButton.getVisibility() == View.VISIBLE);
        home.v.saveButton.performClick();
        Intent formulario = shadowOf(home).getNextStartedActivity();
        // The home is stopped, as when the form covers it. The form runs as its own activity,
        // built with the intent the home started.
        controle.pause().stop();
        NovaListaActivity nova = Robolectric.buildActivity(NovaListaActivity.class, formulario).setup().get();
        NovaListaActivityTest.enviar(nova, "DEMO01", "maria", "senha123");
        esperar(nova::isFinishing);

        // Coming back to the front reloads the lists. The new list's name appears and the
        // empty-state Retry and message hide.
        controle.restart().resume();
        esperar(() -> "Provedor Demo".contentEquals(home.v.countText.getText()));
        assertEquals(View.GONE, home.v.retryButton.getVisibility());
        assertEquals(View.GONE, home.v.messageText.getVisibility());
    }

    /** Job 4: every 2 minutes the home asks the panel (no report); its refusal opens activation. */
    @Test
    public void consultaDe2MinutosLevaAAtivacaoENovaVersaoRecarregaAsListas() throws Exception {
        ListState.lists = Collections.singletonList(lista(9, "Antiga"));
        InicioActivity home = abrir();
        // A new listas_versao (what InicioLoader does with it): lists forgotten and asked again.
        assertTrue(home.updateListasVersion("7"));
        home.resetListas();
        home.loadListas(true);
        esperar(() -> !home.loadingLists);
        assertEquals("Lista Demo", ((Lista) ListState.lists.get(0)).getNome());

        // Set only after the reload, so just the periodic check sees the refusal.
        painel.setRecusa("expired");

        // At 119 s nothing has happened; one more second reaches the 2-minute check. Activation
        // gets the code from prefs, and no report is stored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(119));
        assertFalse(home.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        esperar(home::isFinishing);
        Intent ativacao = shadowOf(home).getNextStartedActivity();
        assertEquals(AtivacaoActivity.class.getName(), ativacao.getComponent().getClassName());
        assertEquals("MV-482137", ativacao.getStringExtra("codigo"));
        assertNull(painel.relato("aparelho-teste"));
    }
}
