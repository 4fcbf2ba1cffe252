/*
 * Adds shared lifecycle behavior and helpers to the app's screens. onResume and focus gain apply
 * immersive or edge-to-edge window mode. onResume also launches SyncPressaJob through Lancar at
 * most once per 30 minutes, timed by a static field that all screens share. onStart and onStop
 * keep a static count of started screens and drop ListState.session when that count reaches zero.
 * handleRefusal launches FetchResponseJob for explicit refusals with a report flag throttled to
 * two minutes; the other helpers build the stats text, failure messages and crash screen, open the
 * activation screen and clear cached lists when the lists version changes.
 */
package app.screens;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.widget.ScrollView;
import android.widget.TextView;

import java.text.Format;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import app.catalogcache.ListState;
import app.storage.CacheStore;
import kotlin.collections.ArraysKt;
import app.catalogcache.PlayerPrefs;
import app.catalogcache.ProgressTotals;
import net.jalralia.player.R;
import net.jalralia.player.api.Fonte;
import net.jalralia.player.api.Resposta;
import net.jalralia.player.ui.AberturaActivity;
import net.jalralia.player.ui.AtivacaoActivity;
import net.jalralia.player.ui.NovaListaActivity;

import org.json.JSONObject;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Epoch millis of the last refusal handled with the report flag on. It is static and volatile,
     * so all screens share one two-minute window.
     */
    public static volatile long lastErrorReport;
    /**
     * Epoch millis of the last resume-time sync launch. It is shared by all screens, so moving
     * between them does not restart the 30-minute wait.
     */
    public static volatile long lastResumeRefresh;
    /**
     * Number of screens between onStart and onStop; it is 0 when no screen of the app is started.
     */
    public static int startedCount;

    /**
     * Errors that Fonte does not classify as an explicit refusal are ignored. For a refusal,
     * FetchResponseJob always launches, but its flag is true only when at least 120,000 ms have
     * passed since the last flagged one. For example, refusals at 0 s, 60 s and 130 s give true,
     * false, true.
     */
    public final void handleRefusal(Throwable e) {
        if (Fonte.INSTANCE.ehRecusaExplicita(e)) {
            long now = System.currentTimeMillis();
            boolean z = now - lastErrorReport >= 120000;
            if (z) {
                lastErrorReport = now;
            }
            Lancar.lancar(this, c -> new FetchResponseJob(this, z).run(c));
        }
    }

    // Clears the cached lists when the server reports a new lists version.
    public final boolean updateListasVersion(String atual) {
        PlayerPrefs playerPrefs = new PlayerPrefs(this);
        // A blank version never counts as a change and leaves stored state untouched.
        if (StringsKt.isBlank(atual)) {
            return false;
        }
        SharedPreferences sharedPreferences = playerPrefs.prefs;
        String stored = sharedPreferences.getString("listas_versao", "");
        // A missing key reads as an empty string, so the first non-blank version seen counts as a
        // change.
        if (stored == null) {
            stored = "";
        }
        if (atual.equals(stored)) {
            return false;
        }
        // The new version is saved before the caches are cleared. For example, stored "3" and
        // atual "4" saves "4", empties CacheStore and ListState and returns true; a second call
        // with "4" returns false.
        sharedPreferences.edit().putString("listas_versao", atual).apply();
        new CacheStore(this).clear();
        ListState.resetLists();
        ListState.lists = CollectionsKt.emptyList();
        return true;
    }

    public final String statsSummary(ProgressTotals totals) {
        Intrinsics.checkNotNullParameter(totals, "p");
        Locale locale = new Locale("pt", "BR");
        // The pt-BR integer format groups thousands with dots, so 12345 channels print as 12.345.
        Format numberFormatInstance = NumberFormat.getIntegerInstance(locale);
        // Bytes are integer-divided by 1,048,576, so 5,000,000 bytes show as "4 MB" and anything
        // under one MiB shows as "0 MB".
        String string = getString(R.string.stats_summary,
                String.format(locale, "%d MB", Arrays.copyOf(new Object[]{Long.valueOf(totals.bytes / 1048576L)}, 1)),
                numberFormatInstance.format(Integer.valueOf(totals.canais)),
                numberFormatInstance.format(Integer.valueOf(totals.filmes)),
                numberFormatInstance.format(Integer.valueOf(totals.series)));
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    public final String describeFailure(String motivo, Throwable e) {
        Intrinsics.checkNotNullParameter(motivo, "motivo");
        // A refusal shows the reason as given, and any other error wraps it in error_unreachable.
        // Either way, a blank line and error_retry follow.
        String msg = !Fonte.INSTANCE.ehRecusaExplicita(e) ? getString(R.string.error_unreachable, new Object[]{motivo}) : motivo;
        return msg + "\n\n" + getString(R.string.error_retry);
    }

    public final void goToAtivacao(Resposta resposta) {
        Intent intent = new Intent(this, (Class<?>) AtivacaoActivity.class);
        intent.putExtra("situacao", resposta.getStatus());
        intent.putExtra("licenca", resposta.getTipoLicenca());
        intent.putExtra("codigo", resposta.getCodigoAtivacao());
        // CLEAR_TOP drops screens above an existing activation screen in the task, and finish()
        // closes the current screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    public final void showCrashScreen(String onde, Throwable t) {
        String msg;
        try {
            StackTraceElement[] stackTrace = t.getStackTrace();
            Intrinsics.checkNotNullExpressionValue(stackTrace, "getStackTrace(...)");
            // Only the first eight frames are shown.
            List frames;
            // With more than eight frames, the loop copies the first eight; shorter traces are
            // taken whole.
            if (8 < stackTrace.length) {
                ArrayList arrayList = new ArrayList(8);
                int length = stackTrace.length;
                int count = 0;
                for (int i = 0; i < length; i++) {
                    arrayList.add(stackTrace[i]);
                    count++;
                    if (count == 8) {
                        break;
                    }
                }
                frames = arrayList;
            } else {
                frames = ArraysKt.toList(stackTrace);
            }
            // A limit of -1 makes joinToString keep every frame, one per line, as formatted by
            // ValueSelector.stackFrameLine.
            String tracoCurto = CollectionsKt.joinToString(frames, "\n", "", "", -1, "...", ValueSelector.stackFrameLine);
            TextView textView = new TextView(this);
            textView.setPadding(48, 48, 48, 48);
            textView.setTextColor(-854794);
            textView.setTextSize(13.0f);
            StringBuilder sb = new StringBuilder();
            sb.append("Falha ao ").append(onde).append("\nversão 1.14.10 (96)").append("\n\n");
            sb.append(t.getClass().getName());
            sb.append('\n');
            String message = t.getMessage();
            if (message == null) {
                // A throwable without a message gets a placeholder, so the line never reads
                // "null".
                msg = "(sem mensagem)";
            } else {
                msg = message;
            }
            sb.append(msg);
            sb.append("\n\n");
            sb.append(tracoCurto);
            sb.append("\n\nFotografe esta tela.");
            textView.setText(sb.toString());
            ScrollView scrollView = new ScrollView(this);
            scrollView.setBackgroundColor(-15854302);
            scrollView.addView(textView);
            // The scrollable text replaces the whole content view, so the screen's own layout is
            // gone after this call.
            setContentView(scrollView);
        } catch (Throwable th) {
            Log.e("MIVA_FALHA", "Nem a tela de falha subiu", th);
            finish();
        }
    }

    /**
     * Overridable; by default, every screen except AberturaActivity runs the resume-time sync.
     */
    public boolean shouldCheckSession() {
        return !(this instanceof AberturaActivity);
    }

    public final void applyImmersiveMode() {
        try {
            // NovaListaActivity keeps the system bars and draws edge to edge, padding its content
            // so its fields stay clear; other screens hide the bars.
            if (this instanceof NovaListaActivity) {
                if (Build.VERSION.SDK_INT >= 30) {
                    getWindow().setDecorFitsSystemWindows(false);
                }
                View doc = findViewById(android.R.id.content);
                if (doc != null) {
                    ViewCompat.setOnApplyWindowInsetsListener(doc, BaseActivity::padForBars);
                    ViewCompat.requestApplyInsets(doc);
                }
            } else if (Build.VERSION.SDK_INT >= 30) {
                getWindow().setDecorFitsSystemWindows(false);
                WindowInsetsController controller = getWindow().getInsetsController();
                if (controller != null) {
                    controller.hide(WindowInsets.Type.systemBars());
                    // The hidden bars reappear only temporarily on a swipe.
                    controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                }
            } else {
                View decor = getWindow().getDecorView();
                decor.setSystemUiVisibility(5894);
            }
        } catch (Throwable th) {
        }
    }

    /** Pads the form by the keyboard and the system bars, so its fields stay in view. */
    private static WindowInsetsCompat padForBars(View v, WindowInsetsCompat insets) {
        Insets i = insets.getInsets(WindowInsetsCompat.Type.ime() | WindowInsetsCompat.Type.systemBars());
        v.setPadding(i.left, i.top, i.right, i.bottom);
        return insets;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The mode is reapplied on every resume as well as on each focus gain.
        applyImmersiveMode();
        if (shouldCheckSession()) {
            long now = System.currentTimeMillis();
            // At most one sync runs per 1,800,000 ms (30 min) across all screens. The time is
            // stored before the job launches, so a failing job still waits the full window. For
            // example, resumes at 0, 10 and 31 minutes launch a sync at 0 and 31 only.
            if (now - lastResumeRefresh >= 1800000) {
                lastResumeRefresh = now;
                Lancar.lancar(this, c -> new SyncPressaJob(this).run(c));
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Incremented once per started screen; onStop undoes it.
        startedCount++;
    }

    @Override
    public void onStop() {
        super.onStop();
        int n = startedCount - 1;
        // Clamped at zero so that an extra onStop cannot drive the count negative.
        if (n < 0) {
            n = 0;
        }
        startedCount = n;
        // With no started screen left, the session held in ListState is dropped.
        if (n == 0) {
            JSONObject jSONObject = ListState.json;
            ListState.session = null;
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        // Only focus gain reapplies the mode; losing focus changes nothing.
        if (z) {
            applyImmersiveMode();
        }
    }
}
