/*
 * Exercises DetalheActivity for films and series against an XtreamStub server that setUp starts
 * and installs as list 1, with the licence marked as just checked so that no panel check
 * interferes. Catalogue data is fetched through Fonte directly and placed in ListState, and marcar
 * writes watch progress into prefs. Each test then opens the screen with abrir, which waits for
 * the loading view to go, and reads the player or detail intents it launched with proxima. The
 * last two tests build the activity without setup() and call its selection and duration logic
 * directly.
 */
package net.jalralia.player.ui;

import static net.jalralia.player.TestSupport.esperar;
import static net.jalralia.player.TestSupport.prefs;
import static net.jalralia.player.TestSupport.textos;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.catalogcache.ListState;
import app.storage.CacheStore;
import app.screens.LabelFunction;
import app.catalogcache.PlayerPrefs;
import app.screens.BaseActivity;
import app.screens.EpisodioViewHolder;
import app.screens.FilmViewHolder;
import net.jalralia.player.R;
import net.jalralia.player.api.AcervoSeries;
import net.jalralia.player.api.Categoria;
import net.jalralia.player.api.Episodio;
import net.jalralia.player.api.Filme;
import net.jalralia.player.api.Fonte;
import net.jalralia.player.api.FonteKt;
import net.jalralia.player.api.Lista;
import net.jalralia.player.api.Serie;
import app.screens.PlayMode;
import stubs.XtreamStub;

