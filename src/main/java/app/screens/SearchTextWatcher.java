package app.screens;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * Debounces search input, so the callback only gets the trimmed text after typing pauses.
 */
public final class SearchTextWatcher implements TextWatcher {

    public final U0.o_2 pendingRunnable;
    public final Handler handler;
    public final Lambda callback;

    public SearchTextWatcher(U0.o_2 pendingRefRunnable, Handler handler, Function1 callback) {
        this.pendingRunnable = pendingRefRunnable;
        this.handler = handler;
        this.callback = (Lambda) callback;
    }

    public final void afterTextChanged(Editable editable) {
        U0.o_2 pendingRunnable = this.pendingRunnable;
        // The previous search is cancelled before a new one is posted, so only the latest text
        // runs.
        if (((Runnable) pendingRunnable.a) != null) {
            handler.removeCallbacks((Runnable) pendingRunnable.a);
        }
        String obj = editable != null ? a1.i_2.N0(editable.toString()).toString() : null;
        // A null Editable searches for an empty string.
        if (obj == null) {
            obj = "";
        }
        // a busca só roda após 350 ms sem digitação
        D.n_2 searchRunnable = new D.n_2((Function1) callback, obj);
        pendingRunnable.a = searchRunnable;
        handler.postDelayed(searchRunnable, 350L);
    }

    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
