/*
 * Holds the cover, title and progress views of one capa_item card, looked up once by id so that
 * binding does not search the view tree again. Each lookup throws if its id is missing from the
 * layout.
 */
package app.screens;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

import net.jalralia.player.R;

public final class FilmViewHolder extends RecyclerView.ViewHolder {
    public final View view;
    public final ImageView capa;
    public final TextView titulo;
    /**
     * FilmAdapter shows or hides this bar for each film depending on its saved position.
     */
    public final ProgressBar progress;

    public FilmViewHolder(View view) {
        super(view);
        this.view = view;
        View found = view.findViewById(R.id.inicio_capa);
        Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
        this.capa = (ImageView) found;
        found = view.findViewById(R.id.name_text);
        Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
        this.titulo = (TextView) found;
        found = view.findViewById(R.id.inicio_andamento);
        Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
        this.progress = (ProgressBar) found;
    }
}
