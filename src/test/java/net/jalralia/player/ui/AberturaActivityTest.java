/*
 * Checks AberturaActivity's start-up request against a PainelStub server that setUp starts and
 * tearDown stops for each test. The screen ends either by starting AtivacaoActivity with situacao,
 * codigo and licenca extras, or by showing an error in messageText. Both arrive from background
 * work, so the helpers wait with esperar. The recusa value set on the server picks which answer
 * the screen gets.
 */
package net.jalralia.player.ui;

import static net.jalralia.player.TestSupport.esperar;
import static net.jalralia.player.TestSupport.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import net.jalralia.player.R;
import net.jalralia.player.TestSupport;
import stubs.PainelStub;

/** Job 2: the opening screen's checks against the panel stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AberturaActivityTest {
    private PainelStub painel;

    @Before
    public void setUp() throws Exception {
        painel = TestSupport.painel();
    }

    @After
    public void tearDown() {
        painel.stop();
    }

    private AberturaActivity abrir() {
        // Each call builds a new activity instance, so one test can open the screen several times
        // with different server answers.
        ActivityController<AberturaActivity> c = Robolectric.buildActivity(AberturaActivity.class).setup();
        return c.get();
    }

    private Intent proximaTela(AberturaActivity a) throws Exception {
        // Peeking waits without consuming. getNextStartedActivity then removes the intent from the
        // shadow's queue.
        esperar(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    private String erro(AberturaActivity a) throws Exception {
        // messageText becomes visible only once an error is shown, so its visibility signals that
        // the request ended in failure.
        esperar(() -> a.binding.messageText.getVisibility() == View.VISIBLE);
        return a.binding.messageText.getText().toString();
    }

    @Test
    public void recusaRegistraOAparelhoERelataEAbreAAtivacao() throws Exception {
        AberturaActivity a = abrir();
        Intent ativacao = proximaTela(a);
        assertEquals(AtivacaoActivity.class.getName(), ativacao.getComponent().getClassName());
        // With no recusa set, the answer expected is an expired licence with code MV-482137 and an
        // annual licence.
        assertEquals("expired", ativacao.getStringExtra("situacao"));
        assertEquals("MV-482137", ativacao.getStringExtra("codigo"));
        assertEquals("annual", ativacao.getStringExtra("licenca"));
        assertTrue(a.isFinishing());
        // The device id the screen stored under dispositivo is the key the server files the
        // registration and the report under. The code from the answer is also kept in prefs.
        String aparelho = prefs().getString("dispositivo", null);
        assertTrue(painel.registrado(aparelho));
        assertNotNull(painel.relato(aparelho));
        assertEquals("MV-482137", prefs().getString("codigo", null));
    }

    @Test
    public void semConexaoMostraOErroComRetryEmFocoERetryRefaz() throws Exception {
        // A panel that drops the connection once the screen is shown, then is gone: on a device the
        // screen is on before any answer can come.
        painel.stop();
        CountDownLatch mostrada = new CountDownLatch(1);
        // Port 0 takes any free port, and the backlog of 1 on loopback admits this single local
        // connection.
        ServerSocket mudo = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        new Thread(() -> {
            try (Socket s = mudo.accept()) {
                // The connection is held open with no reply until the screen is shown. Then the
                // listener closes, and the try block closes the accepted socket, so the request
                // ends without an answer.
                mostrada.await();
                mudo.close();
            } catch (Exception e) {
                // the screen sees the error
            }
        }).start();
        prefs().edit().putString("painel_url", "http://127.0.0.1:" + mudo.getLocalPort()).commit();
        AberturaActivity a = abrir();
        // Released only after setup() returns, so the failure reaches a screen that is already
        // visible.
        mostrada.countDown();
        assertEquals(a.getString(R.string.error_connection), erro(a));
        assertEquals(View.VISIBLE, a.binding.retryButton.getVisibility());
        assertTrue(a.binding.retryButton.isFocused());

        // painel() starts a fresh server and rewrites painel_url, so the retry must read the
        // setting again to reach it.
        painel = TestSupport.painel();
        a.binding.retryButton.performClick();
        assertEquals(AtivacaoActivity.class.getName(), proximaTela(a).getComponent().getClassName());
    }

    @Test
    public void cadaRecusaDoPainelLevaAoSeuDestino() throws Exception {
        // signature_invalid, min_version and http500 each end in their own error message on this
        // screen. device_blocked and license_expired go to the activation screen.
        painel.setRecusa("signature_invalid");
        AberturaActivity a = abrir();
        assertEquals(a.getString(R.string.error_invalid_app), erro(a));

        painel.setRecusa("min_version");
        a = abrir();
        assertEquals(a.getString(R.string.error_update), erro(a));

        painel.setRecusa("http500");
        a = abrir();
        assertEquals(a.getString(R.string.error_generic), erro(a));

        painel.setRecusa("device_blocked");
        Intent bloqueado = proximaTela(abrir());
        assertEquals("blocked", bloqueado.getStringExtra("situacao"));
        // A blocked device gets an empty licenca extra, not a missing one; a missing extra would
        // read as null.
        assertEquals("", bloqueado.getStringExtra("licenca"));

        painel.setRecusa("license_expired");
        Intent vencida = proximaTela(abrir());
        assertEquals("expired", vencida.getStringExtra("situacao"));
        assertEquals("MV-482137", vencida.getStringExtra("codigo"));
    }
}
