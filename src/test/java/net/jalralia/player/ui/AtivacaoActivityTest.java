/*
 * Drives the activation screen under Robolectric against a PainelStub server that refuses the
 * licence. It checks what the screen shows for an expired and a blocked state, what the verify
 * button reports when the panel refuses and when it cannot be reached, and that the screen keeps
 * polling every 30 s. setUp starts a fresh stub and registers the app with PainelApi, and tearDown
 * stops the stub. abrir passes situacao, codigo and licenca as intent extras and runs setup(), so
 * create, start and resume have all happened before any assertion.
 */
package net.jalralia.player.ui;

import static net.jalralia.player.TestSupport.esperar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.catalogcache.ListState;
import net.jalralia.player.R;
import net.jalralia.player.TestSupport;
import net.jalralia.player.api.PainelApi;
import stubs.PainelStub;

/** Job 3: the activation screen while the panel refuses. */
@RunWith(RobolectricTestRunner.class)
public class AtivacaoActivityTest {
    private PainelStub painel;

    @Before
    public void setUp() throws Exception {
        painel = TestSupport.painel();
        // As the opening screen leaves it: registered, with the panel's last answer in ListState.json.
        PainelApi.INSTANCE.registrar(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        painel.stop();
    }

    private AtivacaoActivity abrir(String situacao, String codigo, String licenca) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AtivacaoActivity.class)
                .putExtra("situacao", situacao).putExtra("codigo", codigo).putExtra("licenca", licenca);
        return Robolectric.buildActivity(AtivacaoActivity.class, i).setup().get();
    }

    @Test
    public void mostraSituacaoCodigoETextoDoPainelEVerificarMostraAFalha() throws Exception {
        AtivacaoActivity a = abrir("expired", "MV-482137", "annual");
        assertEquals(a.getString(R.string.ativacao_plano), a.binding.statusText.getText().toString());
        assertEquals("MV-482137", a.binding.subtitleText.getText().toString());
        assertEquals(a.getString(R.string.ativacao_rodape), a.binding.footerText.getText().toString());
        assertTrue(a.binding.bodyText.getText().toString().startsWith("Sua licença venceu."));

        // With the panel still refusing, the click ends with falha_conexao in the title once the
        // progress bar is gone, and the screen stays open instead of finishing.
        a.binding.actionButton.performClick();
        esperar(() -> a.binding.titleText.getVisibility() == View.VISIBLE
                && a.binding.progressBar.getVisibility() == View.GONE);
        assertEquals(a.getString(R.string.falha_conexao), a.binding.titleText.getText().toString());
        assertFalse(a.isFinishing());

        // Stopping the stub makes the next check fail to connect, and the title then shows a
        // different text, painel_sem_conexao.
        painel.stop();
        a.binding.actionButton.performClick();
        esperar(() -> a.binding.titleText.getText().toString().equals(a.getString(R.string.painel_sem_conexao)));
    }

    @Test
    public void bloqueadoEscondeOCodigo() {
        AtivacaoActivity a = abrir("blocked", "MV-482137", "annual");
        assertEquals(a.getString(R.string.ativacao_bloqueado), a.binding.statusText.getText().toString());
        assertEquals(View.GONE, a.binding.subtitleText.getVisibility());
        assertEquals(a.getString(R.string.ativacao_rodape_sem_codigo), a.binding.footerText.getText().toString());
    }

    @Test
    public void consultaSilenciosaACada30sEnquantoAbertaNaTela() throws Exception {
        // The screen's own first check is waited for, so that its answer cannot land after the poll's.
        ListState.json = new org.json.JSONObject();
        abrir("expired", "MV-482137", "sync");
        esperar(() -> "expired".equals(ListState.json.optString("status")));
        painel.setRecusa("blocked");
        // Advancing the main looper's clock by 30 s fires the silent poll, which must then store
        // the new refusal, blocked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        esperar(() -> "blocked".equals(ListState.json.optString("status")));
    }
}
