/*
 * Serves as a callback for the detail screen, with kind picking one of six jobs. Kinds 0 and 2
 * look up saved playback progress for a film or episode URL through the activity's prefs. Kind 1
 * reopens the detail screen for a related film, kind 3 opens the player for an episode, and kind 4
 * and above select a season. Index-taking kinds use getOrNull, so an index outside the activity's
 * list is ignored and Unit is returned. Kinds 0 and 2 return the loaded progress value instead of
 * Unit.
 */
package app.screens;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Intent;
import android.view.View;

import java.util.List;

import app.catalogcache.PlayerPrefs;

import net.jalralia.player.api.Episodio;
import net.jalralia.player.api.Filme;
import app.ui.binding.DetalheTabletBinding;

import net.jalralia.player.ui.DetalheActivity;

public final class DetalheResultHandler extends Lambda implements Function1 {
    public final int kind;
    public final DetalheActivity activity;

    public DetalheResultHandler(DetalheActivity detalheActivity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = detalheActivity;
    }

    @Override // Function1
    public final Object invoke(Object resultObj) {
        switch (this.kind) {
            case 0:
                Filme f = (Filme) resultObj;
                Intrinsics.checkNotNullParameter(f, "it");
                PlayerPrefs playerPrefs = this.activity.prefs;
                // prefs must be initialized before this runs; when it is null the call throws
                // instead of returning a default progress.
                if (playerPrefs != null) {
                    return playerPrefs.loadProgress(f.getUrl());
                }
                Intrinsics.throwUninitializedPropertyAccessException("prefs");
                throw null;
            case 1:
                int filmeIndex = ((Number) resultObj).intValue();
                DetalheActivity detalheActivity = this.activity;
                // getOrNull gives null for a negative or too large index, for example index 5 on a
                // list of 3 related films, so nothing is launched.
                Filme filme = (Filme) CollectionsKt.getOrNull(detalheActivity.filmesRelacionados, filmeIndex);
                if (filme != null) {
                    // The new detail screen receives only the extras set here: type "filme" plus
                    // the film's id, name, cover and URL.
                    Intent intent = new Intent(detalheActivity, (Class<?>) DetalheActivity.class);
                    intent.putExtra("tipo", "filme");
                    intent.putExtra("id", filme.getId());
                    intent.putExtra("nome", filme.getNome());
                    intent.putExtra("capa", filme.getCapa());
                    intent.putExtra("url", filme.getUrl());
                    detalheActivity.startActivity(intent);
                    // The current detail screen finishes right after launching the new one, so
                    // back does not return to the previous film. The zero transition arguments
                    // make the swap happen without animation.
                    detalheActivity.finish();
                    detalheActivity.overridePendingTransition(0, 0);
                }
                return Unit.INSTANCE;
            case 2:
                Episodio it = (Episodio) resultObj;
                Intrinsics.checkNotNullParameter(it, "it");
                PlayerPrefs playerPrefs2 = this.activity.prefs;
                if (playerPrefs2 != null) {
                    return playerPrefs2.loadProgress(it.getUrl());
                }
                Intrinsics.throwUninitializedPropertyAccessException("prefs");
                throw null;
            case 3:
                int episodioIndex = ((Number) resultObj).intValue();
                DetalheActivity detalheActivity2 = this.activity;
                Episodio episodio = (Episodio) CollectionsKt.getOrNull((List) detalheActivity2.episodiosFiltrados, episodioIndex);
                if (episodio != null) {
                    // Passes -1L as the start position, together with the series record built from
                    // this episode.
                    detalheActivity2.abrirPlayer(episodio.getUrl(), episodio.getRotulo(), -1L, detalheActivity2.criarRegistroSerie(episodio));
                }
                return Unit.INSTANCE;
            case 4:
                int temporadaIndex = ((Number) resultObj).intValue();
                DetalheActivity detalheActivity3 = this.activity;
                String temporada = CollectionsKt.getOrNull(detalheActivity3.temporadas, temporadaIndex);
                if (temporada != null) {
                    DetalheActivity.selecionarTemporada(detalheActivity3, temporada, temporadaIndex);
                }
                return Unit.INSTANCE;
            // Same season selection as kind 4, then a scroll to the episode. The scroll happens
            // only when the tablet layout's episode list exists and is not in touch mode.
            default:
                int temporadaIndex2 = ((Number) resultObj).intValue();
                DetalheActivity detalheActivity4 = this.activity;
                String temporada2 = CollectionsKt.getOrNull(detalheActivity4.temporadas, temporadaIndex2);
                if (temporada2 != null) {
                    DetalheActivity.selecionarTemporada(detalheActivity4, temporada2, temporadaIndex2);
                }
                DetalheTabletBinding tabletBinding = detalheActivity4.tabletBinding;
                if (tabletBinding != null) {
                    View episodeList = tabletBinding.episodesList;
                    if (episodeList != null && !episodeList.isInTouchMode()) {
                        detalheActivity4.rolarParaEpisodio();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
