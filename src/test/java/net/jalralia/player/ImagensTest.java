/*
 * Checks that images on five screens load from the Xtream stub through one shared Coil
 * ImageLoader. setUp starts both stubs and places a single Lista pointing at the Xtream stub in
 * the static ListState and in prefs. It also clears both Coil's loader and ImageLoaderProvider's,
 * so each test's new application builds its own. Each test builds one screen, waits with esperar,
 * and ends in carregada. carregada checks the request URL, the stub's hit count, the drawable,
 * that Coil and the provider return the same loader, and the memory-cache entry. tearDown stops
 * the stubs after every test.
 */
package net.jalralia.player;

import static net.jalralia.player.TestSupport.esperar;
import static net.jalralia.player.TestSupport.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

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
import app.imageloader.ImageLoaderProvider;
import app.screens.BaseActivity;
import app.screens.CanalViewHolder;
import app.screens.Poster;
import app.screens.PosterViewHolder;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ErrorResult;
import coil.request.SuccessResult;
import coil.util.CoilUtils;
import net.jalralia.player.api.Canal;
import net.jalralia.player.api.Lista;
import net.jalralia.player.ui.AoVivoActivity;
import net.jalralia.player.ui.AtivacaoActivity;
import net.jalralia.player.ui.DetalheActivity;
import net.jalralia.player.ui.FilmesActivity;
import net.jalralia.player.ui.InicioActivity;
import stubs.PainelStub;
import stubs.XtreamStub;

/** The screens' images (jobs 3, 7, 8, 11, 13) load from the stand-ins through the app's one image loader. */
@RunWith(RobolectricTestRunner.class)
public class ImagensTest {
    private PainelStub painel;
    private XtreamStub xtream;

    @Before
    public void setUp() throws Exception {
        painel = TestSupport.painel();
        xtream = new XtreamStub();
        xtream.start();
        painel.setXtreamBase(xtream.base());
        // The user and password here match the paths the stub serves, as in job13's
        // "/movie/maria/senha123/201.mp4".
        Lista lista = new Lista(1, "Demo", "xtream", xtream.base(), "maria", "senha123", null, "xtream");
        // ListState is static, so every test overwrites lists and selected before calling
        // resetLists rather than relying on an earlier test's values.
        ListState.lists = Collections.singletonList(lista);
        ListState.selected = lista;
        ListState.resetLists();
        // The stored "lista" id 1 matches the id of the Lista built above.
        prefs().edit().putLong("lista", 1).putString("formato", "ts").commit();
        BaseActivity.lastResumeRefresh = System.currentTimeMillis();
        // Each test has a new application: the loader of an earlier one is dropped.
        Coil.reset();
        // Clearing only Coil would leave the provider holding a loader from an earlier
        // application.
        ImageLoaderProvider.imageLoader = null;
    }

    @After
    public void tearDown() {
        xtream.stop();
        painel.stop();
    }

    /** The stand-in served the image at caminho, the view shows it, and it sits in the app's one loader. */
    private void carregada(ImageView iv, String caminho) throws InterruptedException {
        // The URL check compares the stub base plus caminho, for example base + "/img/banner.png",
        // with the data of the request that succeeded.
        esperar(() -> CoilUtils.result(iv) instanceof SuccessResult);
        SuccessResult r = (SuccessResult) CoilUtils.result(iv);
        assertEquals(xtream.base() + caminho, r.getRequest().getData());
        // The check is at least one hit, not exactly one, since the screen may request the image
        // more than once.
        assertTrue(xtream.hits(caminho) >= 1);
        assertNotNull(iv.getDrawable());
        ImageLoader loader = ImageLoaderProvider.getImageLoader(iv.getContext());
        // assertSame proves Coil's singleton and the provider's loader are one object, so a screen
        // using either one shares the same caches.
        assertSame(loader, Coil.imageLoader(iv.getContext()));
        assertNotNull(loader.getMemoryCache().get(r.getMemoryCacheKey()));
    }

