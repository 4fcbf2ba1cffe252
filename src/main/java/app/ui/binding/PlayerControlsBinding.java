/*
 * Inflates the player controls layout and gathers its player view, seek bars, buttons, texts and
 * panels into one holder, so playback code can wire listeners and update labels through fields.
 * inflate looks up every required ID in a fixed order under the new root and returns the binding
 * only if all are present; otherwise it throws with the name of the first missing ID. The
 * constructor copies the views into final fields and also searches root for the settings list, so
 * root must be non-null.
 */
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
 * Holds references only and registers no listeners. Field and parameter order match the argument
 * order of the constructor call in inflate, so reordering parameters without updating that call
 * would silently swap views of the same type, such as the many ImageButtons and TextViews.
 */
public final class PlayerControlsBinding {
   /**
    * root is the ConstraintLayout returned by inflation and the view to add to a parent; the
    * constructor dereferences it, so it must not be null.
    */
   public final ConstraintLayout root;
   public final ImageButton settingsButton;
   public final ImageButton forwardButton;
   public final TextView lockedText;
   public final FrameLayout controlsFrame;
   public final SeekBar progressSeek;
   public final ProgressBar bufferingBar;
   public final LinearLayout topLayout;
   public final LinearLayout bottomLayout;
   public final ImageButton unlockButton;
   public final TextView errorText;
   public final ImageButton subtitleButton;
   public final LinearLayout timeBarLayout;
   public final LinearLayout rightControlsLayout;
   public final TextView durationText;
   public final LinearLayout settingsPanel;
   public final ImageButton playPauseButton;
   public final TextView titleText;
   public final SeekBar volumeSeek;
   public final ImageButton closeButton;
   public final Button speedButton;
   public final TextView positionText;
   public final TextView counterText;
   public final ImageButton lockButton;
   public final Button resizeButton;
   /**
    * playerView is the media3 PlayerView from the layout; the binding only stores it, and nothing
    * here attaches a player to it.
    */
   public final PlayerView playerView;
   public final ImageButton rewindButton;
   public final SeekBar brightnessSeek;

   // The settings list, which inflate looks up but does not keep.
   public final ViewGroup settingsList;

   /**
    * Apart from settingsList, each argument is stored unchanged with no null checks. settingsList
    * is the one value derived here: findViewById searches root and its descendants and returns the
    * first view with R.id.ajustes_lista, or null if there is none.
    */
   public PlayerControlsBinding(ConstraintLayout root, ImageButton settingsButton, ImageButton forwardButton, TextView lockedText, FrameLayout controlsFrame, SeekBar progressSeek, ProgressBar bufferingBar, LinearLayout topLayout, LinearLayout bottomLayout, ImageButton unlockButton, TextView errorText, ImageButton subtitleButton, LinearLayout timeBarLayout, LinearLayout rightControlsLayout, TextView durationText, LinearLayout settingsPanel, ImageButton playPauseButton, TextView titleText, SeekBar volumeSeek, ImageButton closeButton, Button speedButton, TextView positionText, TextView counterText, ImageButton lockButton, Button resizeButton, PlayerView playerView, ImageButton rewindButton, SeekBar brightnessSeek) {
      this.root = root;
      this.settingsButton = settingsButton;
      this.forwardButton = forwardButton;
      this.lockedText = lockedText;
      this.controlsFrame = controlsFrame;
      this.progressSeek = progressSeek;
      this.bufferingBar = bufferingBar;
      this.topLayout = topLayout;
      this.bottomLayout = bottomLayout;
      this.unlockButton = unlockButton;
      this.errorText = errorText;
      this.subtitleButton = subtitleButton;
      this.timeBarLayout = timeBarLayout;
      this.rightControlsLayout = rightControlsLayout;
      this.durationText = durationText;
      this.settingsPanel = settingsPanel;
      this.playPauseButton = playPauseButton;
      this.titleText = titleText;
      this.volumeSeek = volumeSeek;
      this.closeButton = closeButton;
      this.speedButton = speedButton;
      this.positionText = positionText;
      this.counterText = counterText;
      this.lockButton = lockButton;
      this.resizeButton = resizeButton;
      this.playerView = playerView;
      this.rewindButton = rewindButton;
      this.brightnessSeek = brightnessSeek;
      // The generic findViewById result is cast to ViewGroup on assignment, so a non-ViewGroup
      // view under that ID would throw ClassCastException. On the inflate path, a LinearLayout
      // with this ID is known to exist beneath root; a direct caller whose root lacks the ID gets
      // null.
      this.settingsList = root.findViewById(R.id.ajustes_lista);
   }

