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
 * Typed handles to the views of the player layout. Every field is non-null when built by
 * inflatePlayerLayout. Three more views are required by that factory but not stored.
 */
public final class PlayerLayoutBinding
{
    /**
     * Field order here differs from the constructor's parameter order. Match by name, not
     * position, when editing either.
     */
    public final TextView captionText;
    public final TextView detailText;
    public final TextView durationText;
    public final TextView extraText;
    public final TextView footerText;
    public final EditText searchInput;
    public final FrameLayout overlayLayout;
    public final TextView nameText;
    public final TextView noteText;
    public final RecyclerView recyclerA;
    public final RecyclerView recyclerB;
    public final TextView subtitleText;
    public final TextView tagText;
    public final ProgressBar progressA;
    public final ProgressBar progressBottom;
    public final ProgressBar progressC;
    public final TextView timeText;
    public final TextView infoText;
    public final TextView hintText;
    public final LinearLayout layoutA;
    public final LinearLayout layoutB;
    public final FrameLayout rootView;
    public final ProgressBar progressB;
    /**
     * playerView and secondPlayer are distinct views found by different ids. Swapping their
     * constructor arguments compiles but crosses them.
     */
    public final PlayerView secondPlayer;
    public final LinearLayout layoutC;
    public final TextView titleText;
    public final PlayerView playerView;
    public final ImageView imageView;
    public final ProgressBar progressTop;
    /** The names the app.screens helpers use for layoutB, progressC, progressB and recyclerA. */
    public final LinearLayout controlsPanel;
    public final ProgressBar loadingIndicator;
    public final ProgressBar bufferingIndicator;
    public final RecyclerView channelList;


