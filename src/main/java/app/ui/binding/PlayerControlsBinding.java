package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import androidx.viewbinding.ViewBindings;

import net.jalralia.player.R;

/**
 * Holds the required views of the player controls layout. Because one field is a media3
 * PlayerView, this class depends on androidx.media3.ui being available.
 */
public final class PlayerControlsBinding {
   /**
    * The inflated root. The cast at the end of inflate requires the layout's root element to be a
    * ConstraintLayout.
    */
   public final ConstraintLayout rootLayout;
   public final ImageButton previousButton;
   public final ImageButton nextButton;
   public final TextView positionText;
   public final FrameLayout artworkFrame;
   public final SeekBar progressSeek;
   public final ProgressBar bufferingBar;
   public final LinearLayout topLayout;
   public final LinearLayout bottomLayout;
   public final ImageButton rewindButton;
   public final TextView durationText;
   public final ImageButton forwardButton;
   public final LinearLayout leftControlsLayout;
   public final LinearLayout rightControlsLayout;
   public final TextView elapsedText;
   public final LinearLayout controlsLayout;
   public final ImageButton playPauseButton;
   public final TextView titleText;
   public final SeekBar volumeSeek;
   public final ImageButton muteButton;
   public final Button castButton;
   public final TextView subtitleText;
   public final TextView liveText;
   public final ImageButton shuffleButton;
   public final Button settingsButton;
   public final PlayerView playerView;
   public final ImageButton repeatButton;
   public final SeekBar speedSeek;

   // The names PlayerActivity uses for the views above (layout player_controles: the roles are
   // in its comments), plus the settings list, which inflate looks up but does not keep.
   public final ConstraintLayout root;
   public final FrameLayout controlsFrame;
   public final LinearLayout settingsPanel;
   public final ViewGroup settingsList;
   public final Button speedButton;
   public final Button resizeButton;
   public final SeekBar brightnessSeek;
   public final TextView errorLayout;
   public final TextView counterText;
   public final ImageButton unlockButton;
   public final TextView lockedLayout;
   // The names the player's helpers use: the controls frame, the seek bar, and the buttons whose
   // focus keeps the controls up (subtitles, settings, -10 s, close).
   public final FrameLayout controlsPanel;
   public final FrameLayout infoOverlay;
   public final SeekBar seekBar;
   public final ImageButton subtitleButton;
   public final ImageButton audioButton;
   public final ImageButton restartButton;
   public final ImageButton backButton;

   /**
    * Stores references unchecked. Many parameters share a type, such as the ImageButton and
    * SeekBar ones, so the argument order in inflate must match this list exactly; a swap compiles
    * and binds the wrong control.
    */
   public PlayerControlsBinding(ConstraintLayout rootLayout, ImageButton previousButton, ImageButton nextButton, TextView positionText, FrameLayout artworkFrame, SeekBar progressSeek, ProgressBar bufferingBar, LinearLayout topLayout, LinearLayout bottomLayout, ImageButton rewindButton, TextView durationText, ImageButton forwardButton, LinearLayout leftControlsLayout, LinearLayout rightControlsLayout, TextView elapsedText, LinearLayout controlsLayout, ImageButton playPauseButton, TextView titleText, SeekBar volumeSeek, ImageButton muteButton, Button castButton, TextView subtitleText, TextView liveText, ImageButton shuffleButton, Button settingsButton, PlayerView playerView, ImageButton repeatButton, SeekBar speedSeek) {
      this.rootLayout = rootLayout;
      this.previousButton = previousButton;
      this.nextButton = nextButton;
      this.positionText = positionText;
      this.artworkFrame = artworkFrame;
      this.progressSeek = progressSeek;
      this.bufferingBar = bufferingBar;
      this.topLayout = topLayout;
      this.bottomLayout = bottomLayout;
      this.rewindButton = rewindButton;
      this.durationText = durationText;
      this.forwardButton = forwardButton;
      this.leftControlsLayout = leftControlsLayout;
      this.rightControlsLayout = rightControlsLayout;
      this.elapsedText = elapsedText;
      this.controlsLayout = controlsLayout;
      this.playPauseButton = playPauseButton;
      this.titleText = titleText;
      this.volumeSeek = volumeSeek;
      this.muteButton = muteButton;
      this.castButton = castButton;
      this.subtitleText = subtitleText;
      this.liveText = liveText;
      this.shuffleButton = shuffleButton;
      this.settingsButton = settingsButton;
      this.playerView = playerView;
      this.repeatButton = repeatButton;
      this.speedSeek = speedSeek;
      this.root = rootLayout;
      this.controlsFrame = this.controlsPanel = this.infoOverlay = artworkFrame;
      this.settingsPanel = controlsLayout;
      this.settingsList = rootLayout.findViewById(R.id.ajustes_lista);
      this.speedButton = castButton;
      this.resizeButton = settingsButton;
      this.brightnessSeek = speedSeek;
      this.errorLayout = durationText;
      this.counterText = liveText;
      this.unlockButton = rewindButton;
      this.lockedLayout = positionText;
      this.seekBar = progressSeek;
      this.subtitleButton = forwardButton;
      this.audioButton = previousButton;
      this.restartButton = repeatButton;
      this.backButton = muteButton;
   }

