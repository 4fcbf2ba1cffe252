/*
 * Gives typed access to the views of the aovivo layout under a FrameLayout root: two PlayerViews,
 * two RecyclerViews, an EditText, the epg and overlay texts and layouts, and five progress bars.
 * inflate looks up thirty-one child views, with one nested null check per view. It calls the
 * constructor only when all are present. The first absent view ends the chain, and the id kept in
 * a local names it in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import net.jalralia.player.R;

/**
 * Typed handles to the views of the aovivo layout. Every field is non-null when built by
 * inflate. Three more views are required by that factory but not stored.
 */
public final class PlayerLayoutBinding
{
    /**
     * Declaration order here matches neither the lookup order in inflate nor the constructor's
     * parameter order; only the constructor's assignments tie a field to a view.
     */
    public final TextView channelNameText;
    public final TextView overlayChannelText;
    public final TextView previewStatusText;
    public final TextView backText;
    public final TextView epgTitleText;
    /**
     * Read from search_input, the same id and type that SearchLayoutBinding stores under the same
     * name.
     */
    public final EditText searchInput;
    public final FrameLayout fullscreenLayout;
    public final TextView progressText;
    public final TextView overlayPositionText;
    /**
     * channelList and categoryList are both RecyclerViews, read from canais_lista and
     * categorias_lista; crossing them in the constructor call would still compile.
     */
    public final RecyclerView channelList;
    public final RecyclerView categoryList;
    public final TextView epgStartText;
    public final TextView previewOffText;
    /**
     * Five fields share the ProgressBar type (progressBar, overlayProgress, fullscreenLoading,
     * previewLoading, epgProgress); progressBar is the one read from the shared R.id.progress.
     */
    public final ProgressBar progressBar;
    public final ProgressBar overlayProgress;
    public final ProgressBar fullscreenLoading;
    public final TextView overlayProgramLineText;
    public final TextView messageText;
    public final TextView overlayRemainingText;
    /**
     * overlayProgramLayout, overlayControlsLayout and epgLayout are the three LinearLayout fields,
     * read from overlay_programa, overlay_controles and epg_caixa.
     */
    public final LinearLayout overlayProgramLayout;
    public final LinearLayout overlayControlsLayout;
    /**
     * The inflated view itself, cast to FrameLayout in inflate rather than found by id.
     */
    public final FrameLayout rootView;
    public final ProgressBar previewLoading;
    /**
     * previewPlayer and fullscreenPlayer are distinct views found by different ids. Swapping their
     * constructor arguments compiles but crosses them.
     */
    public final PlayerView fullscreenPlayer;
    public final LinearLayout epgLayout;
    public final TextView epgEndText;
    public final PlayerView previewPlayer;
    public final ImageView channelLogo;
    public final ProgressBar epgProgress;


