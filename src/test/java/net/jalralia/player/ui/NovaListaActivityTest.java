/*
 * Drives NovaListaActivity through Robolectric against a local panel server and one or two local
 * Xtream servers. It covers the add-list form from validation through server probing, server
 * choice and saving, plus importing the lists the panel already holds for the device. subir starts
 * the panel and the first server and points the panel at it; segundoServidor adds a second server
 * before a test opens the screen. Each test opens the screen with abrir, fills and submits the
 * form with enviar, then polls with esperar until the activity finishes or a message shows, rather
 * than asserting right after the click.
 */
package net.jalralia.player.ui;

import static net.jalralia.player.TestSupport.esperar;
import static net.jalralia.player.TestSupport.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AlertDialog;

import java.nio.file.Paths;
import java.util.Collections;

import app.catalogcache.ListState;
import app.screens.AppState;
import app.screens.BaseActivity;
import net.jalralia.player.R;
import net.jalralia.player.TestSupport;
import net.jalralia.player.api.Lista;
import net.jalralia.player.api.PainelApi;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import stubs.PainelStub;
import stubs.XtreamStub;

/** Job 5, add a list: provider code + user + password, server discovery, server choice, import. */
@RunWith(RobolectricTestRunner.class)
public class NovaListaActivityTest {
    private PainelStub painel;
    private XtreamStub xtream;
    /**
     * Started only by segundoServidor and null otherwise, which is why descer checks it before
     * stopping.
     */
    private XtreamStub xtream2;

    @Before
    public void subir() throws Exception {
        painel = TestSupport.painel();
        xtream = new XtreamStub();
        xtream.start();
        painel.setXtreamBase(xtream.base());
        // Device id sent to the panel; jaCadastradoImportaAsListasDoPainel switches to another id
        // to get lists to import.
        prefs().edit().putString("dispositivo", "aparelho-novo").commit();
        // ListState.lists is static and outlives each test in the JVM, so it is emptied here to
        // start every test with no lists.
        ListState.lists = Collections.emptyList();
        // As if the licence check had just passed.
        BaseActivity.lastResumeRefresh = System.currentTimeMillis();
    }

    @After
    public void descer() {
        painel.stop();
        xtream.stop();
        if (xtream2 != null) xtream2.stop();
    }

    @Test
    public void umServidorVivoSalvaAListaQueApareceEmListas() throws Exception {
        // abrir(true) sets the primeira extra, so a successful save starts InicioActivity instead
        // of just closing the form.
        NovaListaActivity a = abrir(true);
        // The padded lowercase code is still accepted, so the screen normalises the code before
        // the lookup.
        enviar(a, " demo01 ", "maria", "senha123");
        esperar(a::isFinishing);
        // The first list goes on to home; the probe asked the provider once.
        assertEquals(InicioActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, xtream.hits("/player_api.php"));

        // Opening Listas and waiting for its adapter lets the saved list reach AppState, which is
        // read next.
        ListasActivity listas = Robolectric.buildActivity(ListasActivity.class).setup().get();
        esperar(() -> listas.binding.listView.getAdapter() != null);
        Lista salva = AppState.INSTANCE.getListas().get(0);
        assertEquals("Provedor Demo", salva.getNome());
        assertEquals(xtream.base(), salva.getServidor());
        assertEquals("maria", salva.getUsuario());
    }

