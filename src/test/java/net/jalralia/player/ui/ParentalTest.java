/*
 * Exercises the adult-content PIN on the live and films screens through Robolectric, reusing
 * AoVivoActivityTest's helpers to open the screen, read categories and move the clock with passar.
 * setUp registers one Xtream list on a local server, selects pin mode and clears the static
 * ListState.session, whose presence marks an unlocked session. Tests then open the adult category,
 * type on the keypad dialog through digitar and check the session, the stored PIN and the dialog's
 * messages. After each rejected entry the tests wait 1.6 s before typing again, and lockout steps
 * are timed with passar.
 */
package net.jalralia.player.ui;

import static net.jalralia.player.TestSupport.prefs;
import static net.jalralia.player.ui.AoVivoActivityTest.abrir;
import static net.jalralia.player.ui.AoVivoActivityTest.categorias;
import static net.jalralia.player.ui.AoVivoActivityTest.linha;
import static net.jalralia.player.ui.AoVivoActivityTest.passar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.catalogcache.ListState;
import app.catalogcache.PlayerPrefs;
import app.screens.BaseActivity;
import net.jalralia.player.R;
import net.jalralia.player.api.Lista;
import stubs.XtreamStub;

/** Job 10: parental control: PIN (create, wrong tries, lockout, session, re-lock) on live and films; hide mode. */
@RunWith(RobolectricTestRunner.class)
public class ParentalTest {
    private XtreamStub xtream;

    @Before
    public void setUp() {
        xtream = new XtreamStub();
        xtream.start();
        // usar is AoVivoActivityTest's helper; this list points at this test's own server.
        AoVivoActivityTest.usar(new Lista(1, "Demo", "xtream", xtream.base(), "maria", "senha123", null, "xtream"));
        // adulto_modo selects how adult categories behave: pin asks for the PIN, esconder hides
        // them, desligado applies nothing.
        prefs().edit().putString("formato", "ts").putString("adulto_modo", "pin").commit();
        // session is static, so one left by an earlier test would open the adult category without
        // the keypad.
        ListState.session = null;
        BaseActivity.lastResumeRefresh = System.currentTimeMillis();
        // Screens of earlier tests in this JVM were never stopped; only this test's screen is started.
        BaseActivity.startedCount = 0;
    }

    @After
    public void tearDown() {
        xtream.stop();
    }

