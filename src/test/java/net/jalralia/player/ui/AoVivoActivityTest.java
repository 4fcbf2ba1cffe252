/*
 * Tests AoVivoActivity, the live-TV screen, against an XtreamStub provider whose list is installed
 * in the static ListState before each test. Package-visible static helpers open the screen and
 * wait for its progress bar to hide. They also move the main looper's clock with passar so delayed
 * search and playback fire, and read adapter rows and the shown channel names. Some tests skip
 * loading by filling ListState directly, and the helper rules for category labels, guide filtering
 * and time parsing are checked on their own.
 */
package net.jalralia.player.ui;

import static net.jalralia.player.TestSupport.esperar;
import static net.jalralia.player.TestSupport.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.catalogcache.ListState;
import app.screens.BaseActivity;
import app.screens.CategoryHelper;
import net.jalralia.player.R;
import net.jalralia.player.api.Canal;
import net.jalralia.player.api.Categoria;
import net.jalralia.player.api.FonteKt;
import net.jalralia.player.api.Lista;
import net.jalralia.player.api.Programa;
import stubs.XtreamStub;

/** Jobs 8 and 9: the live screen against the provider stand-in, behind the licence. */
@RunWith(RobolectricTestRunner.class)
public class AoVivoActivityTest {
    private XtreamStub xtream;

    @Before
    public void setUp() {
        xtream = new XtreamStub();
        xtream.start();
        usar(new Lista(1, "Demo", "xtream", xtream.base(), "maria", "senha123", null, "xtream"));
        // Streams as .ts: the HLS module that .m3u8 needs is not in this build.
        prefs().edit().putString("formato", "ts").commit();
        BaseActivity.lastResumeRefresh = System.currentTimeMillis();
    }

    @After
    public void tearDown() {
        xtream.stop();
    }

    static void usar(Lista lista) {
        // The list set, the selection and the stored lista id are kept in agreement. null gives no
        // lists and id 0, which makes the screen finish at once, as semListaAtualATelaFecha
        // checks. resetLists is called so loading starts over for the new list.
        ListState.lists = lista == null ? Collections.emptyList() : Collections.singletonList(lista);
        ListState.selected = lista;
        ListState.resetLists();
        prefs().edit().putLong("lista", lista == null ? 0 : lista.getId()).commit();
    }

    static AoVivoActivity abrir() throws Exception {
        AoVivoActivity a = Robolectric.buildActivity(AoVivoActivity.class).setup().get();
        // Loading runs off the main thread, and the hidden progress bar is the sign the screen is
        // ready.
        esperar(() -> a.binding.progressBar.getVisibility() == View.GONE);
        return a;
    }

