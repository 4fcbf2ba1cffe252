/*
 * Caches the five views of one lista_item row, looked up once when the row is created, so
 * ListaAdapter's binding can set text, visibility and listeners directly.
 */
package app.screens;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.jalralia.player.R;

public final class ListaViewHolder extends RecyclerView.ViewHolder {
    public final View removeButton;
    public final TextView currentBadge;
    /**
     * selectButton and removeButton stay plain Views, so any clickable view type fits the layout.
     */
    public final View selectButton;
    public final TextView nameText;
    public final View root;
    public final TextView typeText;

    /**
     * Each lookup is checked with checkNotNullExpressionValue, which throws as soon as the row
     * layout lacks one of the ids. The casts also fail if name, type or badge are not TextViews.
     */
    public ListaViewHolder(View root) {
        super(root);
        this.root = root;
        View selectView = root.findViewById(R.id.select_button);
        Intrinsics.checkNotNullExpressionValue(selectView, "findViewById(...)");
        this.selectButton = selectView;
        View nameView = root.findViewById(R.id.name_text);
        Intrinsics.checkNotNullExpressionValue(nameView, "findViewById(...)");
        this.nameText = (TextView) nameView;
        View typeView = root.findViewById(R.id.type_text);
        Intrinsics.checkNotNullExpressionValue(typeView, "findViewById(...)");
        this.typeText = (TextView) typeView;
        View badgeView = root.findViewById(R.id.current_badge);
        Intrinsics.checkNotNullExpressionValue(badgeView, "findViewById(...)");
        this.currentBadge = (TextView) badgeView;
        View removeView = root.findViewById(R.id.remove_button);
        Intrinsics.checkNotNullExpressionValue(removeView, "findViewById(...)");
        this.removeButton = removeView;
    }
}
