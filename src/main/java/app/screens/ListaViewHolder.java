package app.screens;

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
        U0.i_2.d("findViewById(...)", viewById);
        this.editButton = viewById;
        View viewById2 = root.findViewById(2131362140);
        U0.i_2.d("findViewById(...)", viewById2);
        this.nameText = (TextView) viewById2;
        View viewById3 = root.findViewById(2131361978);
        U0.i_2.d("findViewById(...)", viewById3);
        this.typeText = (TextView) viewById3;
        View viewById4 = root.findViewById(2131362004);
        U0.i_2.d("findViewById(...)", viewById4);
        this.currentBadge = (TextView) viewById4;
        View viewById5 = root.findViewById(2131362196);
        U0.i_2.d("findViewById(...)", viewById5);
        this.activateButton = viewById5;
    }
}
