package app.screens;

import android.view.View;

import app.ui.binding.DialogFormBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import net.jalralia.player.R;
import net.jalralia.player.ui.NovaListaActivity;

/**
 * One listener class serves three actions of NovaListaActivity, chosen by kind. Kind 0 submits the
 * code form, kind 1 loads profiles, and any other value closes the activity.
 */
public final class NovaListaClickListener implements View.OnClickListener {
    public final int kind;
    public final NovaListaActivity activity;

    public NovaListaClickListener(NovaListaActivity novaListaActivity, int i) {
        this.kind = i;
        this.activity = novaListaActivity;
    }

    /**
     * Every read of binding re-checks it for null. A click that arrives before the activity sets
     * binding throws UninitializedPropertyAccessException.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NovaListaActivity this$0 = this.activity;
        switch (this.kind) {
            case 0:
                DialogFormBinding dialogFormBinding = this$0.binding;
                if (dialogFormBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("v");
                    throw null;
                }
                // Inputs are trimmed before validation. So "  123456 " passes as "123456", and a
                // name made only of spaces counts as empty.
                String code = StringsKt.trim(dialogFormBinding.emailInput.getText().toString()).toString();
                DialogFormBinding dialogFormBinding2 = this$0.binding;
                if (dialogFormBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("v");
                    throw null;
                }
                String note = StringsKt.trim(dialogFormBinding2.noteInput.getText().toString()).toString();
                DialogFormBinding dialogFormBinding3 = this$0.binding;
                if (dialogFormBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("v");
                    throw null;
                }
                String name = StringsKt.trim(dialogFormBinding3.nameInput.getText().toString()).toString();
                // The code is checked first and must be exactly 6 characters after trimming. Each
                // click shows at most one error message.
                if (code.length() != 6) {
                    String string = this$0.getString(R.string.nova_lista_codigo_6);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    this$0.mostrarErro(string);
                    return;
                }
                if (note.length() == 0 || name.length() == 0) {
                    String string2 = this$0.getString(R.string.nova_lista_preencha);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    this$0.mostrarErro(string2);
                    return;
                }
                // The old message is hidden and progress is shown only after validation passes. A
                // rejected click leaves the form as it was, apart from the error.
                DialogFormBinding dialogFormBinding4 = this$0.binding;
                if (dialogFormBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("v");
                    throw null;
                }
                dialogFormBinding4.messageText.setVisibility(View.GONE);
                DialogFormBinding dialogFormBinding5 = this$0.binding;
                if (dialogFormBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("v");
                    throw null;
                }
                dialogFormBinding5.progressBar.setVisibility(View.VISIBLE);
                DialogFormBinding dialogFormBinding6 = this$0.binding;
                if (dialogFormBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("v");
                    throw null;
                }
                // clearButton is disabled before the coroutine starts, and nothing in this
                // listener enables it again.
                dialogFormBinding6.clearButton.setEnabled(false);
                // The coroutine gets the trimmed values, not the raw field text.
                Lancar.lancar(this$0, c -> ProviderSyncCoroutineKt.ProviderSyncCoroutine(this$0, code, note, name, c));
                return;
            case 1:
                DialogFormBinding dialogFormBinding7 = this$0.binding;
                if (dialogFormBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("v");
                    throw null;
                }
                dialogFormBinding7.messageText.setVisibility(View.GONE);
                DialogFormBinding dialogFormBinding8 = this$0.binding;
                if (dialogFormBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("v");
                    throw null;
                }
                dialogFormBinding8.progressBar.setVisibility(View.VISIBLE);
                DialogFormBinding dialogFormBinding9 = this$0.binding;
                if (dialogFormBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("v");
                    throw null;
                }
                // This is the same preparation as kind 0, but here confirmButton is the one
                // disabled.
                dialogFormBinding9.confirmButton.setEnabled(false);
                Lancar.lancar(this$0, c -> ProfileLoadCoroutineKt.ProfileLoadCoroutine(this$0, c));
                return;
            default:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.finish();
                return;
        }
    }
}