    /**
     * Uses a nest of null checks, thirty-one levels deep, instead of early returns. Each added
     * view means one more level and one more constructor argument in the same relative position,
     * with no change to the single throw at the end.
     */
    public static PlayerLayoutBinding inflate(final LayoutInflater layoutInflater) {
        // No parent and attachToRoot false. The returned root is detached, so the caller must set
        // rootView as content or add it to a parent. Root layout params from the XML are not
        // applied here.
        final View inflate = layoutInflater.inflate(R.layout.aovivo, null, false);
        // id is updated before each lookup, so on a null result it names the view just searched
        // for. For example, with epg_progresso and overlay_progresso present but overlay_programa
        // missing, id is R.id.overlay_programa when the chain falls through to the throw.
        int id = R.id.epg_progresso;
        // Lookup order decides which view is reported when several are missing. If both
        // search_input and canal_logo are absent, only search_input appears in the message,
        // because canal_logo is never searched. Each cast is unchecked, so a view of another class
        // under one of these ids throws ClassCastException at its cast.
        final ProgressBar epgProgress = (ProgressBar)ViewBindings.findChildViewById(inflate, R.id.epg_progresso);
        if (epgProgress != null) {
            id = R.id.overlay_progresso;
            final ProgressBar overlayProgress = (ProgressBar)ViewBindings.findChildViewById(inflate, R.id.overlay_progresso);
            if (overlayProgress != null) {
                id = R.id.overlay_programa;
                final LinearLayout overlayProgramLayout = (LinearLayout)ViewBindings.findChildViewById(inflate, R.id.overlay_programa);
                if (overlayProgramLayout != null) {
                    id = R.id.epg_fim;
                    // epgEndText is found before epgStartText and keeps that order in the
                    // constructor call; both are TextViews, so swapping them compiles.
                    final TextView epgEndText = (TextView)ViewBindings.findChildViewById(inflate, R.id.epg_fim);
                    if (epgEndText != null) {
                        id = R.id.epg_inicio;
                        final TextView epgStartText = (TextView)ViewBindings.findChildViewById(inflate, R.id.epg_inicio);
                        if (epgStartText != null) {
                            id = R.id.overlay_restante;
                            final TextView overlayRemainingText = (TextView)ViewBindings.findChildViewById(inflate, R.id.overlay_restante);
                            if (overlayRemainingText != null) {
                                id = R.id.epg_titulo;
                                final TextView epgTitleText = (TextView)ViewBindings.findChildViewById(inflate, R.id.epg_titulo);
                                if (epgTitleText != null) {
                                    id = R.id.overlay_controles;
                                    final LinearLayout overlayControlsLayout = (LinearLayout)ViewBindings.findChildViewById(inflate, R.id.overlay_controles);
                                    if (overlayControlsLayout != null) {
                                        id = R.id.search_input;
                                        // Cast to EditText, matching the field;
                                        // SearchLayoutBinding looks up this same id first in its
                                        // own chain.
                                        final EditText searchInput = (EditText)ViewBindings.findChildViewById(inflate, R.id.search_input);
                                        if (searchInput != null) {
                                            id = R.id.epg_caixa;
                                            final LinearLayout epgLayout = (LinearLayout)ViewBindings.findChildViewById(inflate, R.id.epg_caixa);
                                            if (epgLayout != null) {
                                                id = R.id.canais_lista;
                                                // This binding only finds the RecyclerView; no
                                                // adapter or layout manager is set on it here.
                                                final RecyclerView channelList = (RecyclerView)ViewBindings.findChildViewById(inflate, R.id.canais_lista);
                                                if (channelList != null) {
                                                    id = R.id.progress;
                                                    // R.id.progress is read here and in the other three
                                                    // binding classes, each time into a field named
                                                    // progressBar.
                                                    final ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(inflate, R.id.progress);
                                                    if (progressBar != null) {
                                                        id = R.id.previa_carregando;
                                                        final ProgressBar previewLoading = (ProgressBar)ViewBindings.findChildViewById(inflate, R.id.previa_carregando);
                                                        if (previewLoading != null) {
                                                            id = R.id.categorias_lista;
                                                            // categoryList uses the id that SearchLayoutBinding
                                                            // reads as resultsList.
                                                            final RecyclerView categoryList = (RecyclerView)ViewBindings.findChildViewById(inflate, R.id.categorias_lista);
                                                            if (categoryList != null) {
                                                                id = R.id.canal_logo;
                                                                // canal_logo is the fifteenth lookup. If it is
                                                                // missing, fourteen views have been found, the
                                                                // message names canal_logo, and the sixteen views
                                                                // after it are never searched.
                                                                final ImageView channelLogo = (ImageView)ViewBindings.findChildViewById(inflate, R.id.canal_logo);
                                                                if (channelLogo != null) {
                                                                    id = R.id.canal_nome;
                                                                    final TextView channelNameText = (TextView)ViewBindings.findChildViewById(inflate, R.id.canal_nome);
                                                                    if (channelNameText != null) {
                                                                        id = R.id.overlay_canal;
                                                                        final TextView overlayChannelText = (TextView)ViewBindings.findChildViewById(inflate, R.id.overlay_canal);
                                                                        if (overlayChannelText != null) {
                                                                            id = R.id.overlay_posicao;
                                                                            final TextView overlayPositionText = (TextView)ViewBindings.findChildViewById(inflate, R.id.overlay_posicao);
                                                                            if (overlayPositionText != null) {
                                                                                id = R.id.previa_player;
                                                                                // Cast to the media3 PlayerView. If the layout
                                                                                // declared another class for previa_player, the cast
                                                                                // throws ClassCastException instead of producing the
                                                                                // missing-view message.
                                                                                final PlayerView previewPlayer = (PlayerView)ViewBindings.findChildViewById(inflate, R.id.previa_player);
                                                                                if (previewPlayer != null) {
                                                                                    id = R.id.previa_desligada;
                                                                                    final TextView previewOffText = (TextView)ViewBindings.findChildViewById(inflate, R.id.previa_desligada);
                                                                                    if (previewOffText != null) {
                                                                                        id = R.id.tela_cheia_carregando;
                                                                                        final ProgressBar fullscreenLoading = (ProgressBar)ViewBindings.findChildViewById(inflate, R.id.tela_cheia_carregando);
                                                                                        if (fullscreenLoading != null) {
                                                                                            id = R.id.overlay_programa_linha;
                                                                                            // overlay_programa_linha is a TextView, distinct
                                                                                            // from overlay_programa, the LinearLayout looked up
                                                                                            // third. Mixing the two ids up fails at one of the
                                                                                            // casts.
                                                                                            final TextView overlayProgramLineText = (TextView)ViewBindings.findChildViewById(inflate, R.id.overlay_programa_linha);
                                                                                            if (overlayProgramLineText != null) {
                                                                                                id = R.id.previa_status;
                                                                                                final TextView previewStatusText = (TextView)ViewBindings.findChildViewById(inflate, R.id.previa_status);
                                                                                                if (previewStatusText != null) {
                                                                                                    id = R.id.progresso_texto;
                                                                                                    // The id read here as progressText is headerText in
                                                                                                    // SearchLayoutBinding, and messageText's id below is
                                                                                                    // footerText there. The names differ per layout, the
                                                                                                    // ids do not.
                                                                                                    final TextView progressText = (TextView)ViewBindings.findChildViewById(inflate, R.id.progresso_texto);
                                                                                                    if (progressText != null) {
                                                                                                        id = R.id.message_text;
                                                                                                        final TextView messageText = (TextView)ViewBindings.findChildViewById(inflate, R.id.message_text);
                                                                                                        if (messageText != null) {
                                                                                                            id = R.id.aovivo_divisor;
                                                                                                            // The result is only tested: the layout must keep
                                                                                                            // aovivo_divisor, or inflate throws even though no
                                                                                                            // field ever exposes it.
                                                                                                            if (ViewBindings.findChildViewById(inflate, R.id.aovivo_divisor) != null) {
                                                                                                                id = R.id.tela_cheia;
                                                                                                                // fullscreenLayout has the same type as the root but is
                                                                                                                // a separate view from rootView.
                                                                                                                final FrameLayout fullscreenLayout = (FrameLayout)ViewBindings.findChildViewById(inflate, R.id.tela_cheia);
                                                                                                                if (fullscreenLayout != null) {
                                                                                                                    id = R.id.aovivo_coluna_categorias;
                                                                                                                    // Same rule as aovivo_divisor for this check and the
                                                                                                                    // next: presence is required, and the reference is
                                                                                                                    // discarded.
                                                                                                                    if (ViewBindings.findChildViewById(inflate, R.id.aovivo_coluna_categorias) != null) {
                                                                                                                        id = R.id.aovivo_coluna_canais;
                                                                                                                        if (ViewBindings.findChildViewById(inflate, R.id.aovivo_coluna_canais) != null) {
                                                                                                                            id = R.id.tela_cheia_player;
                                                                                                                            // The second PlayerView, from tela_cheia_player, is
                                                                                                                            // the thirtieth lookup. It comes after tela_cheia
                                                                                                                            // and the two column checks, so if any of those is
                                                                                                                            // absent the message cannot tell whether this one
                                                                                                                            // exists.
                                                                                                                            final PlayerView fullscreenPlayer = (PlayerView)ViewBindings.findChildViewById(inflate, R.id.tela_cheia_player);
                                                                                                                            if (fullscreenPlayer != null) {
                                                                                                                                id = R.id.voltar_texto;
                                                                                                                                // The same id is read as footerText in
                                                                                                                                // PageLayoutBinding and as noteText in
                                                                                                                                // SearchLayoutBinding. Here it is backText.
                                                                                                                                final TextView backText = (TextView)ViewBindings.findChildViewById(inflate, R.id.voltar_texto);
                                                                                                                                // backText is the thirty-first and last lookup;
                                                                                                                                // reaching the return means all thirty-one ids were
                                                                                                                                // found.
                                                                                                                                if (backText != null) {
                                                                                                                                    // The twenty-nine arguments follow the lookup order,
                                                                                                                                    // root first, with the three unstored checks left
                                                                                                                                    // out; that is exactly the constructor's parameter
                                                                                                                                    // order. The root cast throws ClassCastException if
                                                                                                                                    // the layout's root is not a FrameLayout.
                                                                                                                                    return new PlayerLayoutBinding((FrameLayout)inflate, epgProgress, overlayProgress, overlayProgramLayout, epgEndText, epgStartText, overlayRemainingText, epgTitleText, overlayControlsLayout, searchInput, epgLayout, channelList, progressBar, previewLoading, categoryList, channelLogo, channelNameText, overlayChannelText, overlayPositionText, previewPlayer, previewOffText, fullscreenLoading, overlayProgramLineText, previewStatusText, progressText, messageText, fullscreenLayout, fullscreenPlayer, backText);
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName throws
        // Resources.NotFoundException if the id has no entry name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
    
    /**
     * Stores the views as given, without null checks. Only inflate guarantees they are
     * all present.
     */
    public PlayerLayoutBinding(final FrameLayout rootView, final ProgressBar epgProgress, final ProgressBar overlayProgress, final LinearLayout overlayProgramLayout, final TextView epgEndText, final TextView epgStartText, final TextView overlayRemainingText, final TextView epgTitleText, final LinearLayout overlayControlsLayout, final EditText searchInput, final LinearLayout epgLayout, final RecyclerView channelList, final ProgressBar progressBar, final ProgressBar previewLoading, final RecyclerView categoryList, final ImageView channelLogo, final TextView channelNameText, final TextView overlayChannelText, final TextView overlayPositionText, final PlayerView previewPlayer, final TextView previewOffText, final ProgressBar fullscreenLoading, final TextView overlayProgramLineText, final TextView previewStatusText, final TextView progressText, final TextView messageText, final FrameLayout fullscreenLayout, final PlayerView fullscreenPlayer, final TextView backText) {
        // One assignment per parameter, same name to same field; no copying, wrapping or view
        // setup happens here.
        this.rootView = rootView;
        this.epgProgress = epgProgress;
        this.overlayProgress = overlayProgress;
        this.overlayProgramLayout = overlayProgramLayout;
        this.epgEndText = epgEndText;
        this.epgStartText = epgStartText;
        this.overlayRemainingText = overlayRemainingText;
        this.epgTitleText = epgTitleText;
        this.overlayControlsLayout = overlayControlsLayout;
        this.searchInput = searchInput;
        this.epgLayout = epgLayout;
        this.channelList = channelList;
        this.progressBar = progressBar;
        this.previewLoading = previewLoading;
        this.categoryList = categoryList;
        this.channelLogo = channelLogo;
        this.channelNameText = channelNameText;
        this.overlayChannelText = overlayChannelText;
        this.overlayPositionText = overlayPositionText;
        this.previewPlayer = previewPlayer;
        this.previewOffText = previewOffText;
        this.fullscreenLoading = fullscreenLoading;
        this.overlayProgramLineText = overlayProgramLineText;
        this.previewStatusText = previewStatusText;
        this.progressText = progressText;
        this.messageText = messageText;
        this.fullscreenLayout = fullscreenLayout;
        this.fullscreenPlayer = fullscreenPlayer;
        this.backText = backText;
    }
}
