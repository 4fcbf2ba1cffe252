/*
 * One click-handler class serves three buttons of NovaListaActivity, chosen by kind. Kind 0
 * validates three form fields and launches ProviderSyncCoroutine, kind 1 launches
 * ProfileLoadCoroutine, and any other kind closes the activity. Both launching paths first hide
 * messageText, show progressBar and disable a button, then hand the coroutine to Lancar.lancar
 * with the activity. The activity's binding must be set before any click arrives, because every
 * read of a null binding throws UninitializedPropertyAccessException.
 */
package app.screens;

import android.view.View;

import app.ui.binding.DialogFormBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import net.jalralia.player.R;
import net.jalralia.player.ui.NovaListaActivity;

public final class NovaListaClickListener implements View.OnClickListener {
    public final int kind;
    public final NovaListaActivity activity;

    public NovaListaClickListener(NovaListaActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NovaListaActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                DialogFormBinding dialogFormBinding = activity.binding;
                if (dialogFormBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("v");
                    throw null;
                }
                // Each field is trimmed, so leading or trailing spaces never count toward the
                // length checks. The values read from emailInput, noteInput and nameInput become
                // codigo, usuario and senha, in that order.
                String codigo = StringsKt.trim(dialogFormBinding.emailInput.getText().toString()).toString();
                DialogFormBinding dialogFormBinding2 = activity.binding;
                if (dialogFormBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("v");
                    throw null;
                }
                String usuario = StringsKt.trim(dialogFormBinding2.noteInput.getText().toString()).toString();
                DialogFormBinding dialogFormBinding3 = activity.binding;
                if (dialogFormBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("v");
                    throw null;
                }
                String senha = StringsKt.trim(dialogFormBinding3.nameInput.getText().toString()).toString();
                // The code must be exactly six characters after trimming. For "12345" or
                // "1234567", the nova_lista_codigo_6 message is shown and nothing is launched.
                if (codigo.length() != 6) {
                    String codigo6 = activity.getString(R.string.nova_lista_codigo_6);
                    Intrinsics.checkNotNullExpressionValue(codigo6, "getString(...)");
                    activity.mostrarErro(codigo6);
                    return;
                }
                // This check runs only after the code length passes, so a bad code together with
                // blank fields reports only the code error.
                if (usuario.length() == 0 || senha.length() == 0) {
                    String preencha = activity.getString(R.string.nova_lista_preencha);
                    Intrinsics.checkNotNullExpressionValue(preencha, "getString(...)");
                    activity.mostrarErro(preencha);
                    return;
                }
                DialogFormBinding dialogFormBinding4 = activity.binding;
                if (dialogFormBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("v");
                    throw null;
                }
                // The busy state is set before the launch: the message is hidden, the progress bar
                // is shown, and clearButton is disabled. Nothing in this handler enables it again.
                dialogFormBinding4.messageText.setVisibility(View.GONE);
                DialogFormBinding dialogFormBinding5 = activity.binding;
                if (dialogFormBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("v");
                    throw null;
                }
                dialogFormBinding5.progressBar.setVisibility(View.VISIBLE);
                DialogFormBinding dialogFormBinding6 = activity.binding;
                if (dialogFormBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("v");
                    throw null;
                }
                dialogFormBinding6.clearButton.setEnabled(false);
                // The lambda captures the trimmed values, so edits to the fields after this point
                // do not change what the sync receives.
                Lancar.lancar(activity, c -> ProviderSyncCoroutineKt.ProviderSyncCoroutine(activity, codigo, usuario, senha, c));
                return;
            case 1:
                DialogFormBinding dialogFormBinding7 = activity.binding;
                if (dialogFormBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("v");
                    throw null;
                }
                dialogFormBinding7.messageText.setVisibility(View.GONE);
                DialogFormBinding dialogFormBinding8 = activity.binding;
                if (dialogFormBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("v");
                    throw null;
                }
                dialogFormBinding8.progressBar.setVisibility(View.VISIBLE);
                DialogFormBinding dialogFormBinding9 = activity.binding;
                if (dialogFormBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("v");
                    throw null;
                }
                // Case 1 disables confirmButton rather than clearButton, and it runs no field
                // validation before loading.
                dialogFormBinding9.confirmButton.setEnabled(false);
                Lancar.lancar(activity, c -> ProfileLoadCoroutineKt.ProfileLoadCoroutine(activity, c));
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Any kind other than 0 and 1 simply finishes the activity.
                activity.finish();
                return;
        }
    }
}
