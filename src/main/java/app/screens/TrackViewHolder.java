package app.screens;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class TrackViewHolder extends androidx.recyclerview.widget.i0_2 {
    public final View root;
    public final ImageView poster;
    public final ProgressBar progress;
    public final TextView title;
    public final TextView subtitle;

    /**
     * Finds the four child views once per holder so binding can reuse them. A view of another type
     * fails its cast here, not while binding.
     */
    public TrackViewHolder(View view) {
        super(view);
        this.root = view;
        View posterView = view.findViewById(2131361925);
        U0.i_2.d("findViewById(...)", posterView);
        this.poster = (ImageView) posterView;
        View progressView = view.findViewById(2131361876);
        U0.i_2.d("findViewById(...)", progressView);
        this.progress = (ProgressBar) progressView;
        View titleView = view.findViewById(2131362140);
        U0.i_2.d("findViewById(...)", titleView);
        this.title = (TextView) titleView;
        View subtitleView = view.findViewById(2131362273);
        U0.i_2.d("findViewById(...)", subtitleView);
        this.subtitle = (TextView) subtitleView;
    }
}