    /** Types a PIN on the open keypad: clicks on the grid's keys, or the remote's digit keys. */
    static Dialog digitar(String pin, boolean teclas) {
        Dialog d = ShadowDialog.getLatestDialog();
        ViewGroup grade = d.findViewById(R.id.keypadGrid);
        for (char c : pin.toCharArray()) {
            if (teclas) {
                // Digit keycodes run consecutively from KEYCODE_0, so '7' maps to KEYCODE_0 + 7.
                d.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0 + (c - '0')));
            } else {
                // Grid order: children 0 to 8 are keys 1 to 9, child 10 is 0 and child 11 is
                // backspace; child 9 is never clicked here.
                grade.getChildAt(c == '0' ? 10 : c - '1').performClick();
            }
        }
        // 200 ms lets the dialog react to the last digit before the caller reads its text.
        passar(200);
        return d;
    }

    /**
     * The subtitle is where the keypad shows its prompts, errors and lockout countdown.
     */
    static String mensagem(Dialog d) {
        return ((TextView) d.findViewById(R.id.dialogSubtitle)).getText().toString();
    }

    @Test
    public void job10PinCriadoErrosBloqueioESessao() throws Exception {
        AoVivoActivity a = abrir();
        // The adult category is the last row, so its index is size - 1.
        int adulto = categorias(a).size() - 1;
        linha(a.binding.categoryList, adulto).performClick();
        passar(0);
        // No PIN stored: created twice; a mismatch says so and starts over.
        digitar("1234", false);
        Dialog d = digitar("9999", true);
        assertEquals(a.getString(R.string.pin_msg_nao_coincidem), mensagem(d));
        // Waits before starting over; two matching entries then create the PIN and open a session
        // at once.
        passar(1600);
        digitar("1234", false);
        digitar("1234", false);
        assertEquals("1234", new PlayerPrefs(a).getPin());
        assertNotNull(ListState.session);

        // Going to the background ends the session.
        a.onStop();
        assertNull(ListState.session);
        linha(a.binding.categoryList, adulto).performClick();
        passar(0);
        // Backspace takes a digit back.
        d = ShadowDialog.getLatestDialog();
        ViewGroup grade = d.findViewById(R.id.keypadGrid);
        digitar("12", false);
        // Backspace turns "12" into "1", so the next "350" completes the wrong PIN "1350" as the
        // first failed try.
        grade.getChildAt(11).performClick();
        for (int i = 1; i <= 4; i++) {
            digitar(i == 1 ? "350" : "0000", false);
            // Each wrong try reports 5 - i tries left, i.e. 4, 3, 2, 1; the fifth wrong entry
            // starts the 60 s lockout.
            assertEquals(a.getString(R.string.pin_errado_restam, 5 - i), mensagem(d));
            passar(1600);
        }
        digitar("0000", true);
        assertEquals(a.getString(R.string.pin_aguarde, 60), mensagem(d));
        // The grid is hidden while the lockout runs.
        assertEquals(View.GONE, grade.getVisibility());
        // At 59 s the lockout still holds, so the right PIN is ignored; after 1.1 s more the grid
        // returns and the PIN unlocks.
        passar(59_000);
        digitar("1234", false);
        assertNull(ListState.session);
        passar(1_100);
        assertEquals(View.VISIBLE, grade.getVisibility());
        digitar("1234", true);
        assertFalse(d.isShowing());
        assertNotNull(ListState.session);
    }

    @Test
    public void regrasNomeAdultoMigracaoEEspera() {
        // Adult categories are recognised by name.
        assertTrue(app.screens.CategoryHelper.isAdult("Adultos +18"));
        assertFalse(app.screens.CategoryHelper.isAdult("Notícias"));
        PlayerPrefs p = new PlayerPrefs(org.robolectric.RuntimeEnvironment.getApplication());
        // With adulto_modo unset, the older bloq_adulto boolean maps to esconder when true and to
        // desligado when false.
        prefs().edit().remove("adulto_modo").putBoolean("bloq_adulto", true).commit();
        assertEquals("esconder", p.getAdultMode());
        prefs().edit().putBoolean("bloq_adulto", false).commit();
        assertEquals("desligado", p.getAdultMode());
        // The lockout counts on elapsedRealtime and ends after 60 s.
        prefs().edit().putLong("pin_espera_ate", android.os.SystemClock.elapsedRealtime() + 60_000).commit();
        passar(30_000);
        // pinWaitMillis is the time left until pin_espera_ate: 60000 - 30000 = 30000 halfway, and
        // 0 once the 60 s are over.
        assertEquals(30_000, p.pinWaitMillis());
        passar(30_000);
        assertEquals(0, p.pinWaitMillis());
    }

    @Test
    public void esconderTiraAdultosDaListaEDaBusca() throws Exception {
        prefs().edit().putString("adulto_modo", "esconder").commit();
        AoVivoActivity a = abrir();
        // In hiding mode the adult row is gone from the category list.
        assertEquals(List.of("Todos   5", "Notícias   2", "Esportes   2", "Infantil   1"), categorias(a));
        assertFalse(AoVivoActivityTest.nomes(a).contains("XXX"));
        // 400 ms gives the search time to run; "noite" then finds no channel, so hiding also
        // covers search.
        a.binding.searchInput.setText("noite");
        passar(400);
        assertEquals(0, a.channels.size());
    }

    @Test
    public void toqueLongoNaCategoriaAdultaBloqueiaDeNovo() throws Exception {
        // A stored PIN skips creation, so one correct entry unlocks.
        prefs().edit().putString("pin", "1234").commit();
        AoVivoActivity a = abrir();
        int adulto = categorias(a).size() - 1;
        linha(a.binding.categoryList, adulto).performClick();
        passar(0);
        digitar("1234", false);
        assertNotNull(ListState.session);
        // Once unlocked, the adult row shows its count; a long press locks it again, ends the
        // session, shows a toast and hides the row.
        assertTrue(categorias(a).contains("Adultos +18   1"));
        linha(a.binding.categoryList, adulto).performLongClick();
        passar(0);
        assertNull(ListState.session);
        assertEquals(a.getString(R.string.adulto_bloqueado_de_novo), ShadowToast.getTextOfLatestToast());
        assertFalse(categorias(a).contains("Adultos +18   1"));
    }

    @Test
    public void filmesAdultosAbremComOPin() throws Exception {
        prefs().edit().putString("pin", "1234").commit();
        FilmesActivity a = Robolectric.buildActivity(FilmesActivity.class).setup().get();
        CatalogoTeste.carregado(a.binding);
        List<String> cats = CatalogoTeste.categorias(a.binding);
        // The last films category is the adult one; the first entry is wrong (4 tries left), then
        // remote keys unlock it.
        CatalogoTeste.clicar(a.binding.resultsList, cats.size() - 1);
        Dialog d = digitar("0000", false);
        assertEquals(a.getString(R.string.pin_errado_restam, 4), mensagem(d));
        passar(1600);
        digitar("1234", true);
        assertFalse(d.isShowing());
        assertNotNull(ListState.session);
        // With the session open, clicking the category again opens its grid without the keypad.
        CatalogoTeste.clicar(a.binding.resultsList, cats.size() - 1);
        assertEquals("Adultos | 1 filme | 1", CatalogoTeste.grade(a.binding));
    }
}
