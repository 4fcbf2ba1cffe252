/*
 * Helpers shared by the Robolectric tests. They start a PainelStub server and point the painel_url
 * setting at it, reach the player preferences file, poll the main looper until background work
 * makes a condition true, and flatten the visible texts of a view tree.
 */
package net.jalralia.player;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import stubs.PainelStub;

/** What the app's tests share: the panel stand-in pointed at by the app's setting, and waiting for work. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Starts the panel stand-in on a free port and points the "painel_url" setting at it. */
    public static PainelStub painel() throws Exception {
        // The caller owns the returned server and must stop it. painel_url is committed before
        // returning, so a screen built afterwards reads the new base.
        PainelStub painel = new PainelStub();
        painel.start();
        prefs().edit().putString("painel_url", painel.base()).commit();
        return painel;
    }

    public static android.content.SharedPreferences prefs() {
        // Tests seed and check the same file named player that the app's settings live in.
        return RuntimeEnvironment.getApplication().getSharedPreferences("player", Context.MODE_PRIVATE);
    }

    /** Runs the main looper until the condition holds (the work behind it runs on other threads). */
    public static void esperar(BooleanSupplier condicao) throws InterruptedException {
        // The deadline is checked only after a pass, so the condition is always tried at least
        // once.
        long fim = System.currentTimeMillis() + 15_000;
        while (true) {
            // Running queued main-thread tasks first lets results posted back from worker threads
            // land before the condition is read.
            shadowOf(Looper.getMainLooper()).idle();
            if (condicao.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > fim) {
                throw new AssertionError("the condition did not hold within 15 s");
            }
            // The 20 ms pause leaves time for worker threads between looper passes instead of
            // spinning.
            Thread.sleep(20);
        }
    }

    /** The visible texts under a view, one per line. */
    public static String textos(View v) {
        StringBuilder sb = new StringBuilder();
        juntar(v, sb);
        return sb.toString();
    }

    private static void juntar(View v, StringBuilder sb) {
        // A hidden or gone view skips its whole subtree, so text inside an invisible container is
        // never collected.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews add no blank lines. Texts come out depth-first in child order, each
        // followed by a newline; a title then a subtitle gives "Title\nSubtitle\n".
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                juntar(g.getChildAt(i), sb);
            }
        }
    }
}
