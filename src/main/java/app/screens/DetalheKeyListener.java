/*
 * Handles a right D-pad press on the detail screen's tablet layout by moving focus into the list
 * beside the details. For series the target is the season list or an episode; for films it is the
 * related-films list. The activity's tabletBinding, tipo, temporadas, temporadaSelecionada and
 * filmesRelacionados are read on each press, so the current selection decides the target.
 */
package app.screens;

import kotlin.jvm.internal.Intrinsics;

import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

import app.ui.binding.DetalheTabletBinding;
import net.jalralia.player.ui.DetalheActivity;

public final class DetalheKeyListener implements View.OnKeyListener {
    public final DetalheActivity activity;

    public DetalheKeyListener(DetalheActivity detalheActivity) {
        this.activity = detalheActivity;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        boolean focou;
        DetalheTabletBinding tabletBinding;
        Locale locale = DetalheActivity.PT_BR_LOCALE;
        DetalheActivity detalheActivity = this.activity;
        // Right D-pad press moves focus into the season or related list
        if (keyCode != KeyEvent.KEYCODE_DPAD_RIGHT || keyEvent.getAction() != KeyEvent.ACTION_DOWN || (tabletBinding = detalheActivity.tabletBinding) == null) {
            return false;
        }
        // Any tipo other than "filme" takes the series path.
        if (!Intrinsics.areEqual(detalheActivity.tipo, "filme")) {
            RecyclerView recyclerView = tabletBinding.seasonsList;
            if (recyclerView.getVisibility() == View.VISIBLE) {
                int posicao = detalheActivity.temporadas.indexOf(detalheActivity.temporadaSelecionada);
                // indexOf gives -1 when the selected season is not in the list, so focus falls
                // back to the first season.
                if (posicao < 0) {
                    posicao = 0;
                }
                focou = DetalheActivity.focarPosicao(recyclerView, posicao);
            } else {
                focou = detalheActivity.rolarParaEpisodio();
            }
        } else if (detalheActivity.filmesRelacionados.isEmpty()) {
            focou = false;
        } else {
            RecyclerView recyclerView2 = tabletBinding.relatedList;
            focou = recyclerView2.isShown() ? DetalheActivity.focarPosicao(recyclerView2, 0) : false;
        }
        // true consumes the key. false, including when nothing could be focused, lets the default
        // focus search run.
        return focou;
    }
}
