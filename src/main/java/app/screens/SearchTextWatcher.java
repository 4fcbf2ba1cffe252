/*
 * Debounces search input. Each text change cancels the pending search and schedules a new one with
 * the trimmed text on the given Handler. The pending Runnable is kept in an ObjectRef passed in by
 * the creator, so it carries over between calls and is visible to whoever else holds that
 * reference.
 */
package app.screens;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;

public final class SearchTextWatcher implements TextWatcher {

    public final Ref.ObjectRef pendingRunnable;
    public final Handler handler;
    public final Lambda callback;

    public SearchTextWatcher(Ref.ObjectRef pendingRunnable, Handler handler, Function1 callback) {
        this.pendingRunnable = pendingRunnable;
        this.handler = handler;
        this.callback = (Lambda) callback;
    }

    public final void afterTextChanged(Editable editable) {
        Ref.ObjectRef pendingRunnable = this.pendingRunnable;
        // Typing "abc" quickly posts three runnables. The first two are removed, and only "abc"
        // reaches the callback once 350 ms pass with no further change.
        if (((Runnable) pendingRunnable.element) != null) {
            handler.removeCallbacks((Runnable) pendingRunnable.element);
        }
        // A null editable becomes "", so clearing the field also triggers a search with the empty
        // string.
        String trimmed = editable != null ? StringsKt.trim((CharSequence) editable.toString()).toString() : null;
        if (trimmed == null) {
            trimmed = "";
        }
        // a busca só roda após 350 ms sem digitação
        String text = trimmed;
        // The text is captured in the lambda, so the callback gets the value from this change, not
        // the field's content when it runs.
        Runnable searchRunnable = () -> ((Function1) callback).invoke(text);
        pendingRunnable.element = searchRunnable;
        handler.postDelayed(searchRunnable, 350L);
    }

    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
