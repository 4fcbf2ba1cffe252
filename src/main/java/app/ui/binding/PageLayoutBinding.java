/*
 * Gives typed access to the views of the ajustes layout, whose root is a FrameLayout.
 * inflatePageLayout inflates it without a parent and looks up nineteen child views in a fixed
 * order, each guarded by a null check. It builds the binding only when every one is found. The
 * first missing view stops the chain, and its id, kept in a local, becomes the resource name in a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import net.jalralia.player.R;

public final class PageLayoutBinding {
   /**
    * Field names do not follow the ids they are read from (headerLayout comes from ajustes_opcoes,
    * footerLayout from ajustes_painel). To know which view a field holds, read its lookup in
    * inflatePageLayout.
    */
   public final LinearLayout actionsLayout;
   public final TextView bodyText;
   public final LinearLayout buttonsLayout;
   public final TextView captionText;
   public final LinearLayout contentLayout;
   public final TextView dateText;
   /**
    * Typed as plain View, so whatever class the layout declares for ajustes_divisor is accepted.
    */
   public final View divider;
   public final LinearLayout footerLayout;
   public final TextView footerText;
   public final LinearLayout headerLayout;
   public final TextView labelText;
   public final TextView noteText;
   public final TextView priceText;
   public final ProgressBar progressBar;
   /**
    * The inflated layout itself, not a child found by id.
    */
   public final FrameLayout rootView;
   public final ScrollView scrollView;
   public final TextView subtitleText;
   public final TextView statusText;
   public final TextView titleText;
   public final TextView detailText;

   /**
    * Parameters come in the lookup order of inflatePageLayout, root first, which is not the field
    * declaration order. Eleven are TextViews and five are LinearLayouts, so two swapped arguments
    * compile and quietly cross those views; nothing is null-checked here.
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
    * Each required view adds one nesting level and one constructor argument in the matching
    * position. Adding a view means changing both, while the single throw at the end covers every
    * level.
    */
   public static PageLayoutBinding inflatePageLayout(final LayoutInflater layoutInflater) {
      // Inflated with no parent and not attached, so the caller adds rootView to the window; root
      // layout params are not resolved here.
      final View inflate = layoutInflater.inflate(R.layout.ajustes, null, false);
      // id always holds the view being searched for, so a null result leaves it naming that view.
      // For example, if progress and ajustes_secoes exist but ajustes_opcoes does not, the chain
      // stops there and the message names ajustes_opcoes. Later views are never looked up, so when
      // several are missing only the earliest is reported.
      int id = R.id.progress;
      // R.id.progress is read as progressBar in each of the four binding classes.
      final ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(inflate, R.id.progress);
      if (progressBar != null) {
         id = R.id.ajustes_secoes;
         final LinearLayout contentLayout = (LinearLayout)ViewBindings.findChildViewById(inflate, R.id.ajustes_secoes);
         if (contentLayout != null) {
            id = R.id.ajustes_opcoes;
            final LinearLayout headerLayout = (LinearLayout)ViewBindings.findChildViewById(inflate, R.id.ajustes_opcoes);
            if (headerLayout != null) {
               id = R.id.ajustes_painel;
               final LinearLayout footerLayout = (LinearLayout)ViewBindings.findChildViewById(inflate, R.id.ajustes_painel);
               if (footerLayout != null) {
                  id = R.id.ajustes_escolhas;
                  final LinearLayout actionsLayout = (LinearLayout)ViewBindings.findChildViewById(inflate, R.id.ajustes_escolhas);
                  if (actionsLayout != null) {
                     id = R.id.ajustes_botoes;
                     final LinearLayout buttonsLayout = (LinearLayout)ViewBindings.findChildViewById(inflate, R.id.ajustes_botoes);
                     if (buttonsLayout != null) {
                        id = R.id.ajustes_painel_titulo;
                        final TextView titleText = (TextView)ViewBindings.findChildViewById(inflate, R.id.ajustes_painel_titulo);
                        if (titleText != null) {
                           id = R.id.ajustes_painel_texto;
                           final TextView subtitleText = (TextView)ViewBindings.findChildViewById(inflate, R.id.ajustes_painel_texto);
                           if (subtitleText != null) {
                              id = R.id.ajustes_fechar;
                              final TextView captionText = (TextView)ViewBindings.findChildViewById(inflate, R.id.ajustes_fechar);
                              if (captionText != null) {
                                 id = R.id.ajustes_rolagem;
                                 // A ScrollView nested inside the FrameLayout root, separate from
                                 // rootView.
                                 final ScrollView scrollView = (ScrollView)ViewBindings.findChildViewById(inflate, R.id.ajustes_rolagem);
                                 if (scrollView != null) {
                                    id = R.id.ajustes_secao_titulo;
                                    final TextView bodyText = (TextView)ViewBindings.findChildViewById(inflate, R.id.ajustes_secao_titulo);
                                    if (bodyText != null) {
                                       id = R.id.ajustes_codigo;
                                       final TextView priceText = (TextView)ViewBindings.findChildViewById(inflate, R.id.ajustes_codigo);
                                       if (priceText != null) {
                                          id = R.id.ajustes_licenca;
                                          final TextView dateText = (TextView)ViewBindings.findChildViewById(inflate, R.id.ajustes_licenca);
                                          if (dateText != null) {
                                             id = R.id.ajustes_status;
                                             final TextView statusText = (TextView)ViewBindings.findChildViewById(inflate, R.id.ajustes_status);
                                             if (statusText != null) {
                                                id = R.id.ajustes_validade;
                                                final TextView detailText = (TextView)ViewBindings.findChildViewById(inflate, R.id.ajustes_validade);
                                                if (detailText != null) {
                                                   id = R.id.ajustes_atualizacoes;
                                                   final TextView noteText = (TextView)ViewBindings.findChildViewById(inflate, R.id.ajustes_atualizacoes);
                                                   if (noteText != null) {
                                                      id = R.id.ajustes_titulo_tela;
                                                      final TextView labelText = (TextView)ViewBindings.findChildViewById(inflate, R.id.ajustes_titulo_tela);
                                                      if (labelText != null) {
                                                         id = R.id.ajustes_divisor;
                                                         // No cast here, matching the View-typed field.
                                                         final View divider = ViewBindings.findChildViewById(inflate, R.id.ajustes_divisor);
                                                         if (divider != null) {
                                                            id = R.id.voltar_texto;
                                                            final TextView footerText = (TextView)ViewBindings.findChildViewById(inflate, R.id.voltar_texto);
                                                            if (footerText != null) {
                                                               // The root is cast to FrameLayout; another root type
                                                               // fails with ClassCastException, not with the
                                                               // NullPointerException below.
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
      // Reached only through a null lookup; getResourceName throws Resources.NotFoundException for
      // an id without a name.
      throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
   }
}
