/*
 * Runs the app screen by screen and saves a record of each one. main runs launch through JUnitCore
 * and turns the result into an exit code. launch starts both stub servers and builds the activity
 * named by the package's launch intent. It pumps the main looper until that screen settles, prints
 * its texts, and saves a PNG through salvar. It then follows the intent that screen started, up to
 * six screens, and stops the stubs in a finally block.
 */
package net.jalralia.player;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stubs.PainelStub;
import stubs.XtreamStub;

/**
 * Starts the app as a user would, outside surefire: main() runs this class through JUnitCore, so
 * Robolectric hosts it. The stand-ins start on free ports of this machine, the launcher activity of
 * the manifest is built through MivaApp, and each screen the app moves to by itself is built in turn;
 * the visible texts of each are printed and a screenshot is saved to target/telas/. Not named *Test,
 * so surefire does not run it. README: mvn -B -q test-compile exec:exec@run-app
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    public static void main(String[] args) {
        Result result = new JUnitCore().run(AppLauncher.class);
        // Each failure's full stack trace goes to stderr, because JUnitCore does not print them
        // itself here.
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        // The exit code is 0 only when the run succeeded, so a shell or the exec goal sees a
        // failed run as an error.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        XtreamStub xtream = new XtreamStub();
        xtream.start();
        PainelStub painel = TestSupport.painel();
        // Points the panel stub's answers at the local Xtream stub, so lists it returns lead to
        // that server.
        painel.setXtreamBase(xtream.base());
        System.out.println("stand-ins: painel " + painel.base() + ", Xtream " + xtream.base());
        Context app = RuntimeEnvironment.getApplication();
        // A null intent means the loop below never builds a screen.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        File pasta = new File("target/telas");
        pasta.mkdirs();
        try {
            // The cap of six stops the run even if screens keep starting one another in a cycle.
            for (int n = 1; intent != null && n <= 6; n++) {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> cls =
                        (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
                Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
                // The screen works in the background; it has settled when it moved on or stopped changing.
                String antes = null;
                // Each round idles the looper and then sleeps 50 ms, up to 100 rounds, about 5 s.
                // A screen whose text never changes still runs at least 12 rounds: it breaks at
                // i=11, about 0.6 s, leaving time for late background results. Starting another
                // activity ends the wait at once.
                for (int i = 0; i < 100 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
                    shadowOf(Looper.getMainLooper()).idle();
                    String agora = TestSupport.textos(activity.getWindow().getDecorView());
                    if (agora.equals(antes) && i > 10) {
                        break;
                    }
                    antes = agora;
                    Thread.sleep(50);
                }
                View tela = activity.getWindow().getDecorView();
                System.out.println("\n== " + n + ". " + cls.getSimpleName());
                System.out.print(TestSupport.textos(tela));
                File png = new File(pasta, n + "-" + cls.getSimpleName() + ".png");
                salvar(tela, png);
                System.out.println("(screenshot " + png.getPath() + ")");
                // This call removes the started intent from the queue; null ends the chain.
                intent = shadowOf(activity).getNextStartedActivity();
            }
        } finally {
            // Runs even when a screen throws, so the stub ports are released.
            painel.stop();
            xtream.stop();
        }
    }

    private static void salvar(View tela, File png) throws Exception {
        // The view is measured and laid out at exactly 1280x720 before drawing, so the bitmap of
        // the same size is filled whatever size the test display has.
        tela.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY));
        tela.layout(0, 0, 1280, 720);
        Bitmap bitmap = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
        tela.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
