/*
 * Handles clicks on the detail screen's buttons, with one action code per listener instance. Code
 * 0 toggles the favorite, 1 plays or resumes, 2 plays a film from the start, 3 closes the screen,
 * 4 toggles the description, and any other code expands it. It reads and writes the activity's
 * fields directly and calls its helpers, so prefs must be set before a favorite or resume click
 * arrives.
 */
package app.screens;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import java.util.Locale;

import app.catalogcache.PlayerPrefs;
import net.jalralia.player.api.Episodio;
import net.jalralia.player.ui.DetalheActivity;

public final class DetalheClickListener implements View.OnClickListener {

    public final DetalheActivity detalhe;
    public final int action;

    public DetalheClickListener(DetalheActivity detalheActivity, int action) {
        this.action = action;
        this.detalhe = detalheActivity;
    }

    @Override
    public final void onClick(View v) {
        DetalheActivity detalhe = this.detalhe;
        switch (action) {
            case 0:
                Locale locale = DetalheActivity.PT_BR_LOCALE;
                Intrinsics.checkNotNullParameter(detalhe, "this$0");
                PlayerPrefs playerPrefs = detalhe.prefs;
                // prefs is a late-initialized field, so a click that arrives before it is set
                // throws.
                if (playerPrefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                // The favorite is keyed by the same key used for progress; the favorite button is
                // refreshed after the toggle.
                playerPrefs.toggleFavorite(detalhe.gerarChaveProgresso());
                detalhe.atualizarBotaoFavorito();
                return;
            case 1:
                Locale locale2 = DetalheActivity.PT_BR_LOCALE;
                // Films resume from the progress saved under their URL. Any other tipo is treated
                // as a series and uses the current episode.
                if (Intrinsics.areEqual(detalhe.tipo, "filme")) {
                    String url = detalhe.url;
                    if (url != null) {
                        String nome = detalhe.nome;
                        PlayerPrefs playerPrefs2 = detalhe.prefs;
                        if (playerPrefs2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("prefs");
                            throw null;
                        }
                        long posicaoMs = playerPrefs2.loadProgress(url).posicaoMs;
                        // A negative saved position is clamped to 0, so the player starts at the
                        // beginning.
                        if (posicaoMs < 0) {
                            posicaoMs = 0;
                        }
                        detalhe.abrirPlayer(url, nome, posicaoMs, detalhe.criarRegistroFilme());
                        return;
                    }
                    // Without a film URL the click does nothing.
                    return;
                }
                Episodio episodio = detalhe.episodioAtual;
                if (episodio != null) {
                    // Series resume from the activity's resumePosition, not from prefs. Without a
                    // current episode nothing happens.
                    detalhe.abrirPlayer(episodio.getUrl(), episodio.getRotulo(), detalhe.resumePosition, detalhe.criarRegistroSerie(episodio));
                    return;
                }
                return;
            case 2:
                Locale locale3 = DetalheActivity.PT_BR_LOCALE;
                String urlFilme = detalhe.url;
                if (urlFilme != null) {
                    // Starts at 0 whatever the saved progress is. It checks only that url is set,
                    // not tipo.
                    detalhe.abrirPlayer(urlFilme, detalhe.nome, 0L, detalhe.criarRegistroFilme());
                    return;
                }
                return;
            case 3:
                Locale locale4 = DetalheActivity.PT_BR_LOCALE;
                Intrinsics.checkNotNullParameter(detalhe, "this$0");
                detalhe.finish();
                return;
            case 4:
                Locale locale5 = DetalheActivity.PT_BR_LOCALE;
                Intrinsics.checkNotNullParameter(detalhe, "this$0");
                // Action 4 flips the flag, so repeated clicks alternate between expanded and
                // collapsed.
                detalhe.descricaoExpandida = !detalhe.descricaoExpandida;
                detalhe.atualizarDescricao();
                return;
            default:
                Locale locale6 = DetalheActivity.PT_BR_LOCALE;
                Intrinsics.checkNotNullParameter(detalhe, "this$0");
                // The default only sets the flag true, so repeated clicks keep the text expanded.
                detalhe.descricaoExpandida = true;
                detalhe.atualizarDescricao();
                return;
        }
    }
}