    static void passar(long ms) {
        // idleFor moves the paused main looper's clock forward and runs every task due within ms.
        // passar(0) runs only the tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static View linha(RecyclerView rv, int i) {
        // Running due tasks first lets the RecyclerView lay out. Without that, the holder for i
        // can be missing and .itemView throws a NullPointerException.
        passar(0);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    static List<String> categorias(AoVivoActivity a) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < a.binding.categoryList.getAdapter().getItemCount(); i++) {
            // Each category row is a TextView holding the name, three spaces and the count.
            out.add(((TextView) linha(a.binding.categoryList, i)).getText().toString());
        }
        return out;
    }

    static String nomes(AoVivoActivity a) {
        StringBuilder sb = new StringBuilder();
        // a.channels holds the currently filtered list, not the whole catalogue.
        for (Object c : a.channels) {
            sb.append(((Canal) c).getNome()).append(';');
        }
        return sb.toString();
    }

    @Test
    public void job8CategoriasCanaisBuscaFavoritoEPrevia() throws Exception {
        AoVivoActivity a = abrir();
        assertEquals(List.of("Todos   6", "Notícias   2", "Esportes   2", "Infantil   1", "Adultos +18   1"), categorias(a));

        linha(a.binding.categoryList, 2).performClick();
        // Category row 2 is Esportes, so only its two channels remain.
        assertEquals("BR: Esporte Total;Arena Esportes;", nomes(a));

        // Matching ignores case. The filter is applied after a delay no longer than 400 ms, hence
        // the clock moves after each change.
        a.binding.searchInput.setText("NOTICIAS");
        passar(400);
        assertEquals("[FHD] Notícias 24h;", nomes(a));
        a.binding.searchInput.setText("zz");
        passar(400);
        assertEquals(a.getString(R.string.busca_sem_resultado, "zz"), a.binding.messageText.getText().toString());
        a.binding.searchInput.setText("");
        passar(400);

        // A long click toggles a favourite. The Favoritos category then appears first, with a
        // count of 1.
        linha(a.binding.channelList, 1).performLongClick();
        passar(0);
        assertEquals("Favoritos   1", categorias(a).get(0));

        Canal canal = (Canal) a.channels.get(0);
        linha(a.binding.channelList, 0).performClick();
        assertEquals(canal.getNome(), a.binding.channelNameText.getText().toString());
        // Playback starts after a delay: the player holds the channel's URL only once 200 ms have
        // passed.
        passar(200);
        assertEquals(canal.getUrl(), a.player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertEquals(View.GONE, a.binding.previewOffText.getVisibility());
        // The logo loads off the main thread, so it is waited for.
        esperar(() -> a.binding.channelLogo.getVisibility() == View.VISIBLE);
    }

    @Test
    public void previaDesligadaMostraAEtiquetaSemTocar() throws Exception {
        prefs().edit().putBoolean("previa", false).commit();
        AoVivoActivity a = abrir();
        linha(a.binding.channelList, 0).performClick();
        passar(200);
        assertNull(a.player);
        assertEquals(a.getString(R.string.previa_desligada), a.binding.previewOffText.getText().toString());
        assertEquals(View.VISIBLE, a.binding.previewOffText.getVisibility());
    }

    @Test
    public void semListaAtualATelaFecha() {
        usar(null);
        assertTrue(Robolectric.buildActivity(AoVivoActivity.class).setup().get().isFinishing());
    }

    @Test
    public void listaM3uLidaInteiraComProgressoDepoisDoCatalogoGuardado() throws Exception {
        usar(new Lista(2, "M3U", "m3u", xtream.base() + "/get.php?username=maria&password=senha123", null, null, null, "m3u"));
        AoVivoActivity a = abrir();
        assertEquals(6, a.channels.size());
        assertTrue(a.binding.progressText.getText().toString(), a.binding.progressText.getText().toString().contains("6 canais"));
        // A single get.php request brings the whole M3U list, and all 6 channels are read before
        // the screen shows them.
        assertEquals(1, xtream.hits("/get.php"));

        // The next opening reads the stored catalogue: the provider is not asked again.
        ListState.resetLists();
        assertEquals(6, abrir().channels.size());
        assertEquals(1, xtream.hits("/get.php"));
    }

    @Test
    public void job9TelaCheiaZappingOverlayTentativasEGuia() throws Exception {
        AoVivoActivity a = abrir();
        linha(a.binding.channelList, 0).performClick();
        passar(500);
        // The guide comes from the provider off the main thread, and the overlay needs at least
        // one programme.
        esperar(() -> !a.programs.isEmpty());
        a.binding.previewPlayer.performClick();
        assertTrue(a.fullscreen);
        assertEquals("1 de 6", a.binding.overlayPositionText.getText().toString());
        assertEquals(((Programa) a.getCurrentPrograms().get(0)).getLinha(), a.binding.overlayProgramLineText.getText().toString());

        // DPAD_UP moves to the previous channel and wraps from the first to the last, 1 to 6.
        // CHANNEL_DOWN then wraps from 6 back to 1.
        a.onKeyDown(KeyEvent.KEYCODE_DPAD_UP, null);
        assertEquals("6 de 6", a.binding.overlayPositionText.getText().toString());
        assertEquals("Canal Noite XXX", a.binding.channelNameText.getText().toString());
        a.onKeyDown(KeyEvent.KEYCODE_CHANNEL_DOWN, null);
        assertEquals("1 de 6", a.binding.overlayPositionText.getText().toString());

        // The guide of the channel: its programmes from now on, one a line.
        passar(500);
        // Six lines means the guide for the channel now shown is complete, one programme per line.
        esperar(() -> a.binding.overlayChannelText.getText().toString().split("\n").length == 6);
        assertTrue(a.binding.overlayChannelText.getText().toString().startsWith(
                ((Programa) a.getCurrentPrograms().get(0)).getLinha()));
        assertEquals(View.VISIBLE, a.binding.overlayControlsLayout.getVisibility());
        // The overlay controls hide within 5 s without input.
        passar(5000);
        assertEquals(View.GONE, a.binding.overlayControlsLayout.getVisibility());

        // The counter is reset so the attempt sequence starts at 1 whatever errors came before.
        a.retryCount = 0;
        app.screens.AoVivoPlayerListener ouvinte = new app.screens.AoVivoPlayerListener(a);
        for (int n = 1; n <= 3; n++) {
            // Each of the first three errors shows attempt n of 3. The fourth gives up with the
            // demo-ended message.
            ouvinte.onPlayerError(new androidx.media3.common.PlaybackException("x", null, 2001));
            assertEquals(a.getString(R.string.connection_attempt_fmt, n, 3), a.binding.previewStatusText.getText().toString());
        }
        ouvinte.onPlayerError(new androidx.media3.common.PlaybackException("x", null, 2001));
        assertEquals(a.getString(R.string.demo_ended_msg), a.binding.previewStatusText.getText().toString());
    }

    static Categoria cat(String id, String nome) {
        return new Categoria(id, nome);
    }

    static Canal canal(String id, String nome, String cat, String url) {
        // The last argument is the name's search form from FonteKt.paraBusca, and the accent-free
        // search below relies on it.
        return new Canal(id, nome, null, cat, url, FonteKt.paraBusca(nome));
    }

    @Test
    public void rotulosSemONomeDaTelaNemAMarcaDe80PorCento() {
        // A leading word that names the screen's kind is dropped with its separator, so "Canais |
        // " and "TV - " go. "Canais-Filmes" has no spaced separator, and names with no prefix get
        // no entry.
        assertEquals(Map.of("1", "Notícias", "2", "Esportes"), CategoryHelper.resolveScreenNames(List.of(
                cat("1", "Canais | Notícias"), cat("2", "TV - Esportes"), cat("3", "Canais-Filmes"), cat("4", "Documentários")),
                "Ao vivo", CategoryHelper.liveLabels, false));
        // A prefix shared by 4 of 5 categories (80 %) is taken as a brand and removed from those
        // four. The fifth has no entry.
        Map<String, String> marca = CategoryHelper.resolveScreenNames(List.of(cat("1", "XPTO | Abertos"),
                cat("2", "XPTO | Esportes"), cat("3", "XPTO | Kids"), cat("4", "XPTO | Filmes"), cat("5", "Outros")),
                "Ao vivo", CategoryHelper.liveLabels, false);
        assertEquals(4, marca.size());
        assertEquals("Abertos", marca.get("1"));
        // Three of four is under 80 %: the names stay.
        assertTrue(CategoryHelper.resolveScreenNames(List.of(cat("1", "XPTO | A"), cat("2", "XPTO | B"),
                cat("3", "XPTO | C"), cat("4", "Outros")), "Ao vivo", CategoryHelper.liveLabels, false).isEmpty());
    }

    @Test
    public void canaisSemRepetirBuscaSemAcentoFavoritoVaiEVoltaEGradeSemOQueAcabou() throws Exception {
        prefs().edit().putBoolean("previa", false).commit();
        ListState.liveCategories = List.of(cat("1", "Esportes"), cat("2", "Abertos"));
        // Channel 3 repeats channel 2's URL, so only three names are expected on the screen.
        ListState.liveChannels = List.of(canal("1", "ESPN Brasil", "1", "http://x/1.ts"),
                canal("2", "Globo Esporte", "2", "http://x/2.ts"), canal("3", "Globo Esporte (cópia)", "1", "http://x/2.ts"),
                canal("4", "Esporte Interativo", "1", "http://x/4.ts"));
        AoVivoActivity a = abrir();
        assertEquals("ESPN Brasil;Globo Esporte;Esporte Interativo;", nomes(a));
        // A one-letter search matches all three remaining channels.
        a.binding.searchInput.setText("e");
        passar(400);
        assertEquals(3, a.channels.size());
        // Spaces, case and the accent are ignored, so ESPÓRTE matches both names containing
        // Esporte but not ESPN Brasil.
        a.binding.searchInput.setText(" ESPÓRTE ");
        passar(400);
        assertEquals("Globo Esporte;Esporte Interativo;", nomes(a));

        // Row 1 of the filtered list is Esporte Interativo, and the favourite is keyed by its URL.
        linha(a.binding.channelList, 1).performLongClick();
        assertTrue(a.prefs.isFavorite("http://x/4.ts"));
        assertEquals(a.getString(R.string.favorito_adicionado, "Esporte Interativo"), ShadowToast.getTextOfLatestToast());
        assertEquals("Favoritos   1", categorias(a).get(0));
        // A second long click on the same row removes the favourite, and the Favoritos category
        // disappears.
        linha(a.binding.channelList, 1).performLongClick();
        passar(0);
        assertTrue(a.prefs.getFavorites().isEmpty());
        assertTrue(categorias(a).get(0).startsWith("Todos"));

        // A channel the provider has no guide for.
        linha(a.binding.channelList, 0).performClick();
        passar(500);
        esperar(() -> a.binding.overlayChannelText.getText().toString().equals(a.getString(R.string.epg_empty)));

        // Programmes already over leave the guide; one with no end stays.
        long agora = System.currentTimeMillis();
        // One programme ended an hour ago, one is running now, and one starts later with an end of
        // 0.
        a.programs = List.of(new Programa("Antes", "", "", agora - 7_200_000, agora - 3_600_000),
                new Programa("Agora", "", "", agora - 600_000, agora + 600_000), new Programa("Depois", "", "", agora + 600_000, 0));
        // Only the ended programme is dropped, and the list starts with the one running now.
        assertEquals(2, a.getCurrentPrograms().size());
        assertEquals("Agora", ((Programa) a.getCurrentPrograms().get(0)).getTitulo());
        // The provider's times are Unix seconds, from 2005 to a day ahead.
        assertEquals(1_700_000_000_000L, FonteKt.segundosParaMs(" 1700000000 "));
        assertEquals(0L, FonteKt.segundosParaMs("1000000000"));
        assertEquals(0L, FonteKt.segundosParaMs(String.valueOf(agora / 1000 + 172_800)));
    }
}
