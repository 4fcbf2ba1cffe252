/*
 * Drives AjustesActivity, the settings screen, against an XtreamStub provider and a PainelStub
 * server on a landscape 960x540 dp configuration. The screen is read through its binding:
 * contentLayout holds the section tabs, headerLayout the option rows with their values in text2,
 * and footerLayout and actionsLayout the choice panel. Helpers wrap those clicks and the dialogs
 * and PIN keypad some options open. PlayerPrefs is also checked directly: values stored under
 * painel_ keys override the user's own when they are in range.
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

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.util.Set;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.catalogcache.ListState;
import app.catalogcache.PlayerPrefs;
import app.screens.AjustesChoiceAction;
import app.screens.BaseActivity;
import app.storage.CacheStore;
import net.jalralia.player.TestSupport;
import net.jalralia.player.api.Lista;
import stubs.PainelStub;
import stubs.XtreamStub;

/** Job 16: the settings screen, and the rules its options rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class AjustesActivityTest {
    private PainelStub painel;
    private XtreamStub xtream;

    @Before
    public void setUp() throws Exception {
        xtream = new XtreamStub();
        xtream.start();
        painel = TestSupport.painel();
        prefs().edit().putString("dispositivo", "aparelho-teste").commit();
        // The selected list points at the XtreamStub server. The header's "Lista válida até" line
        // below is checked against it.
        ListState.selected = new Lista(1, "Demo", "xtream", xtream.base(), "maria", "senha123", null, "xtream");
        // BaseActivity keeps this timestamp in a static field shared by every screen, so it is set
        // to now before any activity resumes.
        BaseActivity.lastResumeRefresh = System.currentTimeMillis();
    }

    @After
    public void tearDown() {
        // ListState fields are static and would otherwise carry into the next test.
        ListState.selected = null;
        painel.stop();
        xtream.stop();
    }

    private static AjustesActivity abrir() {
        return Robolectric.buildActivity(AjustesActivity.class).setup().get();
    }

    private static void secao(AjustesActivity a, int i) {
        // Section i is the child position in contentLayout. As the test uses them: 0 Aparência, 1
        // TV ao vivo, 2 Listas, 3 Controle dos pais, 4 Dados.
        a.binding.contentLayout.getChildAt(i).performClick();
    }

    private static String valor(AjustesActivity a, int linha) {
        // Each option row shows its current value in its android.R.id.text2 view.
        return ((TextView) a.binding.headerLayout.getChildAt(linha).findViewById(android.R.id.text2)).getText().toString();
    }

    /** Opens option linha's choices and picks the one at escolha. */
    private static void escolher(AjustesActivity a, int linha, int escolha) {
        a.binding.headerLayout.getChildAt(linha).performClick();
        // The choice panel must open on the row click and close once a choice is made. A row that
        // opens a dialog instead would fail these checks.
        assertEquals(View.VISIBLE, a.binding.footerLayout.getVisibility());
        a.binding.actionsLayout.getChildAt(escolha).performClick();
        assertEquals(View.GONE, a.binding.footerLayout.getVisibility());
    }

    /** The title of the PIN keypad the screen opened (the app's own keypad). */
    private static String keypadTitulo() {
        // Idling first lets a pending show run before the latest dialog is read. The prompt is in
        // the keypad's dialogSubtitle view.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(net.jalralia.player.R.id.dialogSubtitle)).getText().toString();
    }

    private static AlertDialog dialogo() {
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog is cast to AlertDialog, so calling this while the PIN keypad is the
        // latest dialog fails with a ClassCastException.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String titulo(Dialog d) {
        return ((TextView) d.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    private static void confirmar(AlertDialog d) {
        assertTrue(d.isShowing());
        // Idling after the positive click lets the dialog's action and its toast run before the
        // caller asserts.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cadaAjusteMudaSuaPreferencia() throws Exception {
        // Two favourites, and history keys for two titles. pos_11, dur_11 and vis_11 belong to
        // title 11 and dur_12 to title 12, which is why Dados later reports 2 itens for history as
        // well.
        prefs().edit().putStringSet("favoritos", Set.of("canal:1", "filme:2"))
                .putLong("pos_11", 90_000).putLong("dur_11", 600_000).putString("vis_11", "{}").putLong("dur_12", 5_000)
                .commit();
        AjustesActivity a = abrir();

        // Header: the panel stand-in refuses (expired), its date and code; the list's validity.
        esperar(() -> a.binding.progressBar.getVisibility() == View.GONE && a.binding.detailText.getText().length() > 0);
        assertEquals("Licença expirada", a.binding.statusText.getText().toString());
        assertEquals("Válida até 31/01/2025", a.binding.dateText.getText().toString());
        assertEquals("Código: MV-482137", a.binding.priceText.getText().toString());
        assertEquals("Lista válida até 01/01/2030", a.binding.detailText.getText().toString());

        // Aparência: home style and columns.
        assertEquals("Capas", valor(a, 0));
        // The row click opens the choice panel. Its title and subtitle are read as flattened text,
        // and the current value carries a ✓ mark.
        a.binding.headerLayout.getChildAt(0).performClick();
        assertEquals("Tela inicial\nComo a tela inicial se apresenta.\n", textos(a.binding.titleText) + textos(a.binding.subtitleText));
        assertTrue(textos(a.binding.actionsLayout).contains("✓ Capas"));
        a.binding.actionsLayout.getChildAt(0).performClick();
        assertEquals("simples", prefs().getString("tela_inicial", null));
        assertEquals("Simples", valor(a, 0));
        // Choice 0 of the columns row is the smallest count, 3.
        escolher(a, 1, 0);
        assertEquals(3, prefs().getInt("colunas", 0));
        assertEquals("3 colunas", valor(a, 1));

        // TV ao vivo: preview, live mode, buffer.
        secao(a, 1);
        // Turning the preview off by hand also clears previa_auto_off, unlike the low-RAM default,
        // which sets it.
        escolher(a, 0, 1);
        assertFalse(prefs().getBoolean("previa", true));
        assertFalse(prefs().getBoolean("previa_auto_off", true));
        assertEquals("Anti-travamento", valor(a, 1));
        // Direto stores formato ts and an atraso_vivo of 0, replacing the Anti-travamento mode
        // shown before.
        escolher(a, 1, 1);
        assertEquals("ts", prefs().getString("formato", null));
        assertEquals(0, prefs().getInt("atraso_vivo", -1));
        assertEquals("Direto", valor(a, 1));
        escolher(a, 2, 3);
        assertEquals("longo", prefs().getString("buffer", null));
        assertEquals("Desligada\nDireto\nLongo", valor(a, 0) + "\n" + valor(a, 1) + "\n" + valor(a, 2));

        // Listas: cache hours, then clearing the stored catalogue.
        secao(a, 2);
        // Cache choice 3 is 72 hours, and the clear-cache dialog below quotes this value.
        escolher(a, 0, 3);
        assertEquals(72, prefs().getInt("cache_horas", 0));
        assertEquals("72 horas", valor(a, 0));
        CacheStore loja = new CacheStore(a);
        // Creating an empty file at the path CacheStore uses for list 1's channels is enough for
        // isCached to report it.
        File guardado = loja.file("canais", 1);
        guardado.getParentFile().mkdirs();
        guardado.createNewFile();
        assertTrue(loja.isCached("canais", 1));
        a.binding.headerLayout.getChildAt(1).performClick();
        AlertDialog cache = dialogo();
        assertTrue(((TextView) cache.findViewById(android.R.id.message)).getText().toString().contains("72 horas"));
        confirmar(cache);
        // Confirming must clear both the store's view and the file itself.
        assertFalse(loja.isCached("canais", 1) || guardado.exists());
        assertEquals("Cache apagado; as listas serão baixadas de novo.", ShadowToast.getTextOfLatestToast());

        // Controle dos pais: asking for the PIN creates one first; then changing the PIN.
        secao(a, 3);
        // Choice 1 of the adult option is the PIN mode. With no pin stored, the keypad first asks
        // for a new PIN and its repetition, and only then is adulto_modo written.
        escolher(a, 0, 1);
        // No PIN yet: the keypad asks for a new one twice.
        ParentalTest.digitar("1234", false);
        ParentalTest.digitar("1234", false);
        assertEquals("pin", prefs().getString("adulto_modo", null));
        assertEquals("Conteúdo adulto: pede PIN", ShadowToast.getTextOfLatestToast());
        assertEquals("Pedir PIN\nPIN definido", valor(a, 0) + "\n" + valor(a, 1));
        // Changing the PIN takes three entries: the current PIN, the new one, then the new one
        // again.
        a.binding.headerLayout.getChildAt(1).performClick();
        assertEquals("Digite o PIN atual", keypadTitulo());
        ParentalTest.digitar("1234", false);
        ParentalTest.digitar("4321", false);
        ParentalTest.digitar("4321", false);
        assertEquals("4321", prefs().getString("pin", null));
        assertEquals("PIN alterado", ShadowToast.getTextOfLatestToast());

        // Dados: favourites and history ask with their counts; restore asks for the PIN first.
        secao(a, 4);
        // The counts come from the favourites set and the history keys seeded at the start.
        assertEquals("2 itens\n2 itens", valor(a, 0) + "\n" + valor(a, 1));
        a.binding.headerLayout.getChildAt(0).performClick();
        AlertDialog favoritos = dialogo();
        assertEquals("Limpar 2 favoritos?", titulo(favoritos));
        confirmar(favoritos);
        // Clearing favourites removes the key itself rather than storing an empty set.
        assertFalse(prefs().contains("favoritos"));
        a.binding.headerLayout.getChildAt(1).performClick();
        AlertDialog historico = dialogo();
        assertEquals("Limpar o histórico de 2 títulos?", titulo(historico));
        confirmar(historico);
        assertEquals("Histórico apagado", ShadowToast.getTextOfLatestToast());
        // History clearing removes every pos_, dur_ and vis_ key, including dur_12, which had no
        // matching pos_ key.
        assertFalse(prefs().contains("pos_11") || prefs().contains("dur_12") || prefs().contains("vis_11"));
        assertEquals("0 itens\n0 itens", valor(a, 0) + "\n" + valor(a, 1));
        a.binding.headerLayout.getChildAt(2).performClick();
        assertEquals("Digite o PIN para restaurar tudo", keypadTitulo());
        ParentalTest.digitar("4321", false);
        AlertDialog restaurar = dialogo();
        assertEquals("Restaurar tudo?", titulo(restaurar));
        confirmar(restaurar);
        // Restore empties the whole player preference file, painel_url and dispositivo included.
        assertTrue(prefs().getAll().isEmpty());
        assertEquals("Ajustes restaurados", ShadowToast.getTextOfLatestToast());

        // noteText only shows a toast, and captionText finishes the activity.
        a.binding.noteText.performClick();
        assertEquals("As atualizações automáticas chegam em breve.", ShadowToast.getTextOfLatestToast());
        a.binding.captionText.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void semRespostaDoPainelOCabecalhoAvisa() throws Exception {
        // With this recusa the header gets no licence details. It shows a dash with the try-later
        // text instead of a status.
        painel.setRecusa("license_expired");
        AjustesActivity a = abrir();
        esperar(() -> a.binding.progressBar.getVisibility() == View.GONE);
        assertEquals("—", a.binding.statusText.getText().toString());
        assertEquals("Licença em atualização, tente mais tarde.", a.binding.dateText.getText().toString());
    }

    @Test
    public void oPainelVenceOsAjustesDoUsuario() {
        // PlayerPrefs is used here without a screen, through its public prefs field.
        PlayerPrefs p = new PlayerPrefs(RuntimeEnvironment.getApplication());
        p.prefs.edit().putInt("colunas", 6).putInt("cache_horas", 72).putBoolean("previa", false)
                .putString("buffer", "longo").putString("tela_inicial", "simples").commit();
        p.setLiveFormat(false);
        // resumo lists, in order: columns, cache hours, preview, format, live delay, buffer and
        // home screen. setLiveFormat(false) gives ts with a delay of 0.
        assertEquals("6 72 false ts 0 longo simples", resumo(p));
        // Each panel key wins here: 4 columns, cache 0, preview on, anti ligado giving m3u8 with
        // delay 40, buffer curto and home capas.
        p.prefs.edit().putInt("painel_colunas", 4).putInt("painel_cache", 0).putString("painel_previa", "ligada")
                .putString("painel_anti", "ligado").putString("painel_reserva", "curto")
                .putString("painel_tela_inicial", "capas").commit();
        assertEquals("4 0 true m3u8 40 curto capas", resumo(p));
        // Out of 3..7 the panel's columns do not count; "desligado" forces the direct mode.
        p.prefs.edit().putInt("painel_colunas", 9).putString("painel_anti", "desligado").putString("painel_previa", "desligada")
                .putBoolean("previa", true).commit();
        p.setLiveFormat(true);
        // Panel columns of 9 fall outside 3..7, so the user's 6 counts again. Preview is off
        // despite previa true, and setLiveFormat(true) still yields ts with 0.
        assertEquals("6 0 false ts 0 curto capas", resumo(p));

        // On the screen the panel's value is the one marked, whatever the user picks.
        p.prefs.edit().putInt("painel_colunas", 4).commit();
        AjustesActivity a = abrir();
        // Choice 3 of the columns row (3, 4, 5, 6) stores the user's 6, but the row still shows
        // the panel's 4.
        escolher(a, 1, 3);
        assertEquals(6, p.prefs.getInt("colunas", 0));
        assertEquals("4 colunas", valor(a, 1));
    }

    private static String resumo(PlayerPrefs p) {
        return p.getColumns() + " " + p.getCacheHours() + " " + p.isPreviewEnabled() + " " + p.getFormat() + " "
                + p.getLiveDelay() + " " + p.getBufferMode() + " " + p.getHomeScreen();
    }

    @Test
    @Config(qualifiers = "w320dp-h540dp")
    public void faixasDosValores() {
        AjustesActivity a = abrir();
        // As used here, option 0 is columns, clamped to 3..7 (9 becomes 7, 1 becomes 3), and
        // option 1 is cache hours, clamped to 0..168 (500 becomes 168, -3 becomes 0).
        new AjustesChoiceAction(a, 9, 0).invoke();
        assertEquals(7, prefs().getInt("colunas", 0));
        new AjustesChoiceAction(a, 1, 0).invoke();
        assertEquals(3, prefs().getInt("colunas", 0));
        new AjustesChoiceAction(a, 500, 1).invoke();
        assertEquals(168, prefs().getInt("cache_horas", 0));
        new AjustesChoiceAction(a, -3, 1).invoke();
        assertEquals(0, prefs().getInt("cache_horas", -1));
        // A narrow screen says how many columns it fits.
        a.binding.headerLayout.getChildAt(1).performClick();
        assertEquals("✓ 3 colunas\nEsta tela mostra no máximo 2\n", textos(a.binding.actionsLayout.getChildAt(0)));
        // Zero favourites: nothing to ask.
        secao(a, 4);
        a.binding.headerLayout.getChildAt(0).performClick();
        // No dialog has been shown earlier in this test, so null proves that the click with zero
        // favourites opened none.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void restaurarPedePinSoComAdultoLigadoEPin() {
        // Restore asks for the PIN only when a PIN is stored and an adult mode is set; either one
        // alone goes straight to the confirmation.
        AjustesActivity a = abrir();
        secao(a, 4);
        // A PIN but no adult control: straight to the confirmation.
        prefs().edit().putString("pin", "1234").commit();
        a.binding.headerLayout.getChildAt(2).performClick();
        assertEquals("Restaurar tudo?", titulo(dialogo()));
        dialogo().dismiss();
        // Adult control but no PIN: the same.
        prefs().edit().remove("pin").putString("adulto_modo", "esconder").commit();
        a.binding.headerLayout.getChildAt(2).performClick();
        assertEquals("Restaurar tudo?", titulo(dialogo()));
        dialogo().dismiss();
        // Both: the PIN first, and nothing is asked until it is right.
        prefs().edit().putString("pin", "1234").commit();
        a.binding.headerLayout.getChildAt(2).performClick();
        assertEquals("Digite o PIN para restaurar tudo", keypadTitulo());
        ParentalTest.digitar("1234", false);
        assertTrue(dialogo().isShowing());
    }
}
