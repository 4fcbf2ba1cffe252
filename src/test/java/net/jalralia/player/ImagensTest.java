package net.jalralia.player;

import static net.jalralia.player.TestSupport.esperar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.view.View;

import java.io.File;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.catalogcache.ListState;
import app.imageloader.ImageLoaderProvider;
import coil.ImageLoader;
import net.jalralia.player.ui.AtivacaoActivity;
import stubs.PainelStub;
import stubs.XtreamStub;

/** The screens' images load from the stand-ins through the app's one image loader (MivaApp's). */
@RunWith(RobolectricTestRunner.class)
public class ImagensTest {
    private PainelStub painel;
    private XtreamStub xtream;

    @Before
    public void setUp() throws Exception {
        painel = TestSupport.painel();
        xtream = new XtreamStub();
        xtream.start();
        // Each test has a new application; the provider keeps the loader of the first one it saw.
        ImageLoaderProvider.imageLoader = null;
    }

    @After
    public void tearDown() {
        xtream.stop();
        painel.stop();
    }

    @Test
    public void imagemDoPainelNaAtivacao() throws Exception {
        String url = xtream.base() + "/img/ativacao.png";
        ListState.json = new JSONObject().put("status", "expired").put("imagem", url);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AtivacaoActivity.class)
                .putExtra("situacao", "expired").putExtra("codigo", "MV-482137").putExtra("licenca", "annual");
        AtivacaoActivity a = Robolectric.buildActivity(AtivacaoActivity.class, i).setup().get();

        esperar(() -> a.binding.imageView.getDrawable() != null);
        assertEquals(View.VISIBLE, a.binding.imageView.getVisibility());
        assertEquals(1, xtream.hits("/img/ativacao.png"));
        // The loader is the one MivaApp builds (its disk cache), and the provider hands out only it.
        ImageLoader loader = ImageLoaderProvider.getImageLoader(a);
        assertSame(loader, ImageLoaderProvider.getImageLoader(RuntimeEnvironment.getApplication()));
        assertEquals(new File(a.getCacheDir(), "image_cache").getAbsolutePath(),
                loader.getDiskCache().getDirectory().toFile().getAbsolutePath());
    }
}
