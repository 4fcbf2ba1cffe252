/*
 * Caches the six sub-views of one episode row so EpisodioAdapter can bind without repeated
 * lookups. Some ids carry names used elsewhere, such as canal_numero, which the channel rows also
 * use. The field names, not the ids, say what each view shows here.
 */
package app.screens;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.jalralia.player.R;

public final class EpisodioViewHolder extends RecyclerView.ViewHolder {

    public final View divider;
    public final View itemView;
    public final TextView badge;
    public final TextView duracao;
    public final TextView numero;
    public final TextView progresso;
    public final TextView titulo;

    public EpisodioViewHolder(View view) {
        super(view);
        // Holds the same view that the constructor passes to the base class as its itemView.
        this.itemView = view;
        // Each lookup is null-checked, so an inflated layout lacking any of these ids fails in the
        // constructor.
        View numeroView = view.findViewById(R.id.canal_numero);
        Intrinsics.checkNotNullExpressionValue(numeroView, "findViewById(...)");
        this.numero = (TextView) numeroView;
        View badgeView = view.findViewById(R.id.detalhe_assistido);
        Intrinsics.checkNotNullExpressionValue(badgeView, "findViewById(...)");
        this.badge = (TextView) badgeView;
        View tituloView = view.findViewById(R.id.status_text);
        Intrinsics.checkNotNullExpressionValue(tituloView, "findViewById(...)");
        this.titulo = (TextView) tituloView;
        View duracaoView = view.findViewById(R.id.inicio_sub);
        Intrinsics.checkNotNullExpressionValue(duracaoView, "findViewById(...)");
        this.duracao = (TextView) duracaoView;
        View progressoView = view.findViewById(R.id.episodio_parou);
        Intrinsics.checkNotNullExpressionValue(progressoView, "findViewById(...)");
        this.progresso = (TextView) progressoView;
        View dividerView = view.findViewById(R.id.episodio_divisor);
        Intrinsics.checkNotNullExpressionValue(dividerView, "findViewById(...)");
        // Kept as a plain View: only its visibility is ever changed.
        this.divider = dividerView;
    }
}
