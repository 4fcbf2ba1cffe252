/*
 * Click listener that carries the Lista of the row it was bound to, so the adapter's handler
 * receives that exact item when the control is tapped.
 */
package app.screens;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import net.jalralia.player.api.Lista;

/**
 * Routes a row click to one of the adapter's two handlers. Kind 0 picks onSelect; every
 * other value picks onRemove.
 */
public final class ListaClickListener implements View.OnClickListener {
    public final int kind;
    public final ListaAdapter adapter;
    public final Lista lista;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ListaAdapter adapter = this.adapter;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // The handler is read from the adapter at click time and receives the Lista
                // captured at bind time.
                adapter.onSelect.invoke(this.lista);
                return;
            }
            default: {
                ListaAdapter adapter = this.adapter;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                adapter.onRemove.invoke(this.lista);
                return;
            }
        }
    }

    public ListaClickListener(ListaAdapter adapter, Lista lista, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.lista = lista;
    }
}
