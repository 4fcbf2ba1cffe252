/*
 * Holds direct references to the child views of an already-inflated panel so callers can reach
 * them without repeated ID lookups. The static bind method walks a fixed chain of ID lookups under
 * the given root, stops at the first view that is absent, and either builds the binding from the
 * found views or throws an exception naming the missing ID. The constructor only copies its
 * arguments into public final fields, so every reference is fixed once bind returns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import net.jalralia.player.R;

/**
 * Instances only hold references and never change after construction; bind passes only non-null
 * views, but the public constructor itself checks nothing.
 */
public final class ActionPanelBinding {
   /**
    * Each field receives the view found by one lookup in bind, paired by argument position in the
    * constructor call, so reordering parameters without reordering that call would silently swap
    * views of the same type.
    */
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
    * Performs no null or type checks, so a direct caller gets exactly the references it passes,
    * nulls included.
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
    * Expects a view that already contains the panel's children and inflates nothing itself. Each
    * lookup is nested inside the previous one's null check, so lookups run strictly in order, the
    * first absent ID ends the search, and later IDs are never queried.
    */
   public static ActionPanelBinding bind(View view) {
      // id is reassigned before each lookup so that, when a check fails, it still holds the ID
      // that failed; for example, if the back button is found but R.id.inicio_ao_vivo is not, id
      // equals R.id.inicio_ao_vivo at the throw.
      int id = R.id.inicio_sair;
      // Each cast throws ClassCastException if the view under that ID has an incompatible class,
      // so a change of element type in the layout fails here rather than with the missing-view
      // message.
      Button backButton = (Button) ViewBindings.findChildViewById(view, R.id.inicio_sair);
      if (backButton != null) {
         id = R.id.inicio_ao_vivo;
         LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.inicio_ao_vivo);
         if (headerLayout != null) {
            id = R.id.inicio_filmes;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.inicio_filmes);
            if (contentLayout != null) {
               id = R.id.inicio_listas;
               Button saveButton = (Button) ViewBindings.findChildViewById(view, R.id.inicio_listas);
               if (saveButton != null) {
                  id = R.id.inicio_cartaz_titulo;
                  TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.inicio_cartaz_titulo);
                  if (titleText != null) {
                     id = R.id.inicio_cartaz_texto;
                     TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, R.id.inicio_cartaz_texto);
                     if (subtitleText != null) {
                        id = R.id.inicio_banner_imagem;
                        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, R.id.inicio_banner_imagem);
                        if (iconImage != null) {
                           id = R.id.inicio_cartaz;
                           LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.inicio_cartaz);
                           if (footerLayout != null) {
                              id = R.id.inicio_banner;
                              FrameLayout containerFrame = (FrameLayout) ViewBindings.findChildViewById(view, R.id.inicio_banner);
                              if (containerFrame != null) {
                                 id = R.id.progress;
                                 ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress);
                                 if (loadingBar != null) {
                                    id = R.id.subtitle_text;
                                    TextView statusText = (TextView) ViewBindings.findChildViewById(view, R.id.subtitle_text);
                                    if (statusText != null) {
                                       id = R.id.inicio_trocar_lista;
                                       LinearLayout actionsLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.inicio_trocar_lista);
                                       if (actionsLayout != null) {
                                          id = R.id.inicio_series;
                                          LinearLayout detailsLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.inicio_series);
                                          if (detailsLayout != null) {
                                             id = R.id.inicio_retry;
                                             Button retryButton = (Button) ViewBindings.findChildViewById(view, R.id.inicio_retry);
                                             if (retryButton != null) {
                                                id = R.id.inicio_codigo_rotulo;
                                                // This TextView must be present but is not passed to
                                                // the constructor, so a missing
                                                // R.id.inicio_codigo_rotulo still makes bind throw
                                                // even though no field holds it.
                                                TextView timestampText = (TextView) ViewBindings.findChildViewById(view, R.id.inicio_codigo_rotulo);
                                                if (timestampText != null) {
                                                   id = R.id.inicio_mensagem;
                                                   TextView messageText = (TextView) ViewBindings.findChildViewById(view, R.id.inicio_mensagem);
                                                   if (messageText != null) {
                                                      id = R.id.inicio_faixas;
                                                      LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.inicio_faixas);
                                                      if (bottomLayout != null) {
                                                         id = R.id.inicio_ajustes;
                                                         Button shareButton = (Button) ViewBindings.findChildViewById(view, R.id.inicio_ajustes);
                                                         if (shareButton != null) {
                                                            id = R.id.inicio_lista_atual;
                                                            TextView countText = (TextView) ViewBindings.findChildViewById(view, R.id.inicio_lista_atual);
                                                            if (countText != null) {
                                                               // The root view must be a FrameLayout
                                                               FrameLayout rootLayout = (FrameLayout) view;
                                                               // Control reaches this line only when every lookup
                                                               // above returned non-null, so a binding built by
                                                               // bind never holds a null field.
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

      // Reached by falling out of whichever null check failed. getResourceName turns the integer
      // into the full resource name in package:id/entry form, so the message ends with something
      // like id/inicio_filmes rather than a bare number.
      String missingId = view.getResources().getResourceName(id);
      // A NullPointerException is thrown instead of returning null, so callers never receive a
      // partially bound panel.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
