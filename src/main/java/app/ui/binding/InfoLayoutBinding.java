/*
 * Gives typed access to the views of the ativacao layout, which has a ScrollView root.
 * inflateInfoLayout inflates the layout and looks up nine required child views one after another.
 * Only when all nine are found does it pass them to the constructor. The first missing view stops
 * the chain, and its resource name ends up in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import net.jalralia.player.R;

public final class InfoLayoutBinding
{
    public final Button actionButton;
    public final TextView bodyText;
    public final TextView footerText;
    public final ImageView imageView;
    public final TextView priceText;
    public final ProgressBar progressBar;
    public final ScrollView rootView;
    public final TextView statusText;
    public final TextView subtitleText;
    public final TextView titleText;


    public static InfoLayoutBinding inflateInfoLayout(final LayoutInflater layoutInflater) {
        // No parent and attachToRoot false: the caller must attach rootView itself, and the root's
        // layout params are not resolved against any parent here.
        final View inflate = layoutInflater.inflate(R.layout.ativacao, null, false);
        // id is set before each lookup, so when a lookup returns null it still names that view.
        // For example, if title_text and progress are found but subtitle_text is missing, the
        // message names subtitle_text and no later id is tried.
        int id = R.id.title_text;
        final TextView titleText = (TextView)ViewBindings.findChildViewById(inflate, R.id.title_text);
        if (titleText != null) {
            id = R.id.progress;
            final ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(inflate, R.id.progress);
            if (progressBar != null) {
                id = R.id.subtitle_text;
                final TextView subtitleText = (TextView)ViewBindings.findChildViewById(inflate, R.id.subtitle_text);
                if (subtitleText != null) {
                    id = R.id.action_button;
                    final Button actionButton = (Button)ViewBindings.findChildViewById(inflate, R.id.action_button);
                    if (actionButton != null) {
                        id = R.id.image_view;
                        final ImageView imageView = (ImageView)ViewBindings.findChildViewById(inflate, R.id.image_view);
                        if (imageView != null) {
                            id = R.id.body_text;
                            final TextView bodyText = (TextView)ViewBindings.findChildViewById(inflate, R.id.body_text);
                            if (bodyText != null) {
                                id = R.id.footer_text;
                                final TextView footerText = (TextView)ViewBindings.findChildViewById(inflate, R.id.footer_text);
                                if (footerText != null) {
                                    id = R.id.price_text;
                                    final TextView priceText = (TextView)ViewBindings.findChildViewById(inflate, R.id.price_text);
                                    if (priceText != null) {
                                        id = R.id.status_text;
                                        // status_text is also looked up by SearchLayoutBinding,
                                        // which stores it as countText.
                                        final TextView statusText = (TextView)ViewBindings.findChildViewById(inflate, R.id.status_text);
                                        if (statusText != null) {
                                            // The root is cast to ScrollView, so a layout with
                                            // another root type fails with ClassCastException
                                            // rather than with the message below.
                                            return new InfoLayoutBinding((ScrollView)inflate, titleText, progressBar, subtitleText, actionButton, imageView, bodyText, footerText, priceText, statusText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; getResourceName throws Resources.NotFoundException if
        // id has no resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
    
    /**
     * Assigns the ten views as passed, with no null checks; only inflateInfoLayout ensures they
     * exist. Six parameters are TextViews, so swapping two of them compiles silently and crosses
     * the views.
     */
    public InfoLayoutBinding(final ScrollView rootView, final TextView titleText, final ProgressBar progressBar, final TextView subtitleText, final Button actionButton, final ImageView imageView, final TextView bodyText, final TextView footerText, final TextView priceText, final TextView statusText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.imageView = imageView;
        this.bodyText = bodyText;
        this.footerText = footerText;
        this.priceText = priceText;
        this.statusText = statusText;
    }
}
