/*
 * Inflates the opening-screen layout once and looks up its status text, progress bar, message text
 * and retry button into final fields, so callers never repeat findViewById. The constructor is
 * private, so inflate is the only way to get an instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import net.jalralia.player.R;

/** Typed handles to the opening screen's layout. */
public final class AberturaBinding {
    public final ScrollView root;
    public final TextView statusText;
    public final ProgressBar progressBar;
    public final TextView messageText;
    public final Button retryButton;

    private AberturaBinding(ScrollView root) {
        this.root = root;
        this.statusText = root.findViewById(R.id.status_text);
        this.progressBar = root.findViewById(R.id.progress);
        this.messageText = root.findViewById(R.id.message_text);
        this.retryButton = root.findViewById(R.id.retry_button);
    }

    public static AberturaBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, inflate returns the layout's own root, not
        // yet attached to anything, and the caller must put it on screen. The cast throws if that
        // root is not a ScrollView.
        return new AberturaBinding((ScrollView) inflater.inflate(R.layout.abertura, null, false));
    }
}
