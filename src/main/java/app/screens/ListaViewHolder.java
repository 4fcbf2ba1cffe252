package app.screens;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
        View viewById = root.findViewById(2131361962);
        Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(...)");
        this.editButton = viewById;
        View viewById2 = root.findViewById(2131362140);
        Intrinsics.checkNotNullExpressionValue(viewById2, "findViewById(...)");
        this.nameText = (TextView) viewById2;
        View viewById3 = root.findViewById(2131361978);
        Intrinsics.checkNotNullExpressionValue(viewById3, "findViewById(...)");
        this.typeText = (TextView) viewById3;
        View viewById4 = root.findViewById(2131362004);
        Intrinsics.checkNotNullExpressionValue(viewById4, "findViewById(...)");
        this.currentBadge = (TextView) viewById4;
        View viewById5 = root.findViewById(2131362196);
        Intrinsics.checkNotNullExpressionValue(viewById5, "findViewById(...)");
        this.activateButton = viewById5;
    }
}
