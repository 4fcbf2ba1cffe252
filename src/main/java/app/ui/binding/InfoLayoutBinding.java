package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

/**
 * Typed handles to the info layout, whose root is a ScrollView rather than the FrameLayout used by
 * the other bindings.
 */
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


    /**
     * Inflates detached, so the caller must attach rootView. Lookups stop at the first missing
     * view, and id records that view for the error message.
     */
    public static InfoLayoutBinding inflateInfoLayout(final LayoutInflater layoutInflater) {
        final View inflate = layoutInflater.inflate(2131558480, null, false);
        int id = 2131361892;
        final TextView titleText = (TextView)ViewBindings.findChildViewById(inflate, 2131361892);
        if (titleText != null) {
            id = 2131361926;
            final ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(inflate, 2131361926);
            if (progressBar != null) {
                id = 2131361942;
                final TextView subtitleText = (TextView)ViewBindings.findChildViewById(inflate, 2131361942);
                if (subtitleText != null) {
                    id = 2131361950;
                    // The layout element must be a Button or a subclass. Otherwise this throws
                    // ClassCastException rather than the missing-view error.
                    final Button actionButton = (Button)ViewBindings.findChildViewById(inflate, 2131361950);
                    if (actionButton != null) {
                        id = 2131361953;
                        final ImageView imageView = (ImageView)ViewBindings.findChildViewById(inflate, 2131361953);
                        if (imageView != null) {
                            id = 2131361954;
                            final TextView bodyText = (TextView)ViewBindings.findChildViewById(inflate, 2131361954);
                            if (bodyText != null) {
                                id = 2131362101;
                                final TextView footerText = (TextView)ViewBindings.findChildViewById(inflate, 2131362101);
                                if (footerText != null) {
                                    id = 2131362206;
                                    final TextView priceText = (TextView)ViewBindings.findChildViewById(inflate, 2131362206);
                                    if (priceText != null) {
                                        id = 2131362308;
                                        final TextView statusText = (TextView)ViewBindings.findChildViewById(inflate, 2131362308);
                                        if (statusText != null) {
                                            // The root is cast to ScrollView, so changing the
                                            // layout's root element type breaks this line.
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
        // Reached only on a null lookup. The message carries the resource name of id.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
    
    /**
     * No null checks here. Presence is guaranteed only when built through inflateInfoLayout.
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