/** Jobs 13 and 14: the detail of a film and of a series, against the Xtream stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DetalheActivityTest {
    private XtreamStub xtream;
    private Lista lista;

    @Before
    public void setUp() {
        xtream = new XtreamStub();
        xtream.start();
        lista = new Lista(1, "Demo", "xtream", xtream.base(), "maria", "senha123", null, "xtream");
        ListState.lists = Arrays.asList(lista);
        ListState.selected = lista;
        prefs().edit().putLong("lista", 1).commit();
        BaseActivity.lastResumeRefresh = System.currentTimeMillis();
    }

    @After
    public void tearDown() {
        xtream.stop();
    }

    private DetalheActivity abrir(String tipo, String id, String nome, String url) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetalheActivity.class)
                .putExtra("tipo", tipo).putExtra("id", id).putExtra("nome", nome)
                .putExtra("capa", xtream.base() + "/img/x.png").putExtra("url", url);
        DetalheActivity a = Robolectric.buildActivity(DetalheActivity.class, intent).setup().get();
        // Loading is asynchronous, so the helper returns only once loadingView is GONE, whether or
        // not provider data arrived.
        esperar(() -> a.loadingView.getVisibility() == View.GONE);
        return a;
    }

    private static Intent proxima(DetalheActivity a) {
        // Robolectric removes the intent it returns, so each call yields the launch after the one
        // read before.
        return shadowOf(a).getNextStartedActivity();
    }

    private static void marcar(String url, long pos, long quando, boolean fim) {
        // All progress keys end with the url's hashCode. pos_ is the position in ms, and quando
        // orders the records. fim_ is written only when the episode is finished, so a later call
        // with fim false leaves an earlier fim_ in place.
        int h = url.hashCode();
        android.content.SharedPreferences.Editor e = prefs().edit().putLong("pos_" + h, pos).putLong("quando_" + h, quando);
        (fim ? e.putBoolean("fim_" + h, true) : e).commit();
    }

    @Test
    public void fichaDeFilmeAssistirFavoritoERelacionados() throws Exception {
        // Putting the fetched catalogue in ListState gives the screen the films its related row is
        // built from.
        Pair<List<Categoria>, List<Filme>> acervo = Fonte.INSTANCE.filmes(lista, true);
        ListState.movieCategories = acervo.getFirst();
        ListState.movies = acervo.getSecond();
        Filme voo = acervo.getSecond().get(0);
        // The film is marked 10 minutes (600 000 ms) into its 1h42, so the sheet says parou em 10
        // min and faltam 1h32, that is 102 minus 10 minutes.
        marcar(voo.getUrl(), 600_000, 1, false);
        DetalheActivity a = abrir("filme", voo.getId(), voo.getNome(), voo.getUrl());

        String ficha = textos(a.binding.title.getRootView());
        for (String t : new String[]{"O Último Voo", "Nota 7,8", "2025  ·  1h42", "Continuar", "parou em 10 min · faltam 1h32",
                "Gênero", "Ação, Suspense", "Lançamento", "14/03/2025", "Duração", "1h42", "Direção", "Clara Mendes",
                "Elenco", "Rafael Souto, Lívia Prado, Otávio Reis", "MAIS DE LANÇAMENTOS 2025", "Do início", "Favoritar"}) {
            // Each text is searched with a line break after it, so it must end where a line of the
            // dumped view texts ends.
            assertTrue(t + " in\n" + ficha, ficha.contains(t + "\n"));
        }
        assertTrue(a.binding.plotText.getText().toString().startsWith("Um piloto aposentado"));
        // 98 is 600 000 out of 6 120 000 ms (1h42), expressed in thousandths.
        assertEquals(98, a.binding.progressBar.getProgress());

        // The plot opens and closes with a tap.
        assertEquals(3, a.binding.plotText.getMaxLines());
        a.binding.plotText.performClick();
        assertEquals(Integer.MAX_VALUE, a.binding.plotText.getMaxLines());
        a.binding.plotText.performClick();
        assertEquals(3, a.binding.plotText.getMaxLines());

        // Continuar: the player with the saved position and the watched record; Do início from 0.
        a.binding.watchButton.performClick();
        Intent player = proxima(a);
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(voo.getUrl(), player.getStringExtra("url"));
        assertEquals("O Último Voo", player.getStringExtra("titulo"));
        // Continuar passes the saved position as desde_ms. The default of -1 tells a missing extra
        // apart from a start at 0.
        assertEquals(600_000L, player.getLongExtra("desde_ms", -1));
        JSONObject visto = new JSONObject(player.getStringExtra("visto"));
        assertEquals("filme", visto.getString("tipo"));
        assertEquals("10", visto.getString("categoria"));
        assertFalse(visto.getBoolean("adulto"));
        a.binding.fromStartButton.performClick();
        // proxima now reads the launch made by this second click, because the first launch was
        // already taken above.
        assertEquals(0L, proxima(a).getLongExtra("desde_ms", -1));

        // Favorito toggles, keyed by the film's url.
        a.binding.favoriteButton.performClick();
        assertTrue(new PlayerPrefs(a).isFavorite(voo.getUrl()));
        assertEquals(a.getString(R.string.detalhes_desfavoritar), a.binding.favoriteButton.getText().toString());
        a.binding.favoriteButton.performClick();
        assertFalse(new PlayerPrefs(a).isFavorite(voo.getUrl()));

        // Related: the other films of category 10, after the header; one opens its own detail.
        assertEquals(Arrays.asList("202", "203"), Arrays.asList(((Filme) a.filmesRelacionados.get(0)).getId(),
                ((Filme) a.filmesRelacionados.get(1)).getId()));
        RecyclerView lista = a.phoneBinding.mainList;
        // The RecyclerView is measured and laid out by hand at 480 × 4000 px, so its rows are
        // bound and findViewHolderForAdapterPosition returns them.
        lista.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        lista.layout(0, 0, 480, 4000);
        // Three items: the header at 0, then films 202 and 203.
        assertEquals(3, lista.getAdapter().getItemCount());
        FilmViewHolder card = (FilmViewHolder) lista.findViewHolderForAdapterPosition(1);
        assertEquals("Marés de Setembro", card.titulo.getText().toString());
        card.view.performClick();
        Intent outro = proxima(a);
        assertEquals(DetalheActivity.class.getName(), outro.getComponent().getClassName());
        assertEquals("202", outro.getStringExtra("id"));
        // Opening a related film replaces this screen rather than stacking on top of it.
        assertTrue(a.isFinishing());

        // Without the provider only the name and the cover are shown.
        xtream.stop();
        DetalheActivity sem = abrir("filme", "204", "Resgate no Cânion", null);
        assertEquals("Resgate no Cânion", sem.binding.title.getText().toString());
        assertEquals(View.GONE, sem.binding.infoPanel.getVisibility());
        assertEquals(View.VISIBLE, sem.binding.noInfoText.getVisibility());
    }

    @Test
    @Config(qualifiers = "w960dp-h540dp")
    public void serieComTemporadasEpisodiosEBotaoQueRetoma() throws Exception {
        AcervoSeries acervo = Fonte.INSTANCE.series(lista, true);
        ListState.seriesCategories = acervo.getCategorias();
        ListState.series = acervo.getSeries();
        Pair<?, List<Episodio>> fronteira = Fonte.INSTANCE.detalheSerie(lista, acervo.getSeries().get(0));
        List<Episodio> eps = fronteira.getSecond();
        // E1 and E2 are finished, E2 later (quando 900 against 500). E3 stopped at 300 000 ms, the
        // 5 min the labels show.
        marcar(eps.get(0).getUrl(), 0, 500, true);
        marcar(eps.get(1).getUrl(), 0, 900, true);
        marcar(eps.get(2).getUrl(), 300_000, 0, false);
        DetalheActivity a = abrir("serie", "301", "Fronteira Sul", null);

        assertEquals(Arrays.asList("1", "2"), a.temporadas);
        // The wide layout has no "mais" link: the whole plot shows, not clamped.
        assertNull(a.binding.moreLink);
        assertTrue(a.binding.plotText.getText().toString().startsWith("Policiais de uma cidade"));
        assertEquals(Integer.MAX_VALUE, a.binding.plotText.getMaxLines());
        RecyclerView temporadas = a.tabletBinding.seasonsList;
        assertEquals(View.VISIBLE, temporadas.getVisibility());
        assertEquals(2, temporadas.getAdapter().getItemCount());
        // E2 was the last one finished: the button goes on to E3, where it stopped.
        assertEquals(eps.get(2), a.episodioAtual);
        assertEquals(PlayMode.CONTINUAR, a.playMode);
        assertEquals("Continuar T1 E3", a.binding.progressLabel.getText().toString());
        assertEquals("O Informante · parou em 5 min", a.binding.progressValue.getText().toString());

        RecyclerView episodios = a.tabletBinding.episodesList;
        // Episode rows appear only after the screen binds them, so the test waits for all three
        // children.
        esperar(() -> episodios.getChildCount() == 3);
        EpisodioViewHolder e1 = (EpisodioViewHolder) episodios.findViewHolderForAdapterPosition(0);
        EpisodioViewHolder e3 = (EpisodioViewHolder) episodios.findViewHolderForAdapterPosition(2);
        assertEquals("01", e1.numero.getText().toString());
        assertEquals("A Ponte", e1.titulo.getText().toString());
        // The badge marks a finished episode: it shows on E1 and is hidden on E3, which shows its
        // progress instead.
        assertEquals(View.VISIBLE, e1.badge.getVisibility());
        assertEquals(View.GONE, e3.badge.getVisibility());
        assertEquals("parou em 5 min", e3.progresso.getText().toString());
        assertEquals("45 min", e1.duracao.getText().toString());

        // Right from the buttons goes into the seasons.
        assertTrue(a.keyListener.onKey(a.binding.watchButton, KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT)));

        a.binding.watchButton.performClick();
        Intent player = proxima(a);
        assertEquals(eps.get(2).getUrl(), player.getStringExtra("url"));
        // The player title joins season and episode, T1 E3, with the episode's name.
        assertEquals("T1 E3  ·  O Informante", player.getStringExtra("titulo"));
        assertEquals(300_000L, player.getLongExtra("desde_ms", -1));
        JSONObject visto = new JSONObject(player.getStringExtra("visto"));
        assertEquals("episodio", visto.getString("tipo"));
        assertEquals("20", visto.getString("categoria"));
        assertEquals("3", visto.getString("numero"));

        // An episode chosen in the list asks the player to offer resuming (no desde_ms).
        e1.itemView.performClick();
        Intent escolhido = proxima(a);
        assertEquals(eps.get(0).getUrl(), escolhido.getStringExtra("url"));
        assertFalse(escolhido.hasExtra("desde_ms"));

        // Season 2 lists its own episodes.
        temporadas.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Season 2's episodes replace the list once loaded, and 2 items means only that season is
        // shown.
        esperar(() -> episodios.getAdapter().getItemCount() == 2);
        assertEquals("2", a.temporadaSelecionada);

        // A series without episodes says so.
        DetalheActivity vazia = abrir("serie", "999", "Série Vazia", null);
        assertEquals(a.getString(R.string.detalhes_sem_episodios), vazia.binding.episodesInfo.getText().toString());
        assertEquals(View.VISIBLE, vazia.binding.episodesInfo.getVisibility());
    }

    @Test
    public void serieNoTelefoneTemAsTemporadasDentroDaLista() throws Exception {
        // Default qualifiers give the phone layout, where the seasons are one row inside mainList.
        DetalheActivity a = abrir("serie", "302", "Pensão da Dona Lurdes", null);
        RecyclerView lista = a.phoneBinding.mainList;
        lista.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        lista.layout(0, 0, 480, 4000);
        // Header, the season row, then season 1's two episodes; a second update keeps one season row.
        assertEquals(4, lista.getAdapter().getItemCount());
        a.carregarDetalhes();
        esperar(() -> a.loadingView.getVisibility() == View.GONE);
        assertEquals(4, lista.getAdapter().getItemCount());
        // No progress is marked for this series, so the button starts T1 E1 with Assistir.
        assertEquals("Assistir T1 E1", a.binding.progressLabel.getText().toString());
        RecyclerView linha = a.temporadasView;
        assertEquals(2, linha.getAdapter().getItemCount());
        // The season row is a RecyclerView of its own, so it is measured and laid out separately
        // before its second season is clicked.
        linha.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        linha.layout(0, 0, 480, 100);
        linha.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("2", a.temporadaSelecionada);
        // Each poll lays the list out again, because the new season's rows are bound only by a
        // layout pass.
        esperar(() -> {
            lista.layout(0, 0, 480, 4000);
            return lista.findViewHolderForAdapterPosition(2) instanceof EpisodioViewHolder;
        });
        EpisodioViewHolder e = (EpisodioViewHolder) lista.findViewHolderForAdapterPosition(2);
        assertEquals("A Reforma", e.titulo.getText().toString());

        // Stored episodes skip the provider; seasons that are not numbers come first, then by number.
        List<Episodio> guardados = Arrays.asList(new Episodio("1", "Um", "10", "1", "http://x/1.mp4", 0),
                new Episodio("2", "Dois", "2", "1", "http://x/2.mp4", 0), new Episodio("3", "Três", "Extras", "1", "http://x/3.mp4", 0));
        // The episodes are saved under list id 1, the id of the current list, as series 900's
        // three episodes in seasons 10, 2 and Extras.
        new CacheStore(a).saveSeries(1, Arrays.asList(new Categoria("20", "Drama")),
                Arrays.asList(new Serie("900", "Guardada", null, "20", "guardada", 0, false)), Collections.singletonMap("900", guardados));
        // With the server stopped, only the stored episodes can supply series 900.
        xtream.stop();
        DetalheActivity b = abrir("serie", "900", "Guardada", null);
        // Extras has no number, so it comes first. 2 precedes 10 because the seasons compare as
        // numbers, not as text.
        assertEquals(Arrays.asList("Extras", "2", "10"), b.temporadas);
        // Index 1 of b.temporadas is season 2, and the map gives 1 for that season, so the label
        // reads Temporada 2 followed by 1.
        assertEquals("Temporada 2   1", new LabelFunction(b, 3, Collections.singletonMap("2", 1)).invoke(1).toString());
    }

    @Test
    public void botaoDeSerieEscolheRetomarProximoOuRecomecar() {
        // The activity is built without setup(), so onCreate has not run. prefs and episodios are
        // set by hand, and escolherEpisodioAtual is tested on its own.
        DetalheActivity a = Robolectric.buildActivity(DetalheActivity.class).get();
        a.prefs = new PlayerPrefs(RuntimeEnvironment.getApplication());
        Episodio e1 = new Episodio("1", "Um", "1", "1", "http://x/1.mp4", 0);
        Episodio e2 = new Episodio("2", "Dois", "1", "2", "http://x/2.mp4", 0);
        a.episodios = Arrays.asList(e1, e2);

        // Nothing is marked, so the first episode is chosen, to be watched from the start.
        a.escolherEpisodioAtual();
        assertEquals(e1, a.episodioAtual);
        assertEquals(PlayMode.ASSISTIR, a.playMode);

        marcar(e1.getUrl(), 0, 10, true);
        // E1 is finished, so the next episode, E2, is offered with Continuar from 0.
        a.escolherEpisodioAtual();
        assertEquals(e2, a.episodioAtual);
        assertEquals(PlayMode.CONTINUAR, a.playMode);
        assertEquals(0, a.resumePosition);

        marcar(e2.getUrl(), 120_000, 20, false);
        // E2 now has 120 000 ms saved and is not finished, so it stays current and resumes there.
        a.escolherEpisodioAtual();
        assertEquals(e2, a.episodioAtual);
        assertEquals(120_000, a.resumePosition);

        marcar(e2.getUrl(), 0, 30, true);
        // With the last episode finished there is no next one, so the choice wraps to E1 as
        // DE_NOVO from 0.
        a.escolherEpisodioAtual();
        assertEquals(e1, a.episodioAtual);
        assertEquals(PlayMode.DE_NOVO, a.playMode);
        assertEquals(0, a.resumePosition);
    }

    @Test
    public void duracaoDoTextoOuGuardada() {
        // h:mm:ss gives 1×3600 + 2×60 + 3 = 3723, 1h30min gives 5400, 45 min gives 2700 and null
        // gives 0.
        assertEquals(3723, FonteKt.segundosDaDuracao("1:02:03"));
        assertEquals(5400, FonteKt.segundosDaDuracao("1h30min"));
        assertEquals(2700, FonteKt.segundosDaDuracao("45 min"));
        assertEquals(0, FonteKt.segundosDaDuracao(null));
        DetalheActivity a = Robolectric.buildActivity(DetalheActivity.class).get();
        a.prefs = new PlayerPrefs(RuntimeEnvironment.getApplication());
        a.detalhe = new net.jalralia.player.api.Detalhe("F", null, null, null, null, null, "1h30min", null, null);
        // With no stored duration, the detail's 1h30min gives 5400 s, returned as 5 400 000 ms.
        assertEquals(Long.valueOf(5_400_000), a.getDuracaoMs());
        a.url = "http://x/f.mp4";
        prefs().edit().putLong("dur_" + a.url.hashCode(), 7_000_000).commit();
        // A duration stored under dur_ plus the url's hashCode wins over the detail's text.
        assertEquals(Long.valueOf(7_000_000), a.getDuracaoMs());
        a.detalhe = new net.jalralia.player.api.Detalhe("F", null, null, null, null, null, "?", null, null);
        a.url = null;
        // An unreadable duration text together with no url gives null.
        assertNull(a.getDuracaoMs());
    }
}
