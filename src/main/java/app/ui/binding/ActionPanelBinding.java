package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

/**
 * Holds direct references to the required child views of a panel that already exists, so callers
 * skip repeated ID lookups. Every field is assigned once in the constructor and never changes.
 */
public final class ActionPanelBinding {
   public final Button backButton;
   public final LinearLayout headerLayout;
   public final LinearLayout contentLayout;
   public final Button saveButton;
   public final TextView titleText;
   public final TextView subtitleText;
   public final ImageView iconImage;
   public final LinearLayout footerLayout;
   public final FrameLayout containerFrame;
   public final ProgressBar loadingBar;
   public final TextView statusText;
   public final LinearLayout actionsLayout;
   public final LinearLayout detailsLayout;
   public final Button retryButton;
   public final TextView messageText;
   public final LinearLayout bottomLayout;
   public final Button shareButton;
   public final TextView countText;

   /**
    * Stores the given references as they are, with no null or type checks; only bind guarantees
    * that none of them is null. Several parameters share a type, so swapping two arguments still
    * compiles and silently binds the wrong view.
    */
   public ActionPanelBinding(Button backButton, LinearLayout headerLayout, LinearLayout contentLayout, Button saveButton, TextView titleText, TextView subtitleText, ImageView iconImage, LinearLayout footerLayout, FrameLayout containerFrame, ProgressBar loadingBar, TextView statusText, LinearLayout actionsLayout, LinearLayout detailsLayout, Button retryButton, TextView messageText, LinearLayout bottomLayout, Button shareButton, TextView countText) {
      this.backButton = backButton;
      this.headerLayout = headerLayout;
      this.contentLayout = contentLayout;
      this.saveButton = saveButton;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.iconImage = iconImage;
      this.footerLayout = footerLayout;
      this.containerFrame = containerFrame;
      this.loadingBar = loadingBar;
      this.statusText = statusText;
      this.actionsLayout = actionsLayout;
      this.detailsLayout = detailsLayout;
      this.retryButton = retryButton;
      this.messageText = messageText;
      this.bottomLayout = bottomLayout;
      this.shareButton = shareButton;
      this.countText = countText;
   }

   /**
    * Binds to a view the caller already has instead of inflating one, so the caller keeps
    * ownership of the hierarchy and its parent. Never returns null: either every required child is
    * found or an exception is thrown.
    */
   public static ActionPanelBinding bind(View view) {
      // id always holds the ID of the lookup in progress, so after the first miss the throw below
      // names exactly that view. If the back button is found but the header is not, id is
      // 2131361881 when the checks fall through.
      int id = 2131361869;
      // A null result counts as missing and ends the search. Only the first missing view in this
      // order is reported, even if later ones are missing too. A view of another class at this ID
      // fails the cast with ClassCastException instead.
      Button backButton = (Button) ViewBindings.findChildViewById(view, 2131361869);
      if (backButton != null) {
         id = 2131361881;
         LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131361881);
         if (headerLayout != null) {
            id = 2131361885;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131361885);
            if (contentLayout != null) {
               id = 2131361886;
               Button saveButton = (Button) ViewBindings.findChildViewById(view, 2131361886);
               if (saveButton != null) {
                  id = 2131361893;
                  TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131361893);
                  if (titleText != null) {
                     id = 2131361894;
                     TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, 2131361894);
                     if (subtitleText != null) {
                        id = 2131361896;
                        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, 2131361896);
                        if (iconImage != null) {
                           id = 2131361918;
                           LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131361918);
                           if (footerLayout != null) {
                              id = 2131361919;
                              FrameLayout containerFrame = (FrameLayout) ViewBindings.findChildViewById(view, 2131361919);
                              if (containerFrame != null) {
                                 id = 2131361926;
                                 ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131361926);
                                 if (loadingBar != null) {
                                    id = 2131361942;
                                    TextView statusText = (TextView) ViewBindings.findChildViewById(view, 2131361942);
                                    if (statusText != null) {
                                       id = 2131362066;
                                       LinearLayout actionsLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362066);
                                       if (actionsLayout != null) {
                                          id = 2131362071;
                                          LinearLayout detailsLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362071);
                                          if (detailsLayout != null) {
                                             id = 2131362121;
                                             Button retryButton = (Button) ViewBindings.findChildViewById(view, 2131362121);
                                             if (retryButton != null) {
                                                id = 2131362125;
                                                TextView timestampText = (TextView) ViewBindings.findChildViewById(view, 2131362125);
                                                if (timestampText != null) {
                                                   id = 2131362143;
                                                   TextView messageText = (TextView) ViewBindings.findChildViewById(view, 2131362143);
                                                   if (messageText != null) {
                                                      id = 2131362240;
                                                      LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362240);
                                                      if (bottomLayout != null) {
                                                         id = 2131362321;
                                                         Button shareButton = (Button) ViewBindings.findChildViewById(view, 2131362321);
                                                         if (shareButton != null) {
                                                            id = 2131362327;
                                                            TextView countText = (TextView) ViewBindings.findChildViewById(view, 2131362327);
                                                            if (countText != null) {
                                                               // The root view must be a FrameLayout
                                                               FrameLayout rootLayout = (FrameLayout) view;
                                                               return new ActionPanelBinding(backButton, headerLayout, contentLayout, saveButton, titleText, subtitleText, iconImage, footerLayout, containerFrame, loadingBar, statusText, actionsLayout, detailsLayout, retryButton, messageText, bottomLayout, shareButton, countText);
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

      // getResourceName turns the int ID back into its resource name for the message. For an ID
      // these resources do not know, it throws Resources.NotFoundException instead of reaching the
      // throw below.
      String missingId = view.getResources().getResourceName(id);
      // An unchecked exception, so a layout that loses a required view fails here at bind time
      // rather than later at first use.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
