package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the required views of the dialog form layout. The root is kept as rootLayout because
 * inflate returns it detached and the caller has to attach or show it.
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

   /**
    * Inflates with no parent and attachToRoot false, so the root comes back detached and its own
    * layout_* attributes are not applied until the caller adds it to a parent. Never returns null.
    */
   public static DialogFormBinding inflate(LayoutInflater inflater) {
      View root = inflater.inflate(2131558487, null, false);
      // Tracks the ID being looked up, so the exception names the first missing view. If the
      // cancel button and progress bar are found but the title is not, id is 2131361943 at the
      // throw.
      int id = 2131361924;
      Button cancelButton = (Button) ViewBindings.findChildViewById(root, 2131361924);
      if (cancelButton != null) {
         id = 2131361926;
         ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, 2131361926);
         if (progressBar != null) {
            id = 2131361943;
            TextView titleText = (TextView) ViewBindings.findChildViewById(root, 2131361943);
            if (titleText != null) {
               id = 2131362193;
               TextView messageText = (TextView) ViewBindings.findChildViewById(root, 2131362193);
               if (messageText != null) {
                  id = 2131362194;
                  Button confirmButton = (Button) ViewBindings.findChildViewById(root, 2131362194);
                  if (confirmButton != null) {
                     id = 2131362207;
                     TextView hintText = (TextView) ViewBindings.findChildViewById(root, 2131362207);
                     if (hintText != null) {
                        id = 2131362209;
                        TextView nameText = (TextView) ViewBindings.findChildViewById(root, 2131362209);
                        if (nameText != null) {
                           id = 2131362210;
                           TextView emailText = (TextView) ViewBindings.findChildViewById(root, 2131362210);
                           if (emailText != null) {
                              id = 2131362212;
                              TextView noteText = (TextView) ViewBindings.findChildViewById(root, 2131362212);
                              if (noteText != null) {
                                 id = 2131362214;
                                 Button clearButton = (Button) ViewBindings.findChildViewById(root, 2131362214);
                                 if (clearButton != null) {
                                    id = 2131362239;
                                    // EditText extends TextView, but a plain TextView at this ID
                                    // would fail this cast with ClassCastException.
                                    EditText nameInput = (EditText) ViewBindings.findChildViewById(root, 2131362239);
                                    if (nameInput != null) {
                                       id = 2131362241;
                                       EditText emailInput = (EditText) ViewBindings.findChildViewById(root, 2131362241);
                                       if (emailInput != null) {
                                          id = 2131362326;
                                          EditText noteInput = (EditText) ViewBindings.findChildViewById(root, 2131362326);
                                          if (noteInput != null) {
                                             // The root cast runs only after every child is found.
                                             // A layout whose root is not a FrameLayout throws
                                             // ClassCastException here rather than the
                                             // missing-view exception.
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

      String missingId = root.getResources().getResourceName(id);
      // Unchecked, so callers get either a complete binding or an exception, never a partly filled
      // one.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
