/*
 * Shows the saved lists in a RecyclerView, one inflated lista_item row per entry, with a badge on
 * the entry whose id equals selectedId. Each row's select and remove controls get a
 * ListaClickListener that hands the row's Lista to onSelect or onRemove. The screen that owns the
 * adapter decides what selecting or removing does.
 */
package app.screens;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.jalralia.player.R;
import net.jalralia.player.api.Lista;

public final class ListaAdapter extends RecyclerView.Adapter<ListaViewHolder> {
    public final List<Lista> items;
    public final ListaSelectedHandler onSelect;
    public final ListaSelectedHandler onRemove;
    /**
     * Fixed at construction, so marking another list as current takes a new adapter.
     */
    public final long selectedId;

    public ListaAdapter(List<Lista> items, long selectedId, ListaSelectedHandler onSelect, ListaSelectedHandler onRemove) {
        Intrinsics.checkNotNullParameter(items, "itens");
        this.items = items;
        this.selectedId = selectedId;
        this.onSelect = onSelect;
        this.onRemove = onRemove;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(ListaViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "c");
        Lista lista = this.items.get(position);
        holder.nameText.setText(lista.getNome());
        // Only the exact value "m3u" shows M3U; any other type, null included, shows Xtream.
        holder.typeText.setText(Intrinsics.areEqual(lista.getTipoCadastrado(), "m3u") ? "M3U" : "Xtream");
        holder.currentBadge.setVisibility(lista.getId() == this.selectedId ? View.VISIBLE : View.GONE);
        // Listeners are replaced on every bind, so a recycled row no longer points at its previous
        // Lista.
        holder.selectButton.setOnClickListener(new ListaClickListener(this, lista, 0));
        holder.removeButton.setOnClickListener(new ListaClickListener(this, lista, 1));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final ListaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "pai");
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the XML layout params apply.
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.lista_item, parent, false);
        Intrinsics.checkNotNull(row);
        return new ListaViewHolder(row);
    }
}
