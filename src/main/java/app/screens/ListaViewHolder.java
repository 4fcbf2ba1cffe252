package app.screens;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.jalralia.player.R;

public final class ListaViewHolder extends RecyclerView.ViewHolder {
    public final View activateButton;
    public final TextView currentBadge;
    public final View editButton;
    public final TextView nameText;
    public final View root;
    public final TextView typeText;

    /**
     * Each row's views are resolved once, here, so a bind only sets text and listeners. The two
     * buttons stay plain Views, but the other three slots are cast, so the layout must put
     * TextViews there.
     */
    public ListaViewHolder(View root) {
        super(root);
        this.root = root;
        View viewById = root.findViewById(R.id.select_button);
        Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(...)");
        this.editButton = viewById;
        View viewById2 = root.findViewById(R.id.name_text);
        Intrinsics.checkNotNullExpressionValue(viewById2, "findViewById(...)");
        this.nameText = (TextView) viewById2;
        View viewById3 = root.findViewById(R.id.type_text);
        Intrinsics.checkNotNullExpressionValue(viewById3, "findViewById(...)");
        this.typeText = (TextView) viewById3;
        View viewById4 = root.findViewById(R.id.current_badge);
        Intrinsics.checkNotNullExpressionValue(viewById4, "findViewById(...)");
        this.currentBadge = (TextView) viewById4;
        View viewById5 = root.findViewById(R.id.remove_button);
        Intrinsics.checkNotNullExpressionValue(viewById5, "findViewById(...)");
        this.activateButton = viewById5;
    }
}
