package app.screens;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.jalralia.player.R;
import net.jalralia.player.api.Lista;

/**
 * Holds the list as given and reads its size and items live, so changes show only after the
 * adapter is notified.
 */
public final class ListaAdapter extends RecyclerView.Adapter<ListaViewHolder> {
    public final List<Lista> items;
    public final ListaSelectedHandler onPrimaryAction;
    public final ListaSelectedHandler onSecondaryAction;
    public final long selectedId;

    public ListaAdapter(List<Lista> list, long j, ListaSelectedHandler listaSelectedHandler, ListaSelectedHandler listaSelectedHandler2) {
        Intrinsics.checkNotNullParameter(list, "itens");
        this.items = list;
        this.selectedId = j;
        this.onPrimaryAction = listaSelectedHandler;
        this.onSecondaryAction = listaSelectedHandler2;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(ListaViewHolder listaViewHolder, int i) {
        Intrinsics.checkNotNullParameter(listaViewHolder, "c");
        Lista lista = this.items.get(i);
        listaViewHolder.nameText.setText(lista.getNome());
        listaViewHolder.typeText.setText(Intrinsics.areEqual(lista.getTipoCadastrado(), "m3u") ? "M3U" : "Xtream");
        // Only the row whose id equals selectedId shows the badge. The others are GONE, so they
        // take no space.
        listaViewHolder.currentBadge.setVisibility(lista.getId() == this.selectedId ? View.VISIBLE : View.GONE);
        // Listeners are recreated on every bind because a recycled holder would otherwise act on
        // its previous row's item.
        listaViewHolder.editButton.setOnClickListener(new ListaClickListener(this, lista, 0));
        listaViewHolder.activateButton.setOnClickListener(new ListaClickListener(this, lista, 1));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final ListaViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "pai");
        // The parent supplies the layout params. attachToRoot is false because RecyclerView adds
        // the view itself.
        View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.lista_item, viewGroup, false);
        Intrinsics.checkNotNull(viewInflate);
        return new ListaViewHolder(viewInflate);
    }
}
