/*
 * Builds the form for adding a list and carries one save from the form to AddProviderListJob.
 * onCreate inflates the binding and routes the three buttons through NovaListaClickListener and
 * the name field's editor action through SearchActionListener; everything after onCreate reads the
 * binding field it sets. The three salvarLista overloads all end in the seven-argument one, which
 * updates the form and hands the request to Lancar. mostrarSelecaoLista lets the user pick a
 * server, and the pick comes back through ProfileChoiceListener into salvarListaComPadroes. The
 * static forms let those helper classes call into a given instance.
 */
package net.jalralia.player.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import app.screens.AddProviderListCoroutine;
import app.screens.BaseActivity;
import app.screens.Lancar;
import app.screens.NovaListaClickListener;
import app.screens.AddProviderListJob;
import app.screens.ProfileChoiceListener;
import app.screens.SearchActionListener;
import app.ui.binding.DialogFormBinding;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import net.jalralia.player.R;
import net.jalralia.player.api.Resposta;

/**
 * Cadastro de uma lista: codigo do provedor (6 caracteres), usuario e senha. O envio procura o
 * servidor da conta entre as opcoes do provedor (ProviderSyncCoroutine) e grava a lista no painel
 * (AddProviderListJob); "ja tenho cadastro" traz as listas que o painel ja tem para este aparelho
 * (ProfileLoadCoroutine). Aberto com "primeira"=true pela abertura quando nao ha lista.
 */
public final class NovaListaActivity extends BaseActivity {
    /**
     * Set only in onCreate; mostrarErro, salvarLista and the static forms all read it, so they
     * depend on onCreate having finished inflation.
     */
    public DialogFormBinding binding;

    /** Static form of {@link #mostrarSelecaoLista(List, List, String, String, String)}. */
    public static void mostrarSelecaoLista(NovaListaActivity activity, List<String> nomes, List<Long> ids, String codigo, String usuario, String senha) {
        activity.mostrarSelecaoLista(nomes, ids, codigo, usuario, senha);
    }

    /** Static form of {@link #sairDoCadastro()}. */
    public static void sairDoCadastro(NovaListaActivity activity) {
        activity.sairDoCadastro();
    }

    /**
     * Saves the list in the panel, blocking the calling thread: runs AddProviderListCoroutine's
     * body, which has no suspension point.
     */
    public static Resposta enviarLista(NovaListaActivity activity, String codigo, String usuario, String senha, long dnsId, String origem, String detalhe, List<?> candidatos) {
        // The body is invoked with a null continuation and its return value is cast straight to
        // Resposta; nothing here catches what it throws.
        return (Resposta) new AddProviderListCoroutine(activity, codigo, usuario, senha, dnsId, origem, detalhe, candidatos, null).invokeSuspend(Unit.INSTANCE);
    }

    /** The defaults form ProfileChoiceListener calls: a null detail is empty, no candidates. */
    public static void salvarListaComPadroes(NovaListaActivity activity, String codigo, String usuario, String senha, long dnsId, String origem, String detalhe, int mask) {
        // The mask argument is not read, and the six-argument overload supplies the empty
        // candidate list.
        activity.salvarLista(codigo, usuario, senha, dnsId, origem, detalhe == null ? "" : detalhe);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any Throwable while building the form is logged under MIVA_FALHA and passed to
        // showCrashScreen, so the activity stays open; binding may then be unset.
        try {
            DialogFormBinding inflated = DialogFormBinding.inflate(getLayoutInflater());
            this.binding = inflated;
            setContentView(inflated.rootLayout);
            // The first list (from the opening screen) gets a welcome title.
            boolean primeira = getIntent().getBooleanExtra("primeira", false);
            // For example, "primeira"=true selects nova_lista_titulo_primeira, and a missing extra
            // falls back to false and nova_lista_titulo.
            inflated.titleText.setText(primeira ? R.string.nova_lista_titulo_primeira : R.string.nova_lista_titulo);
            // The second argument tells the shared listener class which button it serves: 0 for
            // clear, 1 for confirm, 2 for cancel.
            inflated.clearButton.setOnClickListener(new NovaListaClickListener(this, 0));
            inflated.confirmButton.setOnClickListener(new NovaListaClickListener(this, 1));
            inflated.cancelButton.setOnClickListener(new NovaListaClickListener(this, 2));
            inflated.nameInput.setOnEditorActionListener(new SearchActionListener(this));
            // Focus starts on the email field, not on the name field that carries the editor
            // action.
            inflated.emailInput.requestFocus();
        } catch (Throwable t) {
            Log.e("MIVA_FALHA", "Falha ao abrir o cadastro de lista", t);
            showCrashScreen("abrir o cadastro de lista", t);
        }
    }

