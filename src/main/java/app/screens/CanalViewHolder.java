package app.screens;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.jalralia.player.R;

/**
 * Holds one channel row's views, looked up once here so each bind reuses them.
 */
public final class CanalViewHolder extends RecyclerView.ViewHolder {

    public final ImageView logo;
    public final TextView initialText;
    public final TextView numero;
    public final TextView nameText;
    public final TextView favoriteBadge;
    /**
     * Holds the same view passed to super, so it matches ViewHolder.itemView.
     */
    public final View itemView;

    public CanalViewHolder(View view) {
        super(view);
        // Each cast throws if the view at that ID is of another type.
        this.itemView = view;
        View findViewById = view.findViewById(R.id.canal_numero);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.numero = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.canal_inicial);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.initialText = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.canal_logo_item);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.logo = (ImageView) findViewById3;
        View findViewById4 = view.findViewById(R.id.name_text);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.nameText = (TextView) findViewById4;
        View findViewById5 = view.findViewById(R.id.canal_favorito);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.favoriteBadge = (TextView) findViewById5;
    }
}
