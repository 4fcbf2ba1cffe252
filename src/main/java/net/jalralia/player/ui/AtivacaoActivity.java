/*
 * Shows why access is refused. onCreate reads the situation, code and licence extras that
 * AberturaActivity.openActivation sets, then picks the status message and footer. It fills the
 * optional text and image panel from the shared ListState.json, runs loadStatus once and launches
 * an ActivationLifecycleJob through Lancar. loadStatus can be called again to launch a new
 * ActivationCheck, optionally swapping the title for a progress bar first. All views go through
 * the binding field, which only onCreate sets.
 */
package net.jalralia.player.ui;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import app.catalogcache.ListState;

import coil.ImageLoader;
import app.imageloader.ImageLoaderProvider;

import app.ui.binding.InfoLayoutBinding;

import app.screens.ActivationCheck;
import app.screens.ActivationLifecycleJob;
import app.screens.BaseActivity;
import app.screens.ActionClickListener;
import app.screens.Lancar;

import coil.request.ImageRequest;

import net.jalralia.player.R;
import net.jalralia.player.api.FonteKt;

import org.json.JSONObject;

/** Tela mostrada quando a licenca do aplicativo esta vencida ou bloqueada. */
public final class AtivacaoActivity extends BaseActivity {

    /**
     * Set in onCreate. Each use throws Kotlin's uninitialized-property exception if it is still
     * null.
     */
    public InfoLayoutBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        Throwable th;
        super.onCreate(bundle);
        try {
            InfoLayoutBinding binding = InfoLayoutBinding.inflateInfoLayout(getLayoutInflater());
            this.binding = binding;
            setContentView(binding.rootView);
            String stringExtra = getIntent().getStringExtra("situacao");
            // A missing situation is treated as "expired", and a missing licence becomes the empty
            // string, so the equals checks below never receive null.
            if (stringExtra == null) {
                stringExtra = "expired";
            }
            String code = getIntent().getStringExtra("codigo");
            String stringExtra2 = getIntent().getStringExtra("licenca");
            if (stringExtra2 == null) {
                stringExtra2 = "";
            }
            InfoLayoutBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("v");
                throw null;
            }
            // "blocked" wins over any licence. Otherwise the licence picks the text, and an
            // unknown one keeps the expired message. For example, situation "expired" with licence
            // "trial" gives ativacao_teste, and with licence "" gives ativacao_vencida.
            int i = R.string.ativacao_vencida;
            if (stringExtra.equals("blocked")) {
                i = R.string.ativacao_bloqueado;
            } else if (stringExtra2.equals("sync")) {
                i = R.string.ativacao_sync;
            } else if (stringExtra2.equals("trial")) {
                i = R.string.ativacao_teste;
            } else if (stringExtra2.equals("annual") || stringExtra2.equals("lifetime")) {
                i = R.string.ativacao_plano;
            }
            binding2.statusText.setText(i);
            // The code is shown only when access is not blocked and the code is non-blank. In the
            // other branch the price text keeps its layout visibility.
            if (stringExtra.equals("blocked") || code == null || StringsKt.isBlank(code)) {
                InfoLayoutBinding binding3 = this.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("v");
                    throw null;
                }
                binding3.subtitleText.setVisibility(View.GONE);
                InfoLayoutBinding binding4 = this.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("v");
                    throw null;
                }
                binding4.priceText.setVisibility(View.GONE);
                InfoLayoutBinding binding5 = this.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("v");
                    throw null;
                }
                binding5.footerText.setText(R.string.ativacao_rodape_sem_codigo);
            } else {
                InfoLayoutBinding binding6 = this.binding;
                if (binding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("v");
                    throw null;
                }
                binding6.subtitleText.setText(code);
                InfoLayoutBinding binding7 = this.binding;
                if (binding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("v");
                    throw null;
                }
                // Only a "sync" licence gets its own footer; every other licence uses the generic
                // one.
                binding7.footerText.setText(stringExtra2.equals("sync") ? R.string.ativacao_rodape_sync : R.string.ativacao_rodape);
            }
            // Uses whatever ListState.json holds at this moment.
            fillPanel();
            InfoLayoutBinding binding8 = this.binding;
            if (binding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("v");
                throw null;
            }
            binding8.actionButton.setOnClickListener(new ActionClickListener(1, this));
            InfoLayoutBinding binding9 = this.binding;
            if (binding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("v");
                throw null;
            }
            binding9.actionButton.requestFocus();
            // The first check runs without the progress state (first flag false) and with the
            // second flag true.
            loadStatus(false, true);
            Lancar.lancar(this, c -> new ActivationLifecycleJob(this).run(c));
        } catch (Throwable e) {
            th = e;
            Log.e("MIVA_FALHA", "Falha ao abrir a tela de ativacao", th);
            showCrashScreen("abrir a tela de ativacao", th);
        }
    }

    /**
     * Overrides the BaseActivity hook to return false for this screen.
     */
    @Override
    public final boolean shouldCheckSession() {
        return false;
    }

    /**
     * When z is true, the title is hidden and the progress bar shown before the check starts; with
     * z false, the views are left as they are. Both flags go unchanged to ActivationCheck, which
     * runs through Lancar.
     */
    public final void loadStatus(boolean z, boolean z2) {
        if (z) {
            InfoLayoutBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("v");
                throw null;
            }
            binding.titleText.setVisibility(View.GONE);
            InfoLayoutBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("v");
                throw null;
            }
            binding2.progressBar.setVisibility(View.VISIBLE);
        }
        Lancar.lancar(this, c -> new ActivationCheck(this, z, z2).run(c));
    }

    /**
     * Reads the "texto" and "imagem" entries of the shared ListState.json through
     * FonteKt.textoDoPainel and treats null as blank, meaning empty or whitespace only. Each
     * view's visibility is set before its content, so a blank value also hides a view that was
     * filled earlier.
     */
    public final void fillPanel() {
        JSONObject panel = ListState.json;
        String contentPanel = FonteKt.textoDoPainel(panel, "texto");
        String str = "";
        if (contentPanel == null) {
            contentPanel = "";
        }
        String panelValue = FonteKt.textoDoPainel(panel, "imagem");
        if (panelValue != null) {
            str = panelValue;
        }
        InfoLayoutBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("v");
            throw null;
        }
        binding.bodyText.setVisibility(StringsKt.isBlank(contentPanel) ? View.GONE : View.VISIBLE);
        if (!StringsKt.isBlank(contentPanel)) {
            InfoLayoutBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("v");
                throw null;
            }
            binding2.bodyText.setText(contentPanel);
        }
        InfoLayoutBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("v");
            throw null;
        }
        binding3.imageView.setVisibility(StringsKt.isBlank(str) ? View.GONE : View.VISIBLE);
        if (StringsKt.isBlank(str)) {
            return;
        }
        InfoLayoutBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("v");
            throw null;
        }
        ImageView imageView = binding4.imageView;
        // Hands a non-blank image value to Coil as the request data and loads it into imageView
        // with a crossfade. enqueue runs the request asynchronously.
        ImageLoader imageLoader = ImageLoaderProvider.getImageLoader(imageView.getContext());
        ImageRequest.Builder requestBuilder = new ImageRequest.Builder(imageView.getContext());
        requestBuilder.data(str);
        requestBuilder.target(imageView);
        requestBuilder.crossfade(true);
        imageLoader.enqueue(requestBuilder.build());
    }
}