    /**
     * Inflates detached (null parent, attachToRoot false), so the caller must attach rootView.
     * Throws NullPointerException naming the first absent required view, or ClassCastException if
     * a view has an unexpected type.
     */
    public static PlayerLayoutBinding inflatePlayerLayout(final LayoutInflater layoutInflater) {
        final View inflate = layoutInflater.inflate(R.layout.aovivo, null, false);
        // id is updated before each lookup so the failure message below names the view that was
        // missing.
        int id = R.id.epg_progresso;
        // Checks run top to bottom and stop at the first null, so later views are never looked up
        // once an earlier one is absent.
        final ProgressBar progressTop = (ProgressBar)ViewBindings.findChildViewById(inflate, R.id.epg_progresso);
        if (progressTop != null) {
            id = R.id.overlay_progresso;
            final ProgressBar progressBottom = (ProgressBar)ViewBindings.findChildViewById(inflate, R.id.overlay_progresso);
            if (progressBottom != null) {
                id = R.id.overlay_programa;
                final LinearLayout layoutA = (LinearLayout)ViewBindings.findChildViewById(inflate, R.id.overlay_programa);
                if (layoutA != null) {
                    id = R.id.epg_fim;
                    final TextView titleText = (TextView)ViewBindings.findChildViewById(inflate, R.id.epg_fim);
                    if (titleText != null) {
                        id = R.id.epg_inicio;
                        final TextView subtitleText = (TextView)ViewBindings.findChildViewById(inflate, R.id.epg_inicio);
                        if (subtitleText != null) {
                            id = R.id.overlay_restante;
                            final TextView hintText = (TextView)ViewBindings.findChildViewById(inflate, R.id.overlay_restante);
                            if (hintText != null) {
                                id = R.id.epg_titulo;
                                final TextView footerText = (TextView)ViewBindings.findChildViewById(inflate, R.id.epg_titulo);
                                if (footerText != null) {
                                    id = R.id.overlay_controles;
                                    final LinearLayout layoutB = (LinearLayout)ViewBindings.findChildViewById(inflate, R.id.overlay_controles);
                                    if (layoutB != null) {
                                        id = R.id.search_input;
                                        // The same id is read in SearchLayoutBinding. Each lookup
                                        // here runs against this inflated tree, inflate.
                                        final EditText searchInput = (EditText)ViewBindings.findChildViewById(inflate, R.id.search_input);
                                        if (searchInput != null) {
                                            id = R.id.epg_caixa;
                                            final LinearLayout layoutC = (LinearLayout)ViewBindings.findChildViewById(inflate, R.id.epg_caixa);
                                            if (layoutC != null) {
                                                id = R.id.canais_lista;
                                                final RecyclerView recyclerA = (RecyclerView)ViewBindings.findChildViewById(inflate, R.id.canais_lista);
                                                if (recyclerA != null) {
                                                    id = R.id.progress;
                                                    // This id is also read as the progress bar by the
                                                    // other three bindings, so a change to it must keep
                                                    // all four layouts in step.
                                                    final ProgressBar progressA = (ProgressBar)ViewBindings.findChildViewById(inflate, R.id.progress);
                                                    if (progressA != null) {
                                                        id = R.id.previa_carregando;
                                                        final ProgressBar progressB = (ProgressBar)ViewBindings.findChildViewById(inflate, R.id.previa_carregando);
                                                        if (progressB != null) {
                                                            id = R.id.categorias_lista;
                                                            // recyclerB uses the id that SearchLayoutBinding
                                                            // reads as resultsList.
                                                            final RecyclerView recyclerB = (RecyclerView)ViewBindings.findChildViewById(inflate, R.id.categorias_lista);
                                                            if (recyclerB != null) {
                                                                id = R.id.canal_logo;
                                                                final ImageView imageView = (ImageView)ViewBindings.findChildViewById(inflate, R.id.canal_logo);
                                                                if (imageView != null) {
                                                                    id = R.id.canal_nome;
                                                                    final TextView captionText = (TextView)ViewBindings.findChildViewById(inflate, R.id.canal_nome);
                                                                    if (captionText != null) {
                                                                        id = R.id.overlay_canal;
                                                                        final TextView detailText = (TextView)ViewBindings.findChildViewById(inflate, R.id.overlay_canal);
                                                                        if (detailText != null) {
                                                                            id = R.id.overlay_posicao;
                                                                            final TextView noteText = (TextView)ViewBindings.findChildViewById(inflate, R.id.overlay_posicao);
                                                                            if (noteText != null) {
                                                                                id = R.id.previa_player;
                                                                                // The layout element must be a media3 PlayerView or
                                                                                // a subclass, or this cast throws
                                                                                // ClassCastException.
                                                                                final PlayerView playerView = (PlayerView)ViewBindings.findChildViewById(inflate, R.id.previa_player);
                                                                                if (playerView != null) {
                                                                                    id = R.id.previa_desligada;
                                                                                    final TextView tagText = (TextView)ViewBindings.findChildViewById(inflate, R.id.previa_desligada);
                                                                                    if (tagText != null) {
                                                                                        id = R.id.tela_cheia_carregando;
                                                                                        final ProgressBar progressC = (ProgressBar)ViewBindings.findChildViewById(inflate, R.id.tela_cheia_carregando);
                                                                                        if (progressC != null) {
                                                                                            id = R.id.overlay_programa_linha;
                                                                                            final TextView timeText = (TextView)ViewBindings.findChildViewById(inflate, R.id.overlay_programa_linha);
                                                                                            if (timeText != null) {
                                                                                                id = R.id.previa_status;
                                                                                                final TextView durationText = (TextView)ViewBindings.findChildViewById(inflate, R.id.previa_status);
                                                                                                if (durationText != null) {
                                                                                                    id = R.id.progresso_texto;
                                                                                                    // The id read here as nameText is headerText in
                                                                                                    // SearchLayoutBinding, and infoText's id below is
                                                                                                    // footerText there. The names differ per layout, the
                                                                                                    // ids do not.
                                                                                                    final TextView nameText = (TextView)ViewBindings.findChildViewById(inflate, R.id.progresso_texto);
                                                                                                    if (nameText != null) {
                                                                                                        id = R.id.message_text;
                                                                                                        final TextView infoText = (TextView)ViewBindings.findChildViewById(inflate, R.id.message_text);
                                                                                                        if (infoText != null) {
                                                                                                            id = R.id.aovivo_divisor;
                                                                                                            // Presence check only. This view is required but not
                                                                                                            // kept, so removing it from the layout fails
                                                                                                            // inflation even though no field uses it.
                                                                                                            if (ViewBindings.findChildViewById(inflate, R.id.aovivo_divisor) != null) {
                                                                                                                id = R.id.tela_cheia;
                                                                                                                // overlayLayout has the same type as the root but is
                                                                                                                // a separate view from rootView.
                                                                                                                final FrameLayout overlayLayout = (FrameLayout)ViewBindings.findChildViewById(inflate, R.id.tela_cheia);
                                                                                                                if (overlayLayout != null) {
                                                                                                                    id = R.id.aovivo_coluna_categorias;
                                                                                                                    // Like the check above, this view and the next are
                                                                                                                    // required but not stored.
                                                                                                                    if (ViewBindings.findChildViewById(inflate, R.id.aovivo_coluna_categorias) != null) {
                                                                                                                        id = R.id.aovivo_coluna_canais;
                                                                                                                        if (ViewBindings.findChildViewById(inflate, R.id.aovivo_coluna_canais) != null) {
                                                                                                                            id = R.id.tela_cheia_player;
                                                                                                                            final PlayerView secondPlayer = (PlayerView)ViewBindings.findChildViewById(inflate, R.id.tela_cheia_player);
                                                                                                                            if (secondPlayer != null) {
                                                                                                                                id = R.id.voltar_texto;
                                                                                                                                // The same id is read as footerText in
                                                                                                                                // PageLayoutBinding and as noteText in
                                                                                                                                // SearchLayoutBinding. Here it is extraText.
                                                                                                                                final TextView extraText = (TextView)ViewBindings.findChildViewById(inflate, R.id.voltar_texto);
                                                                                                                                if (extraText != null) {
                                                                                                                                    // Argument order must match the constructor's
                                                                                                                                    // parameter list exactly. Many neighbouring
                                                                                                                                    // arguments share a type, so a swap compiles
                                                                                                                                    // silently.
                                                                                                                                    return new PlayerLayoutBinding((FrameLayout)inflate, progressTop, progressBottom, layoutA, titleText, subtitleText, hintText, footerText, layoutB, searchInput, layoutC, recyclerA, progressA, progressB, recyclerB, imageView, captionText, detailText, noteText, playerView, tagText, progressC, timeText, durationText, nameText, infoText, overlayLayout, secondPlayer, extraText);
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
        // Reached only when a lookup returned null. getResourceName converts id to its
        // package:type/name string and throws Resources.NotFoundException if id is unknown.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
    
    /**
     * Stores the views as given, without null checks. Only inflatePlayerLayout guarantees they are
     * all present.
     */
    public PlayerLayoutBinding(final FrameLayout rootView, final ProgressBar progressTop, final ProgressBar progressBottom, final LinearLayout layoutA, final TextView titleText, final TextView subtitleText, final TextView hintText, final TextView footerText, final LinearLayout layoutB, final EditText searchInput, final LinearLayout layoutC, final RecyclerView recyclerA, final ProgressBar progressA, final ProgressBar progressB, final RecyclerView recyclerB, final ImageView imageView, final TextView captionText, final TextView detailText, final TextView noteText, final PlayerView playerView, final TextView tagText, final ProgressBar progressC, final TextView timeText, final TextView durationText, final TextView nameText, final TextView infoText, final FrameLayout overlayLayout, final PlayerView secondPlayer, final TextView extraText) {
        this.rootView = rootView;
        this.controlsPanel = layoutB;
        this.loadingIndicator = progressC;
        this.bufferingIndicator = progressB;
        this.channelList = recyclerA;
        this.progressTop = progressTop;
        this.progressBottom = progressBottom;
        this.layoutA = layoutA;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.footerText = footerText;
        this.layoutB = layoutB;
        this.searchInput = searchInput;
        this.layoutC = layoutC;
        this.recyclerA = recyclerA;
        this.progressA = progressA;
        this.progressB = progressB;
        this.recyclerB = recyclerB;
        this.imageView = imageView;
        this.captionText = captionText;
        this.detailText = detailText;
        this.noteText = noteText;
        this.playerView = playerView;
        this.tagText = tagText;
        this.progressC = progressC;
        this.timeText = timeText;
        this.durationText = durationText;
        this.nameText = nameText;
        this.infoText = infoText;
        this.overlayLayout = overlayLayout;
        this.secondPlayer = secondPlayer;
        this.extraText = extraText;
    }
}
