/*
 * Runs the application's start-up a second time as a first install on a low-RAM device, then
 * checks that a crash is kept and shown once on the next opening. The steps must run in order:
 * preferences are wiped and the low-RAM flag set before onCreate runs again; that onCreate
 * installs the handler that writes ultima_falha.txt; AberturaActivity then shows the saved message
 * in a dialog and deletes the file.
 */
package net.jalralia.player;

import static net.jalralia.player.TestSupport.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import net.jalralia.player.ui.AberturaActivity;
import stubs.PainelStub;

/** Job 1: the app's start. */
@RunWith(RobolectricTestRunner.class)
public class MivaAppTest {

    @Test
    public void primeiraExecucaoEmAparelhoFracoEFalhaMostradaUmaVezNaProximaAbertura() throws Exception {
        // Robolectric has already run onCreate once before the test body, so the first two checks
        // see the flags normal start-up leaves.
        MivaApp app = (MivaApp) RuntimeEnvironment.getApplication();
        assertTrue(prefs().getBoolean("configurado", false));
        assertTrue(prefs().getBoolean("padroes_192", false));

        // A fresh install on a low-RAM device.
        prefs().edit().clear().commit();
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setIsLowRamDevice(true);
        // Clearing the default handler first means the handler read back below can only be one
        // this onCreate installed.
        Thread.setDefaultUncaughtExceptionHandler(null);
        app.onCreate();
        assertFalse(prefs().getBoolean("previa", true));
        assertTrue(prefs().getBoolean("previa_auto_off", false));
        assertEquals(4, prefs().getInt("colunas", 0));
        // The migration marker's defaults ran on this first run too.
        assertEquals(40, prefs().getInt("atraso_vivo", 0));

        // The handler MivaApp installed keeps the crash for the next launch.
        Thread.getDefaultUncaughtExceptionHandler()
                .uncaughtException(Thread.currentThread(), new IllegalStateException("a tela quebrou"));
        File relatorio = new File(app.getFilesDir(), "ultima_falha.txt");
        assertTrue(relatorio.exists());

        // The opening screen asks the panel stand-in, not the code's default address.
        PainelStub painel = TestSupport.painel();
        Robolectric.buildActivity(AberturaActivity.class).setup();
        Dialog dialogo = ShadowDialog.getLatestDialog();
        assertNotNull(dialogo);
        assertTrue(TestSupport.textos(dialogo.getWindow().getDecorView()).contains("a tela quebrou"));
        // Deleting the report after showing it is what limits the crash message to a single
        // opening.
        assertFalse(relatorio.exists());
        painel.stop();
    }
}
