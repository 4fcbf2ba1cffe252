/*
 * Focus listener whose effect depends on mode: mode 0 scales a view to 1.06 in 120 ms, mode 1
 * scales it to 1.04 in 140 ms, and any other mode scrolls the focused view fully on screen.
 */
package app.screens;

import android.graphics.Rect;
import android.view.View;

public final class FocusScaleListener implements View.OnFocusChangeListener {
    public final int mode;

    public FocusScaleListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.mode) {
            case 0:
                // On focus loss the scale animates back to 1.0, so repeated focus changes never
                // compound.
                float tileScale = hasFocus ? 1.06f : 1.0f;
                view.animate().scaleX(tileScale).scaleY(tileScale).setDuration(120L).start();
                return;
            case 1:
                float cardScale = hasFocus ? 1.04f : 1.0f;
                view.animate().scaleX(cardScale).scaleY(cardScale).setDuration(140L).start();
                return;
            default:
                // Posting defers the request until the current focus handling has finished, so the
                // view's width and height are read afterwards; losing focus does nothing in this
                // mode.
                if (hasFocus) {
                    view.post(() -> view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight())));
                    return;
                }
                return;
        }
    }
}
