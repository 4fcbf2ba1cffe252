package app.screens;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import net.jalralia.player.R;

/**
 * A plain holder, not a RecyclerView one, that looks up every view once from the given root. Each
 * cast assumes the view type at that id and throws ClassCastException on any other.
 */
public final class DetailViewHolder {
    public final LinearLayout actionsRow;
    public final TextView description;
    public final View divider;
    public final TextView duration;
    public final TextView genre;
    public final TextView hint;
    public final TextView infoOne;
    public final TextView infoThree;
    public final TextView infoTwo;
    public final LinearLayout leftRow;
    public final ImageView logo;
    public final View overlay;
    public final ProgressBar progressBar;
    public final TextView progressLabel;
    public final TextView progressValue;
    public final Button primaryButton;
    public final ImageView poster;
    public final TextView rating;
    public final LinearLayout rightRow;
    public final Button secondaryButton;
    public final TextView subtitle;
    public final TextView title;
    public final TextView year;

    public DetailViewHolder(View view) {
        View viewFindViewById = view.findViewById(R.id.inicio_capa);
        Intrinsics.checkNotNull(viewFindViewById);
        this.poster = (ImageView) viewFindViewById;
        // logo and overlay skip the U0.i_2.b call, so they are null when the layout has no view
        // with that id. Callers must check them before use.
        this.logo = (ImageView) view.findViewById(R.id.detalhe_fundo);
        this.overlay = view.findViewById(R.id.voltar_texto);
        View viewFindViewById2 = view.findViewById(R.id.status_text);
        Intrinsics.checkNotNull(viewFindViewById2);
        this.title = (TextView) viewFindViewById2;
        View viewFindViewById3 = view.findViewById(R.id.detalhe_nota);
        Intrinsics.checkNotNull(viewFindViewById3);
        this.subtitle = (TextView) viewFindViewById3;
        View viewFindViewById4 = view.findViewById(R.id.detalhe_meta);
        Intrinsics.checkNotNull(viewFindViewById4);
        this.description = (TextView) viewFindViewById4;
        View viewFindViewById5 = view.findViewById(R.id.detalhe_assistido);
        Intrinsics.checkNotNull(viewFindViewById5);
        this.genre = (TextView) viewFindViewById5;
        View viewFindViewById6 = view.findViewById(R.id.detalhe_enredo);
        Intrinsics.checkNotNull(viewFindViewById6);
        this.year = (TextView) viewFindViewById6;
        // rating is looked up the same unchecked way and may be null.
        this.rating = (TextView) view.findViewById(R.id.detalhe_mais);
        View viewFindViewById7 = view.findViewById(R.id.detalhe_duracao);
        Intrinsics.checkNotNull(viewFindViewById7);
        this.duration = (TextView) viewFindViewById7;
        View viewFindViewById8 = view.findViewById(R.id.detalhe_assistir);
        Intrinsics.checkNotNull(viewFindViewById8);
        this.divider = viewFindViewById8;
        View viewFindViewById9 = view.findViewById(R.id.detalhe_andamento_rotulo);
        Intrinsics.checkNotNull(viewFindViewById9);
        this.progressLabel = (TextView) viewFindViewById9;
        View viewFindViewById10 = view.findViewById(R.id.detalhe_andamento_valor);
        Intrinsics.checkNotNull(viewFindViewById10);
        this.progressValue = (TextView) viewFindViewById10;
        View viewFindViewById11 = view.findViewById(R.id.detalhe_barra);
        Intrinsics.checkNotNull(viewFindViewById11);
        this.progressBar = (ProgressBar) viewFindViewById11;
        View viewFindViewById12 = view.findViewById(R.id.detalhe_do_inicio);
        Intrinsics.checkNotNull(viewFindViewById12);
        this.primaryButton = (Button) viewFindViewById12;
        View viewFindViewById13 = view.findViewById(R.id.detalhe_favorito);
        Intrinsics.checkNotNull(viewFindViewById13);
        this.secondaryButton = (Button) viewFindViewById13;
        View viewFindViewById14 = view.findViewById(R.id.detalhe_info);
        Intrinsics.checkNotNull(viewFindViewById14);
        this.actionsRow = (LinearLayout) viewFindViewById14;
        View viewFindViewById15 = view.findViewById(R.id.detalhe_sem_info);
        Intrinsics.checkNotNull(viewFindViewById15);
        this.hint = (TextView) viewFindViewById15;
        View viewFindViewById16 = view.findViewById(R.id.detalhe_tecnica);
        Intrinsics.checkNotNull(viewFindViewById16);
        this.leftRow = (LinearLayout) viewFindViewById16;
        View viewFindViewById17 = view.findViewById(R.id.detalhe_equipe);
        Intrinsics.checkNotNull(viewFindViewById17);
        this.rightRow = (LinearLayout) viewFindViewById17;
        View viewFindViewById18 = view.findViewById(R.id.detalhe_episodios_info);
        Intrinsics.checkNotNull(viewFindViewById18);
        this.infoOne = (TextView) viewFindViewById18;
        View viewFindViewById19 = view.findViewById(R.id.detalhe_titulo_relacionados);
        Intrinsics.checkNotNull(viewFindViewById19);
        this.infoTwo = (TextView) viewFindViewById19;
        // infoThree is unchecked too and may be null, unlike infoOne and infoTwo.
        this.infoThree = (TextView) view.findViewById(R.id.detalhe_dica_foco);
    }
}