   /**
    * Inflates a fresh view tree on each call, so every binding refers to its own views and two
    * calls give two independent sets of controls.
    */
   public static PlayerControlsBinding inflate(LayoutInflater inflater) {
      // With a null parent and attachToRoot false, inflate returns the layout's root view
      // unattached, and its layout_ attributes are ignored because no parent exists to build
      // layout params from.
      View root = inflater.inflate(R.layout.player_controles, null, false);
      // id always holds the ID being looked up, so the exception names the view that was missing.
      // If the settings and forward buttons are found but the locked text is not, id is 2131361895
      // at the throw.
      int id = R.id.ajustes_botao;
      // Lookups are nested so that each runs only after all earlier ones have succeeded; the first
      // absent ID ends the chain and later IDs are never queried.
      ImageButton settingsButton = (ImageButton) ViewBindings.findChildViewById(root, R.id.ajustes_botao);
      if (settingsButton != null) {
         id = R.id.avancar_botao;
         // Each cast throws ClassCastException, not the missing-view exception, if the element
         // under that ID has an incompatible class; TextView casts also accept subclasses such as
         // Button.
         ImageButton forwardButton = (ImageButton) ViewBindings.findChildViewById(root, R.id.avancar_botao);
         if (forwardButton != null) {
            id = R.id.bloqueado_texto;
            TextView lockedText = (TextView) ViewBindings.findChildViewById(root, R.id.bloqueado_texto);
            if (lockedText != null) {
               // For example, if the first three views exist but R.id.controles does not, the
               // chain exits after the lockedText check and the message names controles.
               id = R.id.controles;
               FrameLayout controlsFrame = (FrameLayout) ViewBindings.findChildViewById(root, R.id.controles);
               if (controlsFrame != null) {
                  id = R.id.posicao_seek;
                  SeekBar progressSeek = (SeekBar) ViewBindings.findChildViewById(root, R.id.posicao_seek);
                  if (progressSeek != null) {
                     id = R.id.progress;
                     // R.id.progress is also looked up by the other two bindings, but
                     // findChildViewById searches only under this root, so here it resolves to
                     // this layout's ProgressBar.
                     ProgressBar bufferingBar = (ProgressBar) ViewBindings.findChildViewById(root, R.id.progress);
                     if (bufferingBar != null) {
                        id = R.id.controles_centro;
                        // The center buttons layout must be present but is not stored; it serves
                        // only as a presence check, so removing it from the layout makes inflate
                        // throw.
                        LinearLayout centerButtonsLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.controles_centro);
                        if (centerButtonsLayout != null) {
                           id = R.id.barra_topo;
                           LinearLayout topLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.barra_topo);
                           if (topLayout != null) {
                              id = R.id.barra_base;
                              LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.barra_base);
                              if (bottomLayout != null) {
                                 id = R.id.ajustes_lista;
                                 // Because the constructor repeats this lookup, passing this check
                                 // guarantees that settingsList is non-null for bindings built by
                                 // inflate.
                                 LinearLayout settingsListLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.ajustes_lista);
                                 if (settingsListLayout != null) {
                                    id = R.id.desbloquear_botao;
                                    ImageButton unlockButton = (ImageButton) ViewBindings.findChildViewById(root, R.id.desbloquear_botao);
                                    if (unlockButton != null) {
                                       id = R.id.erro_texto;
                                       TextView errorText = (TextView) ViewBindings.findChildViewById(root, R.id.erro_texto);
                                       if (errorText != null) {
                                          id = R.id.legendas_botao;
                                          ImageButton subtitleButton = (ImageButton) ViewBindings.findChildViewById(root, R.id.legendas_botao);
                                          if (subtitleButton != null) {
                                             id = R.id.barra_tempo;
                                             LinearLayout timeBarLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.barra_tempo);
                                             if (timeBarLayout != null) {
                                                id = R.id.controles_direita;
                                                LinearLayout rightControlsLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.controles_direita);
                                                if (rightControlsLayout != null) {
                                                   id = R.id.canal_nome;
                                                   TextView durationText = (TextView) ViewBindings.findChildViewById(root, R.id.canal_nome);
                                                   if (durationText != null) {
                                                      id = R.id.painel_ajustes;
                                                      LinearLayout settingsPanel = (LinearLayout) ViewBindings.findChildViewById(root, R.id.painel_ajustes);
                                                      if (settingsPanel != null) {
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
                                                                  ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(root, R.id.fechar_botao);
                                                                  if (closeButton != null) {
                                                                     id = R.id.velocidade_botao;
                                                                     // The speed and resize controls are plain Buttons,
                                                                     // unlike the other controls, which are ImageButtons.
                                                                     // Changing either element in the layout means
                                                                     // changing the field type here and in the
                                                                     // constructor.
                                                                     Button speedButton = (Button) ViewBindings.findChildViewById(root, R.id.velocidade_botao);
                                                                     if (speedButton != null) {
                                                                        id = R.id.posicao_texto;
                                                                        TextView positionText = (TextView) ViewBindings.findChildViewById(root, R.id.posicao_texto);
                                                                        if (positionText != null) {
                                                                           id = R.id.contador_texto;
                                                                           TextView counterText = (TextView) ViewBindings.findChildViewById(root, R.id.contador_texto);
                                                                           if (counterText != null) {
                                                                              id = R.id.bloquear_botao;
                                                                              ImageButton lockButton = (ImageButton) ViewBindings.findChildViewById(root, R.id.bloquear_botao);
                                                                              if (lockButton != null) {
                                                                                 id = R.id.tamanho_botao;
                                                                                 Button resizeButton = (Button) ViewBindings.findChildViewById(root, R.id.tamanho_botao);
                                                                                 if (resizeButton != null) {
                                                                                    id = R.id.player_view;
                                                                                    // PlayerView comes from the media3 UI library, so
                                                                                    // the layout must declare that class or a subclass
                                                                                    // of it for this cast to succeed.
                                                                                    PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(root, R.id.player_view);
                                                                                    if (playerView != null) {
                                                                                       id = R.id.voltar_botao;
                                                                                       ImageButton rewindButton = (ImageButton) ViewBindings.findChildViewById(root, R.id.voltar_botao);
                                                                                       if (rewindButton != null) {
                                                                                          id = R.id.brilho_seek;
                                                                                          // This is the last lookup; control reaches the
                                                                                          // constructor only once it too returns non-null.
                                                                                          SeekBar brightnessSeek = (SeekBar) ViewBindings.findChildViewById(root, R.id.brilho_seek);
                                                                                          if (brightnessSeek != null) {
                                                                                             // The root is cast to ConstraintLayout only after
                                                                                             // every lookup has passed, so a layout whose top
                                                                                             // element is another class fails here with
                                                                                             // ClassCastException rather than the missing-view
                                                                                             // message. The constructor then runs its own
                                                                                             // settings-list lookup.
                                                                                             return new PlayerControlsBinding((ConstraintLayout) root, settingsButton, forwardButton, lockedText, controlsFrame, progressSeek, bufferingBar, topLayout, bottomLayout, unlockButton, errorText, subtitleButton, timeBarLayout, rightControlsLayout, durationText, settingsPanel, playPauseButton, titleText, volumeSeek, closeButton, speedButton, positionText, counterText, lockButton, resizeButton, playerView, rewindButton, brightnessSeek);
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

      // Reached from whichever null check failed first. getResourceName maps the stored integer to
      // the full package:id/entry name, so the message identifies the element.
      String missingId = root.getResources().getResourceName(id);
      // Throwing here means inflate never returns a binding with a null view field; the inflated
      // tree is not handed back to the caller.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
