/*
 * Caches the five sub-views of one channel row, looked up once per inflated view so that binding
 * doesn't repeat findViewById.
 */
package app.screens;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.jalralia.player.R;

public final class CanalViewHolder extends RecyclerView.ViewHolder {

    public final ImageView logo;
    public final TextView initialText;
    public final TextView numero;
    public final TextView nameText;
    public final TextView favoriteBadge;
    /**
     * Holds the same view that the constructor passes to the base class as its itemView.
     */
    public final View itemView;

    public CanalViewHolder(View view) {
        super(view);
        this.itemView = view;
        // Each lookup is null-checked, so a layout missing any of these ids fails when the holder
        // is created.
        View numeroView = view.findViewById(R.id.canal_numero);
        Intrinsics.checkNotNullExpressionValue(numeroView, "findViewById(...)");
        // The casts require these ids to be a TextView, or an ImageView for the logo, in
        // canal_item.
        this.numero = (TextView) numeroView;
        View initialTextView = view.findViewById(R.id.canal_inicial);
        Intrinsics.checkNotNullExpressionValue(initialTextView, "findViewById(...)");
        this.initialText = (TextView) initialTextView;
        View logoView = view.findViewById(R.id.canal_logo_item);
        Intrinsics.checkNotNullExpressionValue(logoView, "findViewById(...)");
        this.logo = (ImageView) logoView;
        View nameTextView = view.findViewById(R.id.name_text);
        Intrinsics.checkNotNullExpressionValue(nameTextView, "findViewById(...)");
        this.nameText = (TextView) nameTextView;
        View favoriteBadgeView = view.findViewById(R.id.canal_favorito);
        Intrinsics.checkNotNullExpressionValue(favoriteBadgeView, "findViewById(...)");
        this.favoriteBadge = (TextView) favoriteBadgeView;
    }
}
