/*
 * Turns a click on a row or list item into a call on its owner, with kind deciding how source and
 * target are read. Kind 0 closes the settings panel and runs a choice's action unless that choice
 * is already selected. The other kinds read the view holder's current binding adapter position and
 * pass it as an Integer to a callback. That callback is either the target itself as a Function1 or
 * a function stored on the target adapter. A holder with no position triggers no callback.
 */
package app.screens;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import net.jalralia.player.ui.AjustesActivity;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object source;
    public final Object target;

    /**
     * source and target have different types for each kind and are cast in onClick without checks,
     * so a mismatched kind fails with a ClassCastException on click.
     */
    public ItemClickListener(Object source, int kind, Object target) {
        this.kind = kind;
        this.source = source;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object target = this.target;
        Object source = this.source;
        switch (this.kind) {
            case 0:
                AjustesActivity ajustesActivity = (AjustesActivity) source;
                Intrinsics.checkNotNullParameter(ajustesActivity, "this$0");
                ChoiceItem choiceItem = (ChoiceItem) target;
                // The panel is hidden first, so clicking the choice that is already selected only
                // closes the panel and runs no action.
                ajustesActivity.hidePanel();
                if (!choiceItem.selected) {
                    ((Function0) choiceItem.action).invoke();
                }
                return;
            case 1:
                RecyclerView.ViewHolder filmeHolder = (RecyclerView.ViewHolder) source;
                Intrinsics.checkNotNullParameter(filmeHolder, "$c");
                Function1 filmeHandler = (Function1) target;
                Intrinsics.checkNotNullParameter(filmeHandler, "this$0");
                // The position is read at click time, not bind time, so it reflects moves made
                // since the holder was bound.
                int filmePosition = filmeHolder.getBindingAdapterPosition();
                // NO_POSITION (-1) means the holder is no longer tied to an adapter item, and the
                // click is dropped.
                if (filmePosition != RecyclerView.NO_POSITION) {
                    Integer index = Integer.valueOf(filmePosition);
                    filmeHandler.invoke(index);
                }
                return;
            case 2:
                RecyclerView.ViewHolder relacionadoHolder = (FilmViewHolder) source;
                Intrinsics.checkNotNullParameter(relacionadoHolder, "$c");
                FilmAdapter relacionadoHandler = (FilmAdapter) target;
                Intrinsics.checkNotNullParameter(relacionadoHandler, "this$0");
                // Same -1 guard as for films, so a stale film click passes no index.
                int relacionadoPosition = relacionadoHolder.getBindingAdapterPosition();
                if (relacionadoPosition != RecyclerView.NO_POSITION) {
                    Integer index = Integer.valueOf(relacionadoPosition);
                    relacionadoHandler.openFilm.invoke(index);
                }
                return;
            case 3:
                RecyclerView.ViewHolder cartazHolder = (TrackViewHolder) source;
                Intrinsics.checkNotNullParameter(cartazHolder, "$c");
                TrackAdapter cartazHandler = (TrackAdapter) target;
                Intrinsics.checkNotNullParameter(cartazHandler, "this$0");
                // Track clicks pass the position to the adapter's callback, which is cast to
                // Function1 at this point.
                int cartazPosition = cartazHolder.getBindingAdapterPosition();
                if (cartazPosition != RecyclerView.NO_POSITION) {
                    Integer index = Integer.valueOf(cartazPosition);
                    ((Function1) cartazHandler.callback).invoke(index);
                }
                return;
            case 4:
                RecyclerView.ViewHolder gradeHolder = (PosterViewHolder) source;
                Intrinsics.checkNotNullParameter(gradeHolder, "$c");
                CategoriaAdapter gradeHandler = (CategoriaAdapter) target;
                Intrinsics.checkNotNullParameter(gradeHandler, "this$0");
                // Poster clicks go to the adapter's clickHandler with the same -1 guard.
                int gradePosition = gradeHolder.getBindingAdapterPosition();
                if (gradePosition != RecyclerView.NO_POSITION) {
                    Integer index = Integer.valueOf(gradePosition);
                    gradeHandler.clickHandler.invoke(index);
                }
                return;
            case 5:
                RecyclerView.ViewHolder canalHolder = (CanalViewHolder) source;
                Intrinsics.checkNotNullParameter(canalHolder, "$c");
                CanalAdapter canalHandler = (CanalAdapter) target;
                Intrinsics.checkNotNullParameter(canalHandler, "this$0");
                // Channel clicks go to onChannelClick with the same -1 guard.
                int canalPosition = canalHolder.getBindingAdapterPosition();
                if (canalPosition != RecyclerView.NO_POSITION) {
                    Integer index = Integer.valueOf(canalPosition);
                    canalHandler.onChannelClick.invoke(index);
                }
                return;
            // Every kind above 5 is handled as an episode click, which hands the position to
            // playEpisode.
            default:
                RecyclerView.ViewHolder episodioHolder = (EpisodioViewHolder) source;
                Intrinsics.checkNotNullParameter(episodioHolder, "$c");
                EpisodioAdapter episodioHandler = (EpisodioAdapter) target;
                Intrinsics.checkNotNullParameter(episodioHandler, "this$0");
                int episodioPosition = episodioHolder.getBindingAdapterPosition();
                if (episodioPosition != RecyclerView.NO_POSITION) {
                    Integer index = Integer.valueOf(episodioPosition);
                    episodioHandler.playEpisode.invoke(index);
                }
                return;
        }
    }
}