    /** Shows msg under the form; progress and buttons are left as the caller set them. */
    public final void mostrarErro(String msg) {
        // Throws at once if msg is null, before the message view is touched.
        Intrinsics.checkNotNullParameter(msg, "msg");
        this.binding.messageText.setText(msg);
        // salvarLista sets this view back to GONE when the next save starts, so an old error never
        // shows during a new attempt.
        this.binding.messageText.setVisibility(View.VISIBLE);
    }

    public final void esconderTeclado() {
        View foco = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // With nothing focused there is no window token to pass, so the keyboard is left as it is.
        if (foco != null && imm != null) {
            imm.hideSoftInputFromWindow(foco.getWindowToken(), 0);
        }
    }

    /**
     * Leaves the form once a list exists. The first list goes on to the home screen; from Listas
     * or home this screen just closes and the caller reloads its lists.
     */
    public final void sairDoCadastro() {
        if (getIntent().getBooleanExtra("primeira", false)) {
            startActivity(new Intent(this, InicioActivity.class));
        }
        // finish runs on both paths, so this form never stays on the back stack under the home
        // screen it may have just opened.
        finish();
    }

    public final void salvarLista(String codigo, String usuario, String senha, long dnsId) {
        // The defaults are origem "app" and an empty detalhe.
        salvarLista(codigo, usuario, senha, dnsId, "app", "");
    }

    public final void salvarLista(String codigo, String usuario, String senha, long dnsId, String origem, String detalhe) {
        salvarLista(codigo, usuario, senha, dnsId, origem, detalhe, CollectionsKt.emptyList());
    }

    /**
     * Saves the list under server dnsId (0 lets the panel choose); origem is "app" when discovery
     * chose it and "cliente" when the user did. The answer is handled by AddProviderListJob.
     */
    public final void salvarLista(String codigo, String usuario, String senha, long dnsId, String origem, String detalhe, List<Long> candidatos) {
        // The order matters: the old error is hidden and progress is shown before the background
        // work can answer. Only clearButton is disabled, and nothing in this class reverses these
        // three changes.
        this.binding.messageText.setVisibility(View.GONE);
        this.binding.progressBar.setVisibility(View.VISIBLE);
        this.binding.clearButton.setEnabled(false);
        // Lancar receives the activity and a lambda that passes its argument c to the job's load,
        // so the job runs under Lancar's control rather than on this call.
        Lancar.lancar(this, c -> new AddProviderListJob(this, codigo, usuario, senha, dnsId, origem, detalhe, candidatos).load(c));
    }

    /** Asks which server the account is on; the choice saves the list with origem "cliente". */
    public final void mostrarSelecaoLista(List<String> nomes, List<Long> ids, String codigo, String usuario, String senha) {
        // nomes and ids must line up index for index, because the listener gets a copy of ids and
        // maps the tapped row to a server by position. Cancel has no listener and only closes the
        // dialog.
        new AlertDialog.Builder(this)
                .setTitle(R.string.nova_lista_escolha_servidor)
                .setItems(nomes.toArray(new String[0]), new ProfileChoiceListener(this, codigo, usuario, senha, new ArrayList<>(ids)))
                .setNegativeButton(R.string.cancelar, null)
                .show();
    }
}
