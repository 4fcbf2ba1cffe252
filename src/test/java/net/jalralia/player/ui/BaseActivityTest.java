/*
 * Checks, through ListasActivity, the licence rules that BaseActivity applies on every screen. A
 * resume asks the panel only when lastResumeRefresh is old enough. A provider refusal is reported
 * to the panel at most once per 120 s, yet always opens AtivacaoActivity. A new lists version
 * deletes the stored catalogue. The tests write BaseActivity's static timestamps directly, so each
 * one sets them before building its activity.
 */
package net.jalralia.player.ui;

import static net.jalralia.player.TestSupport.esperar;
import static net.jalralia.player.TestSupport.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.io.File;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.catalogcache.ListState;
import app.screens.BaseActivity;
import net.jalralia.player.TestSupport;
import net.jalralia.player.api.Fonte;
import net.jalralia.player.api.PainelApi;
import stubs.PainelStub;

/** Job 4: the licence keeps being enforced on every screen. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    private PainelStub painel;

    @Before
    public void setUp() throws Exception {
        painel = TestSupport.painel();
        PainelApi.INSTANCE.registrar(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        painel.stop();
    }

    @Test
    public void verificacaoDevidaAoVoltarLevaAAtivacao() throws Exception {
        // Checked just now: resuming a screen asks nothing.
        BaseActivity.lastResumeRefresh = System.currentTimeMillis();
        ListasActivity listas = Robolectric.buildActivity(ListasActivity.class).setup().get();
        // The pause and the idle give any check time to post its result, so the screen staying
        // open shows that none refused it.
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(listas.isFinishing());

        // 30 minutes later the next resume checks, and the refusal opens activation.
        BaseActivity.lastResumeRefresh -= 1_800_000;
        ListasActivity outra = Robolectric.buildActivity(ListasActivity.class).setup().get();
        // The check's answer arrives later, so the test waits until the screen finishes before
        // reading the intent it started.
        esperar(outra::isFinishing);
        Intent ativacao = shadowOf(outra).getNextStartedActivity();
        assertEquals(AtivacaoActivity.class.getName(), ativacao.getComponent().getClassName());
        assertEquals("expired", ativacao.getStringExtra("situacao"));
    }

    @Test
    public void recusaDoProvedorRelataNoMaximoUmaVezA120s() throws Exception {
        BaseActivity.lastResumeRefresh = System.currentTimeMillis();
        BaseActivity.lastErrorReport = 0;
        // The stub's report is looked up by the device id stored under dispositivo.
        String aparelho = prefs().getString("dispositivo", null);
        ListasActivity listas = Robolectric.buildActivity(ListasActivity.class).setup().get();
        listas.handleRefusal(new RuntimeException("sem rede"));
        // A plain exception is not a refusal: no report is sent, so lastErrorReport stays at the 0
        // set above.
        assertEquals(0, BaseActivity.lastErrorReport);

        listas.handleRefusal(new Fonte.FalhaNaLista("conta recusada", true));
        esperar(listas::isFinishing);
        long relatado = BaseActivity.lastErrorReport;
        assertTrue(relatado > 0);
        assertTrue(painel.relato(aparelho) != null);
        assertEquals(AtivacaoActivity.class.getName(),
                shadowOf(listas).getNextStartedActivity().getComponent().getClassName());

        // A second refusal within 120 s only queries the panel, and still leads to activation.
        ListasActivity outra = Robolectric.buildActivity(ListasActivity.class).setup().get();
        outra.handleRefusal(new Fonte.FalhaNaLista("conta recusada", true));
        esperar(outra::isFinishing);
        // The timestamp is unchanged, so this second refusal sent no report, because the first one
        // lies inside the 120 s window.
        assertEquals(relatado, BaseActivity.lastErrorReport);
    }

    @Test
    public void novaVersaoDasListasApagaOCatalogoGuardado() throws Exception {
        BaseActivity.lastResumeRefresh = System.currentTimeMillis();
        ListasActivity listas = Robolectric.buildActivity(ListasActivity.class).setup().get();
        File catalogo = new File(listas.getFilesDir(), "catalogo/canais_1");
        catalogo.getParentFile().mkdirs();
        assertTrue(catalogo.createNewFile());
        // A list holding one null entry lets the later isEmpty check prove that a version change
        // resets the loaded lists.
        ListState.lists = Collections.singletonList(null);
        // commit() writes synchronously, so updateListasVersion already reads 3 as the stored
        // version.
        prefs().edit().putString("listas_versao", "3").commit();

        assertFalse(listas.updateListasVersion("3"));
        // Neither the same version nor a blank one counts as new, so both return false and the
        // stored catalogue file survives.
        assertFalse(listas.updateListasVersion(" "));
        assertTrue(catalogo.exists());

        assertTrue(listas.updateListasVersion("4"));
        assertFalse(catalogo.exists());
        assertTrue(ListState.lists.isEmpty());
        assertEquals("4", prefs().getString("listas_versao", null));
    }
}
