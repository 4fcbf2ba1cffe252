package app.screens;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.jalralia.player.R;

/**
 * Holds one episode row's views, looked up once here so each bind reuses them.
 */
public final class EpisodioViewHolder extends RecyclerView.ViewHolder {

    /**
     * Kept as a plain View; only its visibility is changed, by the adapter and FocusChangeHandler.
     */
    public final View divider;
    /**
     * Holds the same view passed to super, so it matches ViewHolder.itemView.
     */
    public final View itemView;
    public final TextView badge;
    public final TextView duracao;
    public final TextView numero;
    public final TextView progresso;
    public final TextView titulo;

    public EpisodioViewHolder(View view) {
        super(view);
        this.itemView = view;
        // Each cast throws if the view at that ID is of another type.
        View findViewById = view.findViewById(R.id.canal_numero);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.numero = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.detalhe_assistido);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.badge = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.status_text);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.titulo = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.inicio_sub);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.duracao = (TextView) findViewById4;
        View findViewById5 = view.findViewById(R.id.episodio_parou);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.progresso = (TextView) findViewById5;
        View findViewById6 = view.findViewById(R.id.episodio_divisor);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        this.divider = findViewById6;
    }
}