    @Test
    public void job3ImagemDoPainelNaAtivacao() throws Exception {
        // The activation screen reads its image URL from this JSON, not from the intent extras.
        ListState.json = new JSONObject().put("status", "expired").put("imagem", xtream.base() + "/img/ativacao.png");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AtivacaoActivity.class)
                .putExtra("situacao", "expired").putExtra("codigo", "MV-482137").putExtra("licenca", "annual");
        AtivacaoActivity a = Robolectric.buildActivity(AtivacaoActivity.class, i).setup().get();
        carregada(a.binding.imageView, "/img/ativacao.png");
        assertEquals(View.VISIBLE, a.binding.imageView.getVisibility());
        // The loader is the one MivaApp builds (its disk cache).
        assertEquals(new File(a.getCacheDir(), "image_cache").getAbsolutePath(),
                ImageLoaderProvider.getImageLoader(a).getDiskCache().getDirectory().toFile().getAbsolutePath());
    }

    @Test
    public void job7BannerDoInicio() throws Exception {
        prefs().edit().putString("dispositivo", "aparelho-sem-listas").commit();
        // The home's opening panel check gets no good answer, on which the home changes nothing.
        painel.setRecusa("http500");
        InicioActivity home = Robolectric.buildActivity(InicioActivity.class).setup().get();
        home.banners = Arrays.asList(new Poster("banner", "", "", xtream.base() + "/img/banner.png"));
        // The banner list is set directly and redrawn, so this test does not depend on the panel
        // supplying banners.
        home.atualizarBanners();
        carregada(home.v.iconImage, "/img/banner.png");
    }

    @Test
    public void job8LogosDosCanaisEOLogoQueFalha() throws Exception {
        AoVivoActivity a = Robolectric.buildActivity(AoVivoActivity.class).setup().get();
        // The progress bar going to GONE is the signal that the channel list is filled, so
        // channels.get(0) and row 0 exist.
        esperar(() -> a.binding.progressBar.getVisibility() == View.GONE);
        Canal primeiro = (Canal) a.channels.get(0);
        CanalViewHolder linha = (CanalViewHolder) a.binding.channelList.findViewHolderForAdapterPosition(0);
        // Removing the stub base from the logo URL leaves the path, such as "/img/x.png", in the
        // form carregada and hits expect.
        carregada(linha.logo, primeiro.getLogo().substring(xtream.base().length()));

        // The screen's listener shows the channel's logo only once it has loaded: a broken one stays hidden.
        Canal quebrado = new Canal("999", "Sem Logo", xtream.base() + "/falta/999.png", "1", primeiro.getUrl(), "sem logo");
        a.currentChannel = quebrado;
        a.loadLogo(quebrado);
        esperar(() -> CoilUtils.result(a.binding.channelLogo) instanceof ErrorResult);
        // Exactly one hit shows the failed logo was requested once and not retried by this path.
        assertEquals(1, xtream.hits("/falta/999.png"));
        assertEquals(View.GONE, a.binding.channelLogo.getVisibility());
        assertNull(a.binding.channelLogo.getDrawable());
        // currentChannel is set before loadLogo for both channels, matching the order the screen's
        // listener checks against.
        a.currentChannel = primeiro;
        a.loadLogo(primeiro);
        esperar(() -> a.binding.channelLogo.getVisibility() == View.VISIBLE);
        carregada(a.binding.channelLogo, primeiro.getLogo().substring(xtream.base().length()));
    }

    @Test
    @Config(qualifiers = "w1280dp-h720dp")
    public void job11CapasDosFilmes() throws Exception {
        FilmesActivity a = Robolectric.buildActivity(FilmesActivity.class).setup().get();
        esperar(() -> a.binding.historyList.getAdapter() != null && a.binding.historyList.getChildCount() > 0);
        ImageView capa = ((PosterViewHolder) a.binding.historyList.getChildViewHolder(a.binding.historyList.getChildAt(0))).poster;
        esperar(() -> CoilUtils.result(capa) instanceof SuccessResult);
        String url = (String) ((SuccessResult) CoilUtils.result(capa)).getRequest().getData();
        // Only the prefix is checked, because which poster lands in the first cell is not fixed by
        // this test.
        assertTrue(url, url.startsWith(xtream.base() + "/img/filme-"));
        carregada(capa, url.substring(xtream.base().length()));
    }

    @Test
    public void job13CapaDoDetalhe() throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), DetalheActivity.class)
                .putExtra("tipo", "filme").putExtra("id", "201").putExtra("nome", "O Último Voo")
                .putExtra("capa", xtream.base() + "/img/filme-201.png")
                .putExtra("url", xtream.base() + "/movie/maria/senha123/201.mp4");
        DetalheActivity a = Robolectric.buildActivity(DetalheActivity.class, i).setup().get();
        // Waiting for the loading view to hide comes first, since the poster is checked only after
        // the detail screen finishes loading.
        esperar(() -> a.loadingView.getVisibility() == View.GONE);
        carregada(a.binding.poster, "/img/filme-201.png");
    }
}