   /**
    * Inflates detached, with no parent and attachToRoot false, so the caller must add the returned
    * root to a hierarchy. Every lookup below is required; the first one that fails ends the method
    * with an exception. Never returns null.
    */
   public static PlayerControlsBinding inflate(LayoutInflater inflater) {
      View root = inflater.inflate(R.layout.player_controles, null, false);
      // id always holds the ID being looked up, so the exception names the view that was missing.
      // If the previous and next buttons are found but the position text is not, id is 2131361895
      // at the throw.
      int id = R.id.ajustes_botao;
      // ImageButton extends ImageView, not Button, so a Button placed at one of these IDs in the
      // layout fails the cast with ClassCastException.
      ImageButton previousButton = (ImageButton) ViewBindings.findChildViewById(root, R.id.ajustes_botao);
      if (previousButton != null) {
         id = R.id.avancar_botao;
         ImageButton nextButton = (ImageButton) ViewBindings.findChildViewById(root, R.id.avancar_botao);
         if (nextButton != null) {
            id = R.id.bloqueado_texto;
            TextView positionText = (TextView) ViewBindings.findChildViewById(root, R.id.bloqueado_texto);
            if (positionText != null) {
               id = R.id.controles;
               FrameLayout artworkFrame = (FrameLayout) ViewBindings.findChildViewById(root, R.id.controles);
               if (artworkFrame != null) {
                  id = R.id.posicao_seek;
                  // SeekBar is a ProgressBar subclass but not the other way round, so a plain
                  // ProgressBar at any of the SeekBar IDs fails the cast.
                  SeekBar progressSeek = (SeekBar) ViewBindings.findChildViewById(root, R.id.posicao_seek);
                  if (progressSeek != null) {
                     id = R.id.progress;
                     ProgressBar bufferingBar = (ProgressBar) ViewBindings.findChildViewById(root, R.id.progress);
                     if (bufferingBar != null) {
                        id = R.id.controles_centro;
                        LinearLayout overlayLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.controles_centro);
                        if (overlayLayout != null) {
                           id = R.id.barra_topo;
                           LinearLayout topLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.barra_topo);
                           if (topLayout != null) {
                              id = R.id.barra_base;
                              LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.barra_base);
                              if (bottomLayout != null) {
                                 id = R.id.ajustes_lista;
                                 LinearLayout playbackLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.ajustes_lista);
                                 if (playbackLayout != null) {
                                    id = R.id.desbloquear_botao;
                                    ImageButton rewindButton = (ImageButton) ViewBindings.findChildViewById(root, R.id.desbloquear_botao);
                                    if (rewindButton != null) {
                                       id = R.id.erro_texto;
                                       TextView durationText = (TextView) ViewBindings.findChildViewById(root, R.id.erro_texto);
                                       if (durationText != null) {
                                          id = R.id.legendas_botao;
                                          ImageButton forwardButton = (ImageButton) ViewBindings.findChildViewById(root, R.id.legendas_botao);
                                          if (forwardButton != null) {
                                             id = R.id.barra_tempo;
                                             LinearLayout leftControlsLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.barra_tempo);
                                             if (leftControlsLayout != null) {
                                                id = R.id.controles_direita;
                                                LinearLayout rightControlsLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.controles_direita);
                                                if (rightControlsLayout != null) {
                                                   id = R.id.canal_nome;
                                                   TextView elapsedText = (TextView) ViewBindings.findChildViewById(root, R.id.canal_nome);
                                                   if (elapsedText != null) {
                                                      id = R.id.painel_ajustes;
                                                      LinearLayout controlsLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.painel_ajustes);
                                                      if (controlsLayout != null) {
                                                         id = R.id.play_pause_botao;
                                                         ImageButton playPauseButton = (ImageButton) ViewBindings.findChildViewById(root, R.id.play_pause_botao);
                                                         if (playPauseButton != null) {
                                                            id = R.id.titulo_texto;
                                                            TextView titleText = (TextView) ViewBindings.findChildViewById(root, R.id.titulo_texto);
                                                            if (titleText != null) {
                                                               id = R.id.progresso_texto;
                                                               SeekBar volumeSeek = (SeekBar) ViewBindings.findChildViewById(root, R.id.progresso_texto);
                                                               if (volumeSeek != null) {
                                                                  id = R.id.fechar_botao;
                                                                  ImageButton muteButton = (ImageButton) ViewBindings.findChildViewById(root, R.id.fechar_botao);
                                                                  if (muteButton != null) {
                                                                     id = R.id.velocidade_botao;
                                                                     // The cast and settings controls are plain Buttons,
                                                                     // unlike the other controls, which are ImageButtons.
                                                                     // Changing either element in the layout means
                                                                     // changing the field type here and in the
                                                                     // constructor.
                                                                     Button castButton = (Button) ViewBindings.findChildViewById(root, R.id.velocidade_botao);
                                                                     if (castButton != null) {
                                                                        id = R.id.posicao_texto;
                                                                        TextView subtitleText = (TextView) ViewBindings.findChildViewById(root, R.id.posicao_texto);
                                                                        if (subtitleText != null) {
                                                                           id = R.id.contador_texto;
                                                                           TextView liveText = (TextView) ViewBindings.findChildViewById(root, R.id.contador_texto);
                                                                           if (liveText != null) {
                                                                              id = R.id.bloquear_botao;
                                                                              ImageButton shuffleButton = (ImageButton) ViewBindings.findChildViewById(root, R.id.bloquear_botao);
                                                                              if (shuffleButton != null) {
                                                                                 id = R.id.tamanho_botao;
                                                                                 Button settingsButton = (Button) ViewBindings.findChildViewById(root, R.id.tamanho_botao);
                                                                                 if (settingsButton != null) {
                                                                                    id = R.id.player_view;
                                                                                    // Only the view is bound; no player is attached to
                                                                                    // it here, so the caller has to set one before
                                                                                    // anything plays.
                                                                                    PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(root, R.id.player_view);
                                                                                    if (playerView != null) {
                                                                                       id = R.id.voltar_botao;
                                                                                       ImageButton repeatButton = (ImageButton) ViewBindings.findChildViewById(root, R.id.voltar_botao);
                                                                                       if (repeatButton != null) {
                                                                                          id = R.id.brilho_seek;
                                                                                          SeekBar speedSeek = (SeekBar) ViewBindings.findChildViewById(root, R.id.brilho_seek);
                                                                                          if (speedSeek != null) {
                                                                                             // The root cast runs only after every child is
                                                                                             // found, so a wrong root type shows up as
                                                                                             // ClassCastException here, not as a missing-view
                                                                                             // error.
                                                                                             return new PlayerControlsBinding((ConstraintLayout) root, previousButton, nextButton, positionText, artworkFrame, progressSeek, bufferingBar, topLayout, bottomLayout, rewindButton, durationText, forwardButton, leftControlsLayout, rightControlsLayout, elapsedText, controlsLayout, playPauseButton, titleText, volumeSeek, muteButton, castButton, subtitleText, liveText, shuffleButton, settingsButton, playerView, repeatButton, speedSeek);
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

      // getResourceName throws Resources.NotFoundException for an ID these resources do not
      // contain, which would replace the exception below.
      String missingId = root.getResources().getResourceName(id);
      // Only the first missing view in lookup order is named; fixing it can reveal the next
      // missing one on the following run.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
