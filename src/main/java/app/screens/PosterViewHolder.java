/*
 * A RecyclerView holder that looks up the poster image and title views once, when the row view is
 * created, so binding can reuse them.
 */
package app.screens;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView;
import net.jalralia.player.R;

public final class PosterViewHolder extends RecyclerView.ViewHolder {
    public final View itemView;
    public final ImageView poster;
    public final TextView title;

    public PosterViewHolder(View view) {
        super(view);
        this.itemView = view;
        View findViewById = view.findViewById(R.id.poster);
        // A layout without a view of this id makes the check throw here, at creation, rather than
        // later during binding.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.poster = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.titulo);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        // The cast requires the view with this id to be a TextView.
        this.title = (TextView) findViewById2;
    }
}
