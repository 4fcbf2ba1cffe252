/*
 * Runs the opening screen. onCreate inflates the layout, creates the preferences wrapper and wires
 * the retry button. It then shows any crash report left from the last run and calls showLoading,
 * which switches to the progress state and launches an AberturaCheck through Lancar. showError and
 * openActivation are the public ways out of that state: the first replaces progress with a message
 * and a focused retry button, the second hands situation, code and licence to AtivacaoActivity and
 * closes this screen. Only onCreate sets the shared binding and prefs fields.
 */
package net.jalralia.player.ui;

import app.ui.binding.AberturaBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;

import app.catalogcache.PlayerPrefs;

import app.screens.BaseActivity;
import app.screens.ActionClickListener;
import app.screens.AberturaCheck;
import app.screens.Lancar;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

import androidx.appcompat.app.AlertDialog;

import net.jalralia.player.R;

/**
 * Tela de abertura: mostra o carregamento enquanto a situacao do acesso e verificada
 * e, quando preciso, encaminha para a tela de ativacao.
 */
public final class AberturaActivity extends BaseActivity {

    /**
     * Set once in onCreate. Every method reads it again and throws Kotlin's uninitialized-property
     * exception if it is still null, so none may run before onCreate.
     */
    public AberturaBinding binding;
    /**
     * Created in onCreate; openActivation reads the stored "codigo" from it.
     */
    public PlayerPrefs prefs;

    /**
     * Static, so a caller holding only the activity can switch it to the error state. It sets the
     * given string resource on the message, shows the message and the retry button, and moves
     * focus to retry.
     */
    public static final void showError(AberturaActivity activity, int i) {
        AberturaBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("v");
            throw null;
        }
        binding.messageText.setText(i);
        AberturaBinding binding2 = activity.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("v");
            throw null;
        }
        binding2.messageText.setVisibility(View.VISIBLE);
        AberturaBinding binding3 = activity.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("v");
            throw null;
        }
        binding3.retryButton.setVisibility(View.VISIBLE);
        AberturaBinding binding4 = activity.binding;
        if (binding4 != null) {
            binding4.retryButton.requestFocus();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("v");
            throw null;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Throwable th;
        super.onCreate(bundle);
        try {
            AberturaBinding inflated = AberturaBinding.inflate(getLayoutInflater());
            this.binding = inflated;
            setContentView(inflated.root);
            this.prefs = new PlayerPrefs(this);
            AberturaBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("v");
                throw null;
            }
            // Attached once here; showLoading and showError only toggle the button's visibility
            // afterwards.
            binding.retryButton.setOnClickListener(new ActionClickListener(0, this));
            // Runs before the check starts, so a report from the previous run is read and deleted
            // first.
            showLastCrash();
            showLoading();
        } catch (Throwable e1) {
            th = e1;
            Log.e("MIVA_FALHA", "Falha ao abrir a tela inicial", th);
            showCrashScreen("abrir a tela inicial", th);
        }
    }

    public final void openActivation(String str, String str2, String str3) {
        Intent intent = new Intent(this, AtivacaoActivity.class);
        intent.putExtra("situacao", str);
        intent.putExtra("licenca", str3);
        // A null code falls back to the "codigo" stored in preferences, which may itself be absent
        // and pass null on.
        if (str2 == null) {
            PlayerPrefs prefs = this.prefs;
            if (prefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("prefs");
                throw null;
            }
            str2 = prefs.preferences.getString("codigo", null);
        }
        intent.putExtra("codigo", str2);
        startActivity(intent);
        // Finishing removes this screen from the back stack, so Back from the activation screen
        // does not return here.
        finish();
    }

    /** Mostra o relatorio da ultima falha gravada, se houver, e apaga o arquivo. */
    public final void showLastCrash() {
        File file = new File(getFilesDir(), "ultima_falha.txt");
        if (file.exists()) {
            String textFile;
            try {
                textFile = FilesKt.readText(file, Charsets.UTF_8);
            } catch (Exception unused) {
                return;
            }
            // The file is deleted before the dialog shows, so each report appears once.
            file.delete();
            if (!StringsKt.isBlank(textFile)) {
                TextView textView = new TextView(this);
                // Shows at most the first 6000 characters.
                textView.setText(StringsKt.take(textFile, 6000));
                textView.setTextIsSelectable(true);
                textView.setTextSize(12.0f);
                textView.setTypeface(Typeface.MONOSPACE);
                // Converts 16 dp to pixels, e.g. 32 px at density 2.0.
                int i = (int) (16 * textView.getResources().getDisplayMetrics().density);
                textView.setPadding(i, i, i, i);
                AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(getString(R.string.falha_anterior_titulo));
                ScrollView scrollView = new ScrollView(this);
                scrollView.addView(textView);
                builder.setView(scrollView).setPositiveButton(R.string.ok, null).show();
            }
        }
    }

    public final void showLoading() {
        AberturaBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("v");
            throw null;
        }
        binding.messageText.setVisibility(View.GONE);
        AberturaBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("v");
            throw null;
        }
        binding2.retryButton.setVisibility(View.GONE);
        AberturaBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("v");
            throw null;
        }
        binding3.progressBar.setVisibility(View.VISIBLE);
        AberturaBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("v");
            throw null;
        }
        binding4.statusText.setText(getString(R.string.abertura_verificando));
        // Builds AberturaCheck with this activity and runs it through Lancar; nothing here waits
        // for its result.
        Lancar.lancar(this, c -> new AberturaCheck(this).check(c));
    }
}