    @Test
    public void doisServidoresComContasDiferentesPedemEscolha() throws Exception {
        // The second server answers from catalogo-b.json, a different account, so two servers
        // accept the login with different accounts.
        segundoServidor("catalogo-b.json");
        NovaListaActivity a = abrir(false);
        enviar(a, "DUPLO2", "maria", "senha123");
        // The choice dialog comes up with the form idle again: spinner hidden and submit
        // re-enabled.
        esperar(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(View.GONE, a.binding.progressBar.getVisibility());
        assertTrue(a.binding.clearButton.isEnabled());

        AlertDialog escolha = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Servidor A", escolha.getListView().getAdapter().getItem(0));
        assertEquals("Servidor B", escolha.getListView().getAdapter().getItem(1));
        // Position 1 picks Servidor B, so the list the panel stores must point at xtream2.
        escolha.getListView().performItemClick(null, 1, 1);
        esperar(a::isFinishing);
        // Not the first list: the form just closes, back to Listas or home.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals(xtream2.base(), listaDoPainel(a).getString("server_url"));
    }

    @Test
    public void mesmaContaEmDoisServidoresSalvaNoPrimeiroSemPerguntar() throws Exception {
        // Both servers serve the same catalogue, i.e. the same account, so no dialog shows and the
        // first server is kept.
        segundoServidor("catalogo.json");
        NovaListaActivity a = abrir(false);
        enviar(a, "DUPLO2", "maria", "senha123");
        esperar(a::isFinishing);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(xtream.base(), listaDoPainel(a).getString("server_url"));
    }

    @Test
    public void jaCadastradoImportaAsListasDoPainel() throws Exception {
        NovaListaActivity vazio = abrir(false);
        // confirmButton is the import action, while clearButton submits the form; under
        // aparelho-novo it fails with msg_codigo_invalido and stays enabled.
        vazio.binding.confirmButton.performClick();
        esperarMensagem(vazio, R.string.msg_codigo_invalido);
        assertTrue(vazio.binding.confirmButton.isEnabled());

        // With a device id the panel knows, the same click imports its lists into ListState.lists
        // and closes the screen.
        prefs().edit().putString("dispositivo", "aparelho-teste").commit();
        NovaListaActivity a = abrir(false);
        a.binding.confirmButton.performClick();
        esperar(a::isFinishing);
        assertEquals("Lista Demo", ((Lista) ListState.lists.get(0)).getNome());
    }

    @Test
    public void errosDoFormularioDoProvedorEDoPainel() throws Exception {
        NovaListaActivity a = abrir(false);
        // Checked on the form, before any call: the code first, then user and password.
        enviar(a, "DEMO1", "maria", "senha123");
        esperarMensagem(a, R.string.nova_lista_codigo_6);
        // A user made only of spaces counts as empty, so it is trimmed before the check.
        enviar(a, "DEMO01", "   ", "senha123");
        esperarMensagem(a, R.string.nova_lista_preencha);
        enviar(a, "DEMO01", "maria", "");
        esperarMensagem(a, R.string.nova_lista_preencha);
        assertEquals(View.GONE, a.binding.progressBar.getVisibility());
        // The provider saw no request under "/" during these three rejections.
        assertEquals(0, xtream.hits("/"));

        // Done on the password field moves to the submit button.
        a.binding.nameInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(a.binding.clearButton.isFocused());

        // Unknown code: the panel's message.
        enviar(a, "XYZ999", "maria", "senha123");
        // The panel's own text is shown verbatim, so it is compared as a literal and not as a
        // resource.
        esperar(() -> "Código de provedor não encontrado.".contentEquals(a.binding.messageText.getText()));
        assertTrue(a.binding.clearButton.isEnabled());

        // Every server refuses the account.
        enviar(a, "DEMO01", "maria", "errada");
        esperarMensagem(a, R.string.msg_erro_dispositivos_escolas);
        assertEquals(View.GONE, a.binding.progressBar.getVisibility());

        // The panel is unreachable, for adding and for importing.
        painel.stop();
        enviar(a, "DEMO01", "maria", "senha123");
        esperarMensagem(a, R.string.erro_sem_rede);
        a.binding.confirmButton.performClick();
        esperarMensagem(a, R.string.msg_sem_conexao);
        assertFalse(a.isFinishing());
    }

    /**
     * Must run before abrir: the panel then lists xtream2's base as a second server, and descer
     * stops it.
     */
    private void segundoServidor(String catalogo) {
        xtream2 = new XtreamStub(Paths.get("stubs", catalogo));
        xtream2.start();
        painel.setXtream2Base(xtream2.base());
    }

    /**
     * setup() takes the screen through create, start and resume before the test touches its views.
     */
    private static NovaListaActivity abrir(boolean primeira) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), NovaListaActivity.class);
        if (primeira) i.putExtra("primeira", true);
        return Robolectric.buildActivity(NovaListaActivity.class, i).setup().get();
    }

    /**
     * Field mapping: emailInput takes the provider code, noteInput the user, nameInput the
     * password, and clearButton submits.
     */
    static void enviar(NovaListaActivity a, String codigo, String usuario, String senha) {
        a.binding.emailInput.setText(codigo);
        a.binding.noteInput.setText(usuario);
        a.binding.nameInput.setText(senha);
        a.binding.clearButton.performClick();
    }

    /**
     * Asks the panel for the device's playlists and returns the first; its server_url shows which
     * server was saved.
     */
    private static JSONObject listaDoPainel(NovaListaActivity a) throws Exception {
        return PainelApi.INSTANCE.listas(a).getJson().getJSONArray("playlists").getJSONObject(0);
    }

    /**
     * Checks visibility as well as text, so a hidden earlier message with the same text does not
     * count.
     */
    private static void esperarMensagem(NovaListaActivity a, int texto) throws Exception {
        esperar(() -> a.binding.messageText.getVisibility() == View.VISIBLE
                && a.getString(texto).contentEquals(a.binding.messageText.getText()));
    }
}
