package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

/**
 * Typed handles to the views of one inflated layout. Every field is non-null when built by
 * inflatePageLayout, because that factory refuses to construct the binding while any lookup
 * misses.
 */
public final class PageLayoutBinding {
   public final LinearLayout actionsLayout;
   public final TextView bodyText;
   public final LinearLayout buttonsLayout;
   public final TextView captionText;
   public final LinearLayout contentLayout;
   public final TextView dateText;
   public final View divider;
   public final LinearLayout footerLayout;
   public final TextView footerText;
   public final LinearLayout headerLayout;
   public final TextView labelText;
   public final TextView noteText;
   public final TextView priceText;
   public final ProgressBar progressBar;
   public final FrameLayout rootView;
   public final ScrollView scrollView;
   public final TextView subtitleText;
   public final TextView statusText;
   public final TextView titleText;
   public final TextView detailText;

   /**
    * Stores the references as given, with no null checks. Only inflatePageLayout guarantees
    * presence, so direct callers must supply every view.
    */
   public PageLayoutBinding(final FrameLayout rootView, final ProgressBar progressBar, final LinearLayout contentLayout, final LinearLayout headerLayout, final LinearLayout footerLayout, final LinearLayout actionsLayout, final LinearLayout buttonsLayout, final TextView titleText, final TextView subtitleText, final TextView captionText, final ScrollView scrollView, final TextView bodyText, final TextView priceText, final TextView dateText, final TextView statusText, final TextView detailText, final TextView noteText, final TextView labelText, final View divider, final TextView footerText) {
      this.rootView = rootView;
      this.progressBar = progressBar;
      this.contentLayout = contentLayout;
      this.headerLayout = headerLayout;
      this.footerLayout = footerLayout;
      this.actionsLayout = actionsLayout;
      this.buttonsLayout = buttonsLayout;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.captionText = captionText;
      this.scrollView = scrollView;
      this.bodyText = bodyText;
      this.priceText = priceText;
      this.dateText = dateText;
      this.statusText = statusText;
      this.detailText = detailText;
      this.noteText = noteText;
      this.labelText = labelText;
      this.divider = divider;
      this.footerText = footerText;
   }

   /**
    * Inflates detached (null parent, attachToRoot false). The caller must add rootView to a
    * parent, and the root's XML layout params are not applied until then.
    */
   public static PageLayoutBinding inflatePageLayout(final LayoutInflater layoutInflater) {
      final View inflate = layoutInflater.inflate(2131558478, null, false);
      // id always holds the resource being looked up. When a check fails, the exception below
      // names the first missing view.
      int id = 2131361926;
      // Lookups run in a fixed order and stop at the first null. A new required view needs a
      // nested check here and a constructor argument in the matching position.
      final ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(inflate, 2131361926);
      if (progressBar != null) {
         id = 2131361949;
         final LinearLayout contentLayout = (LinearLayout)ViewBindings.findChildViewById(inflate, 2131361949);
         if (contentLayout != null) {
            id = 2131361957;
            final LinearLayout headerLayout = (LinearLayout)ViewBindings.findChildViewById(inflate, 2131361957);
            if (headerLayout != null) {
               id = 2131362130;
               final LinearLayout footerLayout = (LinearLayout)ViewBindings.findChildViewById(inflate, 2131362130);
               if (footerLayout != null) {
                  id = 2131362158;
                  final LinearLayout actionsLayout = (LinearLayout)ViewBindings.findChildViewById(inflate, 2131362158);
                  if (actionsLayout != null) {
                     id = 2131362161;
                     final LinearLayout buttonsLayout = (LinearLayout)ViewBindings.findChildViewById(inflate, 2131362161);
                     if (buttonsLayout != null) {
                        id = 2131362163;
                        final TextView titleText = (TextView)ViewBindings.findChildViewById(inflate, 2131362163);
                        if (titleText != null) {
                           id = 2131362164;
                           final TextView subtitleText = (TextView)ViewBindings.findChildViewById(inflate, 2131362164);
                           if (subtitleText != null) {
                              id = 2131362202;
                              final TextView captionText = (TextView)ViewBindings.findChildViewById(inflate, 2131362202);
                              if (captionText != null) {
                                 id = 2131362203;
                                 final ScrollView scrollView = (ScrollView)ViewBindings.findChildViewById(inflate, 2131362203);
                                 if (scrollView != null) {
                                    id = 2131362230;
                                    final TextView bodyText = (TextView)ViewBindings.findChildViewById(inflate, 2131362230);
                                    if (bodyText != null) {
                                       id = 2131362231;
                                       final TextView priceText = (TextView)ViewBindings.findChildViewById(inflate, 2131362231);
                                       if (priceText != null) {
                                          id = 2131362232;
                                          final TextView dateText = (TextView)ViewBindings.findChildViewById(inflate, 2131362232);
                                          if (dateText != null) {
                                             id = 2131362233;
                                             final TextView statusText = (TextView)ViewBindings.findChildViewById(inflate, 2131362233);
                                             if (statusText != null) {
                                                id = 2131362234;
                                                final TextView detailText = (TextView)ViewBindings.findChildViewById(inflate, 2131362234);
                                                if (detailText != null) {
                                                   id = 2131362235;
                                                   final TextView noteText = (TextView)ViewBindings.findChildViewById(inflate, 2131362235);
                                                   if (noteText != null) {
                                                      id = 2131362332;
                                                      final TextView labelText = (TextView)ViewBindings.findChildViewById(inflate, 2131362332);
                                                      if (labelText != null) {
                                                         id = 2131362335;
                                                         // divider is kept as a plain View, so its layout
                                                         // element may be any view type.
                                                         final View divider = ViewBindings.findChildViewById(inflate, 2131362335);
                                                         if (divider != null) {
                                                            id = 2131362347;
                                                            final TextView footerText = (TextView)ViewBindings.findChildViewById(inflate, 2131362347);
                                                            if (footerText != null) {
                                                               // The root is cast to FrameLayout. A different root
                                                               // element type, or a child of an unexpected type,
                                                               // throws ClassCastException instead of the
                                                               // missing-view error.
                                                               return new PageLayoutBinding((FrameLayout)inflate, progressBar, contentLayout, headerLayout, footerLayout, actionsLayout, buttonsLayout, titleText, subtitleText, captionText, scrollView, bodyText, priceText, dateText, statusText, detailText, noteText, labelText, divider, footerText);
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
      // package:type/name string and throws Resources.NotFoundException if id is not a known
      // resource.
      throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
   }
}
