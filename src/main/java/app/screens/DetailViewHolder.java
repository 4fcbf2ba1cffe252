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
    public final LinearLayout infoPanel;
    public final TextView metaText;
    public final View watchButton;
    public final TextView duration;
    public final TextView watchedMark;
    public final TextView noInfoText;
    public final TextView episodesInfo;
    public final TextView focusHint;
    public final TextView relatedTitle;
    public final LinearLayout techContainer;
    public final ImageView backdrop;
    public final View closeText;
    public final ProgressBar progressBar;
    public final TextView progressLabel;
    public final TextView progressValue;
    public final Button fromStartButton;
    public final ImageView poster;
    public final TextView moreLink;
    public final LinearLayout crewContainer;
    public final Button favoriteButton;
    public final TextView ratingText;
    public final TextView title;
    public final TextView plotText;

    public DetailViewHolder(View view) {
        View viewFindViewById = view.findViewById(R.id.inicio_capa);
        Intrinsics.checkNotNull(viewFindViewById);
        this.poster = (ImageView) viewFindViewById;
        // backdrop and closeText skip the checkNotNull call, so they are null when the layout has no view
        // with that id. Callers must check them before use.
        this.backdrop = (ImageView) view.findViewById(R.id.detalhe_fundo);
        this.closeText = view.findViewById(R.id.voltar_texto);
        View viewFindViewById2 = view.findViewById(R.id.status_text);
        Intrinsics.checkNotNull(viewFindViewById2);
        this.title = (TextView) viewFindViewById2;
        View viewFindViewById3 = view.findViewById(R.id.detalhe_nota);
        Intrinsics.checkNotNull(viewFindViewById3);
        this.ratingText = (TextView) viewFindViewById3;
        View viewFindViewById4 = view.findViewById(R.id.detalhe_meta);
        Intrinsics.checkNotNull(viewFindViewById4);
        this.metaText = (TextView) viewFindViewById4;
        View viewFindViewById5 = view.findViewById(R.id.detalhe_assistido);
        Intrinsics.checkNotNull(viewFindViewById5);
        this.watchedMark = (TextView) viewFindViewById5;
        View viewFindViewById6 = view.findViewById(R.id.detalhe_enredo);
        Intrinsics.checkNotNull(viewFindViewById6);
        this.plotText = (TextView) viewFindViewById6;
        // moreLink is looked up the same unchecked way and may be null.
        this.moreLink = (TextView) view.findViewById(R.id.detalhe_mais);
        View viewFindViewById7 = view.findViewById(R.id.detalhe_duracao);
        Intrinsics.checkNotNull(viewFindViewById7);
        this.duration = (TextView) viewFindViewById7;
        View viewFindViewById8 = view.findViewById(R.id.detalhe_assistir);
        Intrinsics.checkNotNull(viewFindViewById8);
        this.watchButton = viewFindViewById8;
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
        this.fromStartButton = (Button) viewFindViewById12;
        View viewFindViewById13 = view.findViewById(R.id.detalhe_favorito);
        Intrinsics.checkNotNull(viewFindViewById13);
        this.favoriteButton = (Button) viewFindViewById13;
        View viewFindViewById14 = view.findViewById(R.id.detalhe_info);
        Intrinsics.checkNotNull(viewFindViewById14);
        this.infoPanel = (LinearLayout) viewFindViewById14;
        View viewFindViewById15 = view.findViewById(R.id.detalhe_sem_info);
        Intrinsics.checkNotNull(viewFindViewById15);
        this.noInfoText = (TextView) viewFindViewById15;
        View viewFindViewById16 = view.findViewById(R.id.detalhe_tecnica);
        Intrinsics.checkNotNull(viewFindViewById16);
        this.techContainer = (LinearLayout) viewFindViewById16;
        View viewFindViewById17 = view.findViewById(R.id.detalhe_equipe);
        Intrinsics.checkNotNull(viewFindViewById17);
        this.crewContainer = (LinearLayout) viewFindViewById17;
        View viewFindViewById18 = view.findViewById(R.id.detalhe_episodios_info);
        Intrinsics.checkNotNull(viewFindViewById18);
        this.episodesInfo = (TextView) viewFindViewById18;
        View viewFindViewById19 = view.findViewById(R.id.detalhe_titulo_relacionados);
        Intrinsics.checkNotNull(viewFindViewById19);
        this.relatedTitle = (TextView) viewFindViewById19;
        // focusHint is unchecked too and may be null, unlike episodesInfo and relatedTitle.
        this.focusHint = (TextView) view.findViewById(R.id.detalhe_dica_foco);
    }
}
