/*
 * Robolectric tests of ListasActivity, with a PainelStub panel that hands out lists pointing at a
 * running XtreamStub server. linha waits until a row is laid out before returning its
 * ListaViewHolder, because the list fills in the background. Tests choose and remove lists through
 * the row buttons and the confirm dialog, then check the "lista" pref, ListState.selected and
 * stored catalogue files. A last test calls Fonte.validadeDaLista directly with good and bad
 * credentials.
 */
package net.jalralia.player.ui;

import static net.jalralia.player.TestSupport.esperar;
import static net.jalralia.player.TestSupport.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.catalogcache.ListState;
import app.screens.BaseActivity;
import app.screens.ListaViewHolder;
import net.jalralia.player.R;
import net.jalralia.player.TestSupport;
import net.jalralia.player.api.Fonte;
import net.jalralia.player.api.Lista;
import net.jalralia.player.api.PainelApi;
import stubs.PainelStub;
import stubs.XtreamStub;

/** Job 6: managing the device's lists, and the list's validity from the provider. */
@RunWith(RobolectricTestRunner.class)
public class ListasActivityTest {
    private PainelStub painel;
    private XtreamStub xtream;

    @Before
    public void setUp() throws Exception {
        xtream = new XtreamStub();
        xtream.start();
        painel = TestSupport.painel();
        painel.setXtreamBase(xtream.base());
        // Static, so it is set to the current time here rather than left over from an earlier
        // test.
        BaseActivity.lastResumeRefresh = System.currentTimeMillis();
    }

    @After
    public void tearDown() {
        painel.stop();
        xtream.stop();
    }

    private ListaViewHolder linha(ListasActivity a, int i) throws Exception {
        RecyclerView lista = a.binding.listView;
        // Until the adapter is set and at least i + 1 children exist,
        // findViewHolderForAdapterPosition(i) returns null.
        esperar(() -> lista.getAdapter() != null && lista.getChildCount() > i);
        return (ListaViewHolder) lista.findViewHolderForAdapterPosition(i);
    }

    @Test
    public void mostraEscolheERemoveListas() throws Exception {
        prefs().edit().putString("dispositivo", "aparelho-teste").putLong("lista", 1).commit();
        // Adds a second list for this device through the panel before the screen opens, so two
        // rows load. List 1 is current in prefs.
        PainelApi.INSTANCE.adicionarPeloProvedor(RuntimeEnvironment.getApplication(),
                "DEMO01", "maria", "senha123", "Segunda", 11, "app", "", null);
        ListasActivity a = Robolectric.buildActivity(ListasActivity.class).setup().get();

        ListaViewHolder primeira = linha(a, 0);
        ListaViewHolder segunda = linha(a, 1);
        assertEquals("Lista Demo", primeira.nameText.getText().toString());
        assertEquals("Xtream", primeira.typeText.getText().toString());
        assertEquals(View.VISIBLE, primeira.currentBadge.getVisibility());
        assertEquals(View.GONE, segunda.currentBadge.getVisibility());

        // Choosing the second makes it current and forgets the stored catalogue.
        File guardado = new File(a.getFilesDir(), "catalogo/canais_1");
        guardado.getParentFile().mkdirs();
        guardado.createNewFile();
        segunda.selectButton.performClick();
        long segundaId = ((Lista) ListState.selected).getId();
        assertEquals(segundaId, prefs().getLong("lista", 0));
        assertFalse(guardado.exists());
        // The badge moves in the background, so the test waits for row 1 to show it.
        esperar(() -> a.binding.listView.findViewHolderForAdapterPosition(1) != null
                && ((ListaViewHolder) a.binding.listView.findViewHolderForAdapterPosition(1)).currentBadge.getVisibility() == View.VISIBLE);

        // Removing asks first; the current list removed leaves no list selected.
        linha(a, 1).removeButton.performClick();
        AlertDialog confirma = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirma.isShowing());
        confirma.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        esperar(() -> a.binding.listView.getAdapter() != null && a.binding.listView.getAdapter().getItemCount() == 1
                && a.binding.progressBar.getVisibility() == View.GONE);
        assertEquals(0, prefs().getLong("lista", -1));
        assertNull(ListState.selected);

        // Without the panel the removal says so.
        painel.stop();
        linha(a, 0).removeButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        esperar(() -> a.binding.emptyText.getVisibility() == View.VISIBLE);
        assertEquals(a.getString(R.string.lista_remover_sem_rede), a.binding.emptyText.getText().toString());
    }

    @Test
    public void semListasMostraOAvisoEADica() throws Exception {
        ListasActivity a = Robolectric.buildActivity(ListasActivity.class).setup().get();
        esperar(() -> a.binding.emptyText.getVisibility() == View.VISIBLE);
        // With no lists, the empty text is the message and the hint joined by a line break.
        assertEquals(a.getString(R.string.empty_lists) + "\n" + a.getString(R.string.empty_lists_hint),
                a.binding.emptyText.getText().toString());
    }

    @Test
    public void validadeDaListaVemDoProvedor() {
        Lista ativa = new Lista(1, "Demo", "xtream", xtream.base(), "maria", "senha123", null, "xtream");
        // The provider returns a formatted expiry date for valid credentials, and the method
        // returns null for a wrong password.
        assertEquals("01/01/2030", Fonte.INSTANCE.validadeDaLista(ativa));
        Lista errada = new Lista(1, "Demo", "xtream", xtream.base(), "maria", "errada", null, "xtream");
        assertNull(Fonte.INSTANCE.validadeDaLista(errada));
    }
}
