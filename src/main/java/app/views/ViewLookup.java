package app.views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** The bindings' child-view lookup, handed on to androidx.viewbinding's ViewBindings. */
public final class ViewLookup {
    private ViewLookup() {
    }

    public static View findChildViewById(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }
}
