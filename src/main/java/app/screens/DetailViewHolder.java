/*
 * Holds direct references to the views of a title detail screen, looked up once from a root view
 * so later code can fill them without repeated findViewById calls. Most lookups go through
 * Intrinsics.checkNotNull, which throws a NullPointerException when the layout lacks the id. Every
 * cast throws ClassCastException when the view has another type. Four fields (backdrop, closeText,
 * moreLink, focusHint) skip the check, so one holder serves layouts that omit those views.
 */
package app.screens;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import net.jalralia.player.R;

public final class DetailViewHolder {
    public final LinearLayout infoPanel;
    public final TextView metaText;
    /**
     * Kept as a plain View, so the watch control may be any view type. fromStartButton and
     * favoriteButton, by contrast, must be Buttons.
     */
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

    /**
     * Expects the root of a detail layout. Every field is final and set here once.
     */
    public DetailViewHolder(View view) {
        // The poster is looked up first, so a layout without inicio_capa fails before any other
        // field is assigned.
        View posterView = view.findViewById(R.id.inicio_capa);
        Intrinsics.checkNotNull(posterView);
        this.poster = (ImageView) posterView;
        // backdrop and closeText skip the checkNotNull call, so they are null when the layout has no view
        // with that id. Callers must check them before use.
        this.backdrop = (ImageView) view.findViewById(R.id.detalhe_fundo);
        this.closeText = view.findViewById(R.id.voltar_texto);
        // The title is read from the status_text id, so a layout used with this holder must give
        // its title view that id.
        View titleView = view.findViewById(R.id.status_text);
        Intrinsics.checkNotNull(titleView);
        this.title = (TextView) titleView;
        View ratingTextView = view.findViewById(R.id.detalhe_nota);
        Intrinsics.checkNotNull(ratingTextView);
        this.ratingText = (TextView) ratingTextView;
        View metaTextView = view.findViewById(R.id.detalhe_meta);
        Intrinsics.checkNotNull(metaTextView);
        this.metaText = (TextView) metaTextView;
        View watchedMarkView = view.findViewById(R.id.detalhe_assistido);
        Intrinsics.checkNotNull(watchedMarkView);
        this.watchedMark = (TextView) watchedMarkView;
        View plotTextView = view.findViewById(R.id.detalhe_enredo);
        Intrinsics.checkNotNull(plotTextView);
        this.plotText = (TextView) plotTextView;
        // moreLink is looked up the same unchecked way and may be null.
        this.moreLink = (TextView) view.findViewById(R.id.detalhe_mais);
        View durationView = view.findViewById(R.id.detalhe_duracao);
        Intrinsics.checkNotNull(durationView);
        this.duration = (TextView) durationView;
        View watchButtonView = view.findViewById(R.id.detalhe_assistir);
        Intrinsics.checkNotNull(watchButtonView);
        this.watchButton = watchButtonView;
        View progressLabelView = view.findViewById(R.id.detalhe_andamento_rotulo);
        Intrinsics.checkNotNull(progressLabelView);
        this.progressLabel = (TextView) progressLabelView;
        View progressValueView = view.findViewById(R.id.detalhe_andamento_valor);
        Intrinsics.checkNotNull(progressValueView);
        this.progressValue = (TextView) progressValueView;
        // detalhe_barra must be a ProgressBar or a subclass, or the cast fails.
        View progressBarView = view.findViewById(R.id.detalhe_barra);
        Intrinsics.checkNotNull(progressBarView);
        this.progressBar = (ProgressBar) progressBarView;
        View fromStartButtonView = view.findViewById(R.id.detalhe_do_inicio);
        Intrinsics.checkNotNull(fromStartButtonView);
        this.fromStartButton = (Button) fromStartButtonView;
        View favoriteButtonView = view.findViewById(R.id.detalhe_favorito);
        Intrinsics.checkNotNull(favoriteButtonView);
        this.favoriteButton = (Button) favoriteButtonView;
        View infoPanelView = view.findViewById(R.id.detalhe_info);
        Intrinsics.checkNotNull(infoPanelView);
        this.infoPanel = (LinearLayout) infoPanelView;
        View noInfoTextView = view.findViewById(R.id.detalhe_sem_info);
        Intrinsics.checkNotNull(noInfoTextView);
        this.noInfoText = (TextView) noInfoTextView;
        View techContainerView = view.findViewById(R.id.detalhe_tecnica);
        Intrinsics.checkNotNull(techContainerView);
        this.techContainer = (LinearLayout) techContainerView;
        View crewContainerView = view.findViewById(R.id.detalhe_equipe);
        Intrinsics.checkNotNull(crewContainerView);
        this.crewContainer = (LinearLayout) crewContainerView;
        View episodesInfoView = view.findViewById(R.id.detalhe_episodios_info);
        Intrinsics.checkNotNull(episodesInfoView);
        this.episodesInfo = (TextView) episodesInfoView;
        View relatedTitleView = view.findViewById(R.id.detalhe_titulo_relacionados);
        Intrinsics.checkNotNull(relatedTitleView);
        this.relatedTitle = (TextView) relatedTitleView;
        // focusHint is unchecked too and may be null, unlike episodesInfo and relatedTitle.
        this.focusHint = (TextView) view.findViewById(R.id.detalhe_dica_foco);
    }
}
