/*
 * Refreshes the old and new rows of a TextOptionAdapter when it runs. Bounds are checked against
 * the item count at that moment, so a list that shrank in the meantime gets no out-of-range
 * notifications.
 */
package app.screens;

import kotlin.jvm.internal.Intrinsics;

public final class NotifyItemsRunnable implements Runnable {

    public final TextOptionAdapter adapter;
    public final int antigo;
    public final int novo;

    public NotifyItemsRunnable(TextOptionAdapter adapter, int antigo, int novo) {
        this.adapter = adapter;
        this.antigo = antigo;
        this.novo = novo;
    }

    @Override public void run() {
        TextOptionAdapter adapter = this.adapter;
        int antigo = this.antigo;
        int novo = this.novo;

        // posições fora do intervalo (como -1) não são notificadas.
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        int count = adapter.getItemCount();
        if (antigo >= 0 && antigo < count) {
            adapter.notifyItemChanged(antigo);
        }
        // If novo equals antigo, the same row is notified twice.
        if (novo >= 0 && novo < count) {
            adapter.notifyItemChanged(novo);
        }
    }
}
