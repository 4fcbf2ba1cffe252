/*
 * Decides whether a directional key on an item of the detail screen's lists is consumed. It
 * returns TRUE when it moved focus or scrolled, and FALSE to let normal key handling go on. It is
 * called with an item position and a key code, and kind selects the behaviour. Kind 0 checks the
 * related grid's column, kind 1 treats any left press as leaving the list, and other kinds send
 * down to rolarParaEpisodio and left from position 0 to focarBotao.
 */
package app.screens;

import kotlin.jvm.internal.Lambda;

import android.view.KeyEvent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

import app.ui.binding.DetalheTabletBinding;

import net.jalralia.player.ui.DetalheActivity;

public final class DetalheKeyHandler extends Lambda implements DetailKeyHandler {
    public final int kind;
    public final DetalheActivity activity;

    public DetalheKeyHandler(DetalheActivity detalheActivity, int kind) {
        super(2);
        this.kind = kind;
        this.activity = detalheActivity;
    }

    @Override // Function2
    public final Object invoke(Object positionObj, Object keyCodeObj) {
        int kind = this.kind;
        DetalheActivity detalheActivity = this.activity;
        int position = ((Number) positionObj).intValue();
        switch (kind) {
            case 0:
                int keyCode = ((Number) keyCodeObj).intValue();
                DetalheTabletBinding tabletBinding = detalheActivity.tabletBinding;
                // With no tablet binding, or for any key but left, kind 0 consumes nothing.
                if (tabletBinding != null && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                    RecyclerView.LayoutManager layoutManager = tabletBinding.relatedList.getLayoutManager();
                    GridLayoutManager gridLayoutManager = layoutManager instanceof GridLayoutManager ? (GridLayoutManager) layoutManager : null;
                    // Without a GridLayoutManager the span count is 0 and only position 0 counts
                    // as the first column. With 3 spans, positions 0, 3 and 6 leave the grid on
                    // left, while 4 does not (4 % 3 = 1).
                    int spanCount = gridLayoutManager != null ? gridLayoutManager.getSpanCount() : 0;
                    // Left key on the first column moves focus out of the grid.
                    if (spanCount > 0 ? position % spanCount == 0 : position == 0) {
                        detalheActivity.focarBotao();
                        return Boolean.TRUE;
                    }
                }
                break;
            case 1:
                if (((Number) keyCodeObj).intValue() == KeyEvent.KEYCODE_DPAD_LEFT) {
                    Locale locale = DetalheActivity.PT_BR_LOCALE;
                    detalheActivity.focarBotao();
                    return Boolean.TRUE;
                }
                break;
            default:
                int keyCode2 = ((Number) keyCodeObj).intValue();
                // Down returns whatever rolarParaEpisodio reports, so the press is consumed only
                // when that call returns true.
                if (keyCode2 == KeyEvent.KEYCODE_DPAD_DOWN) {
                    Locale locale = DetalheActivity.PT_BR_LOCALE;
                    return Boolean.valueOf(detalheActivity.rolarParaEpisodio());
                }
                // Left leaves the list only from the very first item; left on any later position
                // stays with normal handling.
                if (keyCode2 == KeyEvent.KEYCODE_DPAD_LEFT && position == 0) {
                    Locale locale = DetalheActivity.PT_BR_LOCALE;
                    detalheActivity.focarBotao();
                    return Boolean.TRUE;
                }
                break;
        }
        // Any key or kind not matched above is reported as not handled.
        return Boolean.FALSE;
    }
}
