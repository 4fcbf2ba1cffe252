/*
 * Runnable for the home screen that reschedules itself on the screen's handler. Variant 0
 * refreshes the panel; any other variant rotates the texts and banners.
 */
package app.screens;

import java.util.List;

import net.jalralia.player.ui.InicioActivity;

public final class InicioTicker implements Runnable {

    // 0 refreshes the panel every two minutes; any other value rotates the carousels.
    public final int variant;

    public final InicioActivity activity;

    public InicioTicker(InicioActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                this.activity.refreshPanel(false);
                // Posting this same instance again keeps the 120,000 ms cycle going.
                this.activity.handler.postDelayed(this, 120000L);
                break;
            default:
                // Lists with zero or one entry are not rotated. The index wraps, so with 3 texts
                // index 2 moves to 0.
                if (((List) this.activity.textos).size() > 1) {
                    this.activity.indiceTexto = (this.activity.indiceTexto + 1) % ((List) this.activity.textos).size();
                    this.activity.atualizarTextos();
                }
                if (this.activity.banners.size() > 1) {
                    this.activity.indiceBanner = (this.activity.indiceBanner + 1) % this.activity.banners.size();
                    this.activity.atualizarBanners();
                }
                // The carousels advance every 8,000 ms.
                this.activity.handler.postDelayed(this, 8000L);
                break;
        }
    }
}
