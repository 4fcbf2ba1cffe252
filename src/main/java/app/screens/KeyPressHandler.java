/*
 * Forwards a key press on a list row to a callback as (adapter position, key code), returning the
 * callback's Boolean as the consumed flag.
 */
package app.screens;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class KeyPressHandler implements View.OnKeyListener {

    public final RecyclerView.ViewHolder viewHolder;
    public final Function2 onKeyPress;

    public KeyPressHandler(RecyclerView.ViewHolder viewHolder, Function2 onKeyPress) {
        this.viewHolder = viewHolder;
        this.onKeyPress = onKeyPress;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        RecyclerView.ViewHolder holder = viewHolder;
        Intrinsics.checkNotNullParameter(holder, "$c");
        int bindingAdapterPosition = holder.getBindingAdapterPosition();
        // Only ACTION_DOWN counts, so each press reaches the callback once and not again on
        // release. NO_POSITION rows are ignored.
        if (event.getAction() == KeyEvent.ACTION_DOWN && bindingAdapterPosition != RecyclerView.NO_POSITION) {
            Object valueOf = Integer.valueOf(bindingAdapterPosition);
            Object valueOf2 = Integer.valueOf(keyCode);
            Function2 onKeyPress = this.onKeyPress;
            // Returning true consumes the key, so the view's default handling, such as moving
            // focus, doesn't run. False lets it proceed.
            return ((Boolean) onKeyPress.invoke(valueOf, valueOf2)).booleanValue();
        }
        // Key releases and rows without a position are reported as not handled.
        return false;
    }
}
