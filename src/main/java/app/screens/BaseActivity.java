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
import java.util.WeakHashMap;

import app.catalogcache.ListState;
import app.catalogcache.PlayerPrefs;
import app.catalogcache.ProgressTotals;
import net.jalralia.player.R;
import net.jalralia.player.api.Fonte;
import net.jalralia.player.api.Resposta;
import net.jalralia.player.ui.AberturaActivity;
import net.jalralia.player.ui.AtivacaoActivity;
import net.jalralia.player.ui.NovaListaActivity;

import org.json.JSONObject;

/**
 * Base for the app screens. Its static fields are shared by every subclass: the throttle
 * timestamps and the count of started activities.
 */
public abstract class BaseActivity extends i.m_2 {
    public static volatile long lastErrorReport;
    public static volatile long lastResumeRefresh;
    public static int startedCount;

    public BaseActivity() {
        ((f0.e_2) this.e.c).e("androidx:appcompat", new i.k_2(this));
        e(new i.l_2(this));
    }

    /**
     * Only explicit refusals are handled here; other errors are ignored.
     */
    public final void handleRefusal(Throwable e) {
        if (Fonte.INSTANCE.ehRecusaExplicita(e)) {
            long now = System.currentTimeMillis();
            // Reporting is throttled to once per 120000 ms across all activities. The job still
            // launches, and z tells it whether this call may report: refusals at 0 s and 60 s give
            // true, then false.
            boolean z = now - lastErrorReport >= 120000;
            if (z) {
                lastErrorReport = now;
            }
            b1.y_2.l(androidx.lifecycle.I_2.a(this), null, new FetchResponseJob(null, this, z), 3);
        }
    }

    // Clears the cached lists when the server reports a new lists version.
    public final boolean updateListsVersion(String atual) {
        PlayerPrefs playerPrefs = new PlayerPrefs(this);
        // An input that passes i0 changes nothing and returns false.
        if (StringsKt.isBlank(atual)) {
            return false;
        }
        SharedPreferences sharedPreferences = playerPrefs.prefs;
        String stored = sharedPreferences.getString("listas_versao", "");
        // A null stored value counts as empty.
        if (stored == null) {
            stored = "";
        }
        // When the version is the same, the caches stay and the result is false.
        if (atual.equals(stored)) {
            return false;
        }
        // The new version is stored before the caches and ListState are cleared.
        sharedPreferences.edit().putString("listas_versao", atual).apply();
        new B0.g_2(this).v();
        ListState.resetLists();
        ListState.lists = CollectionsKt.emptyList();
        return true;
    }

    public final String statsSummary(ProgressTotals totals) {
        Intrinsics.checkNotNullParameter(totals, "p");
        Locale locale = new Locale("pt", "BR");
        Format numberFormatInstance = NumberFormat.getIntegerInstance(locale);
        // Bytes are integer-divided by 1048576, so 5767168 bytes shows as "5 MB". Counts use pt-BR
        // grouping, so 12345 becomes "12.345".
        String string = getString(R.string.stats_summary,
                String.format(locale, "%d MB", Arrays.copyOf(new Object[]{Long.valueOf(totals.bytes / 1048576L)}, 1)),
                numberFormatInstance.format(Integer.valueOf(totals.firstCount)),
                numberFormatInstance.format(Integer.valueOf(totals.secondCount)),
                numberFormatInstance.format(Integer.valueOf(totals.thirdCount)));
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    public final String describeFailure(String motivo, Throwable e) {
        Intrinsics.checkNotNullParameter(motivo, "motivo");
        // Explicit refusals show motivo as given, while other failures wrap it in
        // error_unreachable. The retry hint always follows after a blank line.
        String msg = !Fonte.INSTANCE.ehRecusaExplicita(e) ? getString(R.string.error_unreachable, new Object[]{motivo}) : motivo;
        return msg + "\n\n" + getString(R.string.error_retry);
    }

    public final void openActivation(Resposta resposta) {
        Intent intent = new Intent(this, (Class<?>) AtivacaoActivity.class);
        intent.putExtra("situacao", resposta.getStatus());
        intent.putExtra("licenca", resposta.getTipoLicenca());
        intent.putExtra("codigo", resposta.getCodigoAtivacao());
        intent.addFlags(67108864);
        startActivity(intent);
        // finish() removes this screen, so going back from activation does not return here.
        finish();
    }

    public final void showFailureScreen(String onde, Throwable t) {
        String msg;
        try {
            StackTraceElement[] stackTrace = t.getStackTrace();
            Intrinsics.checkNotNullExpressionValue(stackTrace, "getStackTrace(...)");
            // Only the first eight frames are shown.
            List frames;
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
                frames = I0.i_2.o0(stackTrace);
            }
            String tracoCurto = I0.j.j0(frames, "\n", null, null, SharedLambdas.stackFrameLine, 30);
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
            setContentView(scrollView);
        } catch (Throwable th) {
            Log.e("MIVA_FALHA", "Nem a tela de falha subiu", th);
            finish();
        }
    }

    public boolean shouldRefreshPanel() {
        // Subclasses may override this. AberturaActivity never triggers the resume refresh.
        return !(this instanceof AberturaActivity);
    }

    /**
     * Hides the system bars. NovaListaActivity takes its own path, and other screens use the
     * insets controller on API 30 and up or systemUiVisibility below that. Failures are swallowed,
     * so the screen still shows.
     */
    public final void applyImmersiveMode() {
        try {
            if (this instanceof NovaListaActivity) {
                if (Build.VERSION.SDK_INT >= 30) {
                    androidx.media3.exoplayer.source.mediaparser.a_2.f(getWindow());
                }
                View doc = findViewById(android.R.id.content);
                if (doc != null) {
                    WeakHashMap weakHashMap = L.U_2.a;
                    L.I_2.u(doc, new androidx.media3.extractor.c_2(20));
                    L.G_2.c(doc);
                }
            } else if (Build.VERSION.SDK_INT >= 30) {
                androidx.media3.exoplayer.source.mediaparser.a_2.d(getWindow());
                WindowInsetsController controller = getWindow().getInsetsController();
                if (controller != null) {
                    controller.hide(WindowInsets.Type.systemBars());
                    L.w_2.k(controller);
                }
            } else {
                View decor = getWindow().getDecorView();
                decor.setSystemUiVisibility(5894);
            }
        } catch (Throwable th) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        applyImmersiveMode();
        if (shouldRefreshPanel()) {
            long now = System.currentTimeMillis();
            // At most one refresh runs per 1800000 ms (30 minutes) across all activities, because
            // the timestamp is static.
            if (now - lastResumeRefresh >= 1800000) {
                lastResumeRefresh = now;
                b1.y_2.l(androidx.lifecycle.I_2.a(this), null, new SyncPressaJob(this, null), 3);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        startedCount++;
    }

    @Override
    public void onStop() {
        super.onStop();
        int n = startedCount - 1;
        // The count is clamped at 0, so an unbalanced stop cannot make it negative.
        if (n < 0) {
            n = 0;
        }
        startedCount = n;
        // When the last started activity stops, ListState.session is cleared.
        if (n == 0) {
            JSONObject jSONObject = ListState.json;
            ListState.session = null;
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        // Immersive mode is re-applied whenever the window regains focus.
        if (z) {
            applyImmersiveMode();
        }
    }
}
