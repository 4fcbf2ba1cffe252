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
      this.settingsList = rootLayout.findViewById(2131361961);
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
      View root = inflater.inflate(2131558488, null, false);
      // id always holds the ID being looked up, so the exception names the view that was missing.
      // If the previous and next buttons are found but the position text is not, id is 2131361895
      // at the throw.
      int id = 2131361870;
      // ImageButton extends ImageView, not Button, so a Button placed at one of these IDs in the
      // layout fails the cast with ClassCastException.
      ImageButton previousButton = (ImageButton) ViewBindings.findChildViewById(root, 2131361870);
      if (previousButton != null) {
         id = 2131361891;
         ImageButton nextButton = (ImageButton) ViewBindings.findChildViewById(root, 2131361891);
         if (nextButton != null) {
            id = 2131361895;
            TextView positionText = (TextView) ViewBindings.findChildViewById(root, 2131361895);
            if (positionText != null) {
               id = 2131361897;
               FrameLayout artworkFrame = (FrameLayout) ViewBindings.findChildViewById(root, 2131361897);
               if (artworkFrame != null) {
                  id = 2131361912;
                  // SeekBar is a ProgressBar subclass but not the other way round, so a plain
                  // ProgressBar at any of the SeekBar IDs fails the cast.
                  SeekBar progressSeek = (SeekBar) ViewBindings.findChildViewById(root, 2131361912);
                  if (progressSeek != null) {
                     id = 2131361926;
                     ProgressBar bufferingBar = (ProgressBar) ViewBindings.findChildViewById(root, 2131361926);
                     if (bufferingBar != null) {
                        id = 2131361932;
                        LinearLayout overlayLayout = (LinearLayout) ViewBindings.findChildViewById(root, 2131361932);
                        if (overlayLayout != null) {
                           id = 2131361946;
                           LinearLayout topLayout = (LinearLayout) ViewBindings.findChildViewById(root, 2131361946);
                           if (topLayout != null) {
                              id = 2131361948;
                              LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(root, 2131361948);
                              if (bottomLayout != null) {
                                 id = 2131361961;
                                 LinearLayout playbackLayout = (LinearLayout) ViewBindings.findChildViewById(root, 2131361961);
                                 if (playbackLayout != null) {
                                    id = 2131361977;
                                    ImageButton rewindButton = (ImageButton) ViewBindings.findChildViewById(root, 2131361977);
                                    if (rewindButton != null) {
                                       id = 2131362010;
                                       TextView durationText = (TextView) ViewBindings.findChildViewById(root, 2131362010);
                                       if (durationText != null) {
                                          id = 2131362069;
                                          ImageButton forwardButton = (ImageButton) ViewBindings.findChildViewById(root, 2131362069);
                                          if (forwardButton != null) {
                                             id = 2131362116;
                                             LinearLayout leftControlsLayout = (LinearLayout) ViewBindings.findChildViewById(root, 2131362116);
                                             if (leftControlsLayout != null) {
                                                id = 2131362120;
                                                LinearLayout rightControlsLayout = (LinearLayout) ViewBindings.findChildViewById(root, 2131362120);
                                                if (rightControlsLayout != null) {
                                                   id = 2131362141;
                                                   TextView elapsedText = (TextView) ViewBindings.findChildViewById(root, 2131362141);
                                                   if (elapsedText != null) {
                                                      id = 2131362162;
                                                      LinearLayout controlsLayout = (LinearLayout) ViewBindings.findChildViewById(root, 2131362162);
                                                      if (controlsLayout != null) {
                                                         id = 2131362171;
                                                         ImageButton playPauseButton = (ImageButton) ViewBindings.findChildViewById(root, 2131362171);
                                                         if (playPauseButton != null) {
                                                            id = 2131362174;
                                                            TextView titleText = (TextView) ViewBindings.findChildViewById(root, 2131362174);
                                                            if (titleText != null) {
                                                               id = 2131362189;
                                                               SeekBar volumeSeek = (SeekBar) ViewBindings.findChildViewById(root, 2131362189);
                                                               if (volumeSeek != null) {
                                                                  id = 2131362213;
                                                                  ImageButton muteButton = (ImageButton) ViewBindings.findChildViewById(root, 2131362213);
                                                                  if (muteButton != null) {
                                                                     id = 2131362292;
                                                                     // The cast and settings controls are plain Buttons,
                                                                     // unlike the other controls, which are ImageButtons.
                                                                     // Changing either element in the layout means
                                                                     // changing the field type here and in the
                                                                     // constructor.
                                                                     Button castButton = (Button) ViewBindings.findChildViewById(root, 2131362292);
                                                                     if (castButton != null) {
                                                                        id = 2131362295;
                                                                        TextView subtitleText = (TextView) ViewBindings.findChildViewById(root, 2131362295);
                                                                        if (subtitleText != null) {
                                                                           id = 2131362296;
                                                                           TextView liveText = (TextView) ViewBindings.findChildViewById(root, 2131362296);
                                                                           if (liveText != null) {
                                                                              id = 2131362319;
                                                                              ImageButton shuffleButton = (ImageButton) ViewBindings.findChildViewById(root, 2131362319);
                                                                              if (shuffleButton != null) {
                                                                                 id = 2131362331;
                                                                                 Button settingsButton = (Button) ViewBindings.findChildViewById(root, 2131362331);
                                                                                 if (settingsButton != null) {
                                                                                    id = 2131362336;
                                                                                    // Only the view is bound; no player is attached to
                                                                                    // it here, so the caller has to set one before
                                                                                    // anything plays.
                                                                                    PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(root, 2131362336);
                                                                                    if (playerView != null) {
                                                                                       id = 2131362348;
                                                                                       ImageButton repeatButton = (ImageButton) ViewBindings.findChildViewById(root, 2131362348);
                                                                                       if (repeatButton != null) {
                                                                                          id = 2131362349;
                                                                                          SeekBar speedSeek = (SeekBar) ViewBindings.findChildViewById(root, 2131362349);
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
