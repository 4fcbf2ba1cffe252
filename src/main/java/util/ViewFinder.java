package util;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** The bindings' child-view lookup, handed on to androidx.viewbinding's ViewBindings. */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static View findChildViewById(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }
}
