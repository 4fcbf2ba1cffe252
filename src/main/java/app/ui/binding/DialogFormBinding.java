/*
 * Inflates the form layout and collects references to its buttons, texts, progress bar and input
 * fields in one immutable holder. inflate looks up each required ID in a fixed order under the new
 * root, stops at the first one that is absent, and either returns the binding or throws an
 * exception naming that ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import net.jalralia.player.R;

/**
 * Unlike ActionPanelBinding, which receives an existing view, this binding keeps the inflated root
 * itself as rootLayout.
 */
public final class DialogFormBinding {
   public final FrameLayout rootLayout;
   public final Button cancelButton;
   public final ProgressBar progressBar;
   public final TextView titleText;
   public final TextView messageText;
   public final Button confirmButton;
   public final TextView hintText;
   public final Button clearButton;
   public final EditText nameInput;
   public final EditText emailInput;
   public final EditText noteInput;

   public DialogFormBinding(FrameLayout rootLayout, Button cancelButton, ProgressBar progressBar, TextView titleText, TextView messageText, Button confirmButton, TextView hintText, Button clearButton, EditText nameInput, EditText emailInput, EditText noteInput) {
      this.rootLayout = rootLayout;
      this.cancelButton = cancelButton;
      this.progressBar = progressBar;
      this.titleText = titleText;
      this.messageText = messageText;
      this.confirmButton = confirmButton;
      this.hintText = hintText;
      this.clearButton = clearButton;
      this.nameInput = nameInput;
      this.emailInput = emailInput;
      this.noteInput = noteInput;
   }

   public static DialogFormBinding inflate(LayoutInflater inflater) {
      // Passing a null parent with attachToRoot false returns the layout's own root view,
      // detached, for the caller to add somewhere. Its layout_ attributes are not applied, because
      // there is no parent to build layout params from.
      View root = inflater.inflate(R.layout.nova_lista, null, false);
      // id tracks the ID currently being looked up, so after a failure it still names that ID; for
      // example, it is R.id.confirm_button if the cancel button, progress bar and both texts were
      // found but the confirm button was not.
      int id = R.id.cancel_button;
      Button cancelButton = (Button) ViewBindings.findChildViewById(root, R.id.cancel_button);
      if (cancelButton != null) {
         id = R.id.progress;
         ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, R.id.progress);
         if (progressBar != null) {
            id = R.id.form_title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(root, R.id.form_title);
            if (titleText != null) {
               id = R.id.message_text;
               TextView messageText = (TextView) ViewBindings.findChildViewById(root, R.id.message_text);
               if (messageText != null) {
                  id = R.id.confirm_button;
                  Button confirmButton = (Button) ViewBindings.findChildViewById(root, R.id.confirm_button);
                  if (confirmButton != null) {
                     id = R.id.hint_text;
                     TextView hintText = (TextView) ViewBindings.findChildViewById(root, R.id.hint_text);
                     if (hintText != null) {
                        id = R.id.password_label;
                        // The three label TextViews looked up here and just below must exist but
                        // are not stored, so removing any of them from the layout makes inflate
                        // throw even though no field depends on it.
                        TextView nameText = (TextView) ViewBindings.findChildViewById(root, R.id.password_label);
                        if (nameText != null) {
                           id = R.id.code_label;
                           TextView emailText = (TextView) ViewBindings.findChildViewById(root, R.id.code_label);
                           if (emailText != null) {
                              id = R.id.user_label;
                              TextView noteText = (TextView) ViewBindings.findChildViewById(root, R.id.user_label);
                              if (noteText != null) {
                                 id = R.id.submit_button;
                                 Button clearButton = (Button) ViewBindings.findChildViewById(root, R.id.submit_button);
                                 if (clearButton != null) {
                                    id = R.id.password_input;
                                    EditText nameInput = (EditText) ViewBindings.findChildViewById(root, R.id.password_input);
                                    if (nameInput != null) {
                                       id = R.id.code_input;
                                       EditText emailInput = (EditText) ViewBindings.findChildViewById(root, R.id.code_input);
                                       if (emailInput != null) {
                                          id = R.id.user_input;
                                          EditText noteInput = (EditText) ViewBindings.findChildViewById(root, R.id.user_input);
                                          if (noteInput != null) {
                                             // Casting root to FrameLayout throws
                                             // ClassCastException if the layout's top element is
                                             // another class; this cast runs only after every
                                             // lookup has passed.
                                             return new DialogFormBinding((FrameLayout) root, cancelButton, progressBar, titleText, messageText, confirmButton, hintText, clearButton, nameInput, emailInput, noteInput);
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

      // Reached when any lookup returned null. getResourceName gives the full resource name of the
      // failing ID, so the message is readable rather than a raw integer.
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
