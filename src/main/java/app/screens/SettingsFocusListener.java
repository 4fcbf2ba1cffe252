/*
 * Selects a settings section as soon as its item gains focus through keys or a remote, so moving
 * the D-pad over the menu switches the section shown.
 */
package app.screens;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.TextView;

import net.jalralia.player.ui.AjustesActivity;

public final class SettingsFocusListener implements View.OnFocusChangeListener {
    public final AjustesActivity activity;
    public final AjusteItem option;
    public final TextView item;

    public SettingsFocusListener(TextView item, AjusteItem option, AjustesActivity activity) {
        this.item = item;
        this.activity = activity;
        this.option = option;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        View itemView = this.item;
        Intrinsics.checkNotNullParameter(itemView, "$item");
        AjustesActivity ajustesActivity = this.activity;
        Intrinsics.checkNotNullParameter(ajustesActivity, "this$0");
        AjusteItem ajusteItem = this.option;
        Intrinsics.checkNotNullParameter(ajusteItem, "$s");
        // Losing focus does nothing. In touch mode focus changes are ignored, so touch input never
        // selects a section through this path.
        if (!hasFocus || itemView.isInTouchMode()) {
            return;
        }
        ajustesActivity.selectSection(ajusteItem);
    }
}
