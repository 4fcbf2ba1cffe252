/*
 * Handles clicks on the movies screen for one FilmesActivity, with the reaction chosen by the
 * action number set at construction.
 */
package app.screens;

import android.view.View;

import net.jalralia.player.ui.FilmesActivity;
import kotlin.jvm.internal.Intrinsics;

/* Cliques da tela de filmes: 0 fecha a tela, os demais chamam loadPlaylist. */
public final class FilmesClickListener implements View.OnClickListener {

    public final int action;
    public final FilmesActivity activity;

    public FilmesClickListener(FilmesActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        FilmesActivity activity = this.activity;
        // Only 0 is special. Any other value, negative included, reloads the playlist, so adding a
        // new action means adding its case before default.
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                break;
            default:
                activity.loadPlaylist();
                break;
        }
    }
}
