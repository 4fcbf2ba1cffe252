package app.screens;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one channel row's views, looked up once here so each bind reuses them.
 */
public final class CanalViewHolder extends RecyclerView.ViewHolder {

    public final ImageView logo;
    public final TextView nome;
    public final TextView numero;
    public final TextView epg;
    public final TextView favoriteBadge;
    /**
     * Holds the same view passed to super, so it matches ViewHolder.itemView.
     */
    public final View itemView;

    public CanalViewHolder(View view) {
        super(view);
        // Each cast throws if the view at that ID is of another type.
        this.itemView = view;
        View findViewById = view.findViewById(2131362153);
        U0.i_2.d("findViewById(...)", findViewById);
        this.numero = (TextView) findViewById;
        View findViewById2 = view.findViewById(2131362100);
        U0.i_2.d("findViewById(...)", findViewById2);
        this.nome = (TextView) findViewById2;
        View findViewById3 = view.findViewById(2131362122);
        U0.i_2.d("findViewById(...)", findViewById3);
        this.logo = (ImageView) findViewById3;
        View findViewById4 = view.findViewById(2131362140);
        U0.i_2.d("findViewById(...)", findViewById4);
        this.epg = (TextView) findViewById4;
        View findViewById5 = view.findViewById(2131362011);
        U0.i_2.d("findViewById(...)", findViewById5);
        this.favoriteBadge = (TextView) findViewById5;
    }
}
