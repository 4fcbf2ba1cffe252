package app.screens;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import net.jalralia.player.ui.AjustesActivity;

/**
 * Shared click listener where kind decides the casts. Kind 0 takes an AjustesActivity and a
 * ChoiceItem. Kinds 1 to 5 and the default take a view holder as source and its click handler as
 * target.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object source;
    public final Object target;

    /**
     * source is the first argument and target the last. Swapping them breaks the casts in onClick.
     */
    public ItemClickListener(Object obj, int i, Object obj2) {
        this.kind = i;
        this.source = obj;
        this.target = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.target;
        Object obj2 = this.source;
        switch (this.kind) {
            case 0:
                AjustesActivity ajustesActivity = (AjustesActivity) obj2;
                Intrinsics.checkNotNullParameter(ajustesActivity, "this$0");
                ChoiceItem choiceItem = (ChoiceItem) obj;
                // The panel closes on every click, but the action runs only for a choice that is
                // not already selected. Picking the current option again changes nothing else.
                ajustesActivity.hidePanel();
                if (!choiceItem.selected) {
                    ((Function0) choiceItem.action).invoke();
                }
                return;
            case 1:
                RecyclerView.ViewHolder filmeHolder = (RecyclerView.ViewHolder) obj2;
                Intrinsics.checkNotNullParameter(filmeHolder, "$c");
                Function1 filmeHandler = (Function1) obj;
                Intrinsics.checkNotNullParameter(filmeHandler, "this$0");
                // getBindingAdapterPosition returns -1 (RecyclerView.NO_POSITION) while the holder
                // has no valid position, such as during removal. Such clicks are dropped instead
                // of passed on. The index is relative to the holder's own adapter, not to any
                // outer ConcatAdapter.
                int filmePosition = filmeHolder.getBindingAdapterPosition();
                if (filmePosition != RecyclerView.NO_POSITION) {
                    Integer numValueOf = Integer.valueOf(filmePosition);
                    filmeHandler.invoke(numValueOf);
                }
                return;
            case 2:
                RecyclerView.ViewHolder episodioHolder = (FilmViewHolder) obj2;
                Intrinsics.checkNotNullParameter(episodioHolder, "$c");
                FilmAdapter episodioHandler = (FilmAdapter) obj;
                Intrinsics.checkNotNullParameter(episodioHandler, "this$0");
                // Same -1 guard as for films, so a stale episode click passes no index.
                int episodioPosition = episodioHolder.getBindingAdapterPosition();
                if (episodioPosition != RecyclerView.NO_POSITION) {
                    Integer numValueOf2 = Integer.valueOf(episodioPosition);
                    episodioHandler.openFilm.invoke(numValueOf2);
                }
                return;
            case 3:
                RecyclerView.ViewHolder temporadaHolder = (TrackViewHolder) obj2;
                Intrinsics.checkNotNullParameter(temporadaHolder, "$c");
                TrackAdapter temporadaHandler = (TrackAdapter) obj;
                Intrinsics.checkNotNullParameter(temporadaHandler, "this$0");
                int temporadaPosition = temporadaHolder.getBindingAdapterPosition();
                if (temporadaPosition != RecyclerView.NO_POSITION) {
                    Integer numValueOf3 = Integer.valueOf(temporadaPosition);
                    ((Function1) temporadaHandler.callback).invoke(numValueOf3);
                }
                return;
            case 4:
                RecyclerView.ViewHolder serieHolder = (PosterViewHolder) obj2;
                Intrinsics.checkNotNullParameter(serieHolder, "$c");
                CategoriaAdapter serieHandler = (CategoriaAdapter) obj;
                Intrinsics.checkNotNullParameter(serieHandler, "this$0");
                int seriePosition = serieHolder.getBindingAdapterPosition();
                if (seriePosition != RecyclerView.NO_POSITION) {
                    Integer numValueOf4 = Integer.valueOf(seriePosition);
                    serieHandler.clickHandler.invoke(numValueOf4);
                }
                return;
            case 5:
                RecyclerView.ViewHolder canalHolder = (CanalViewHolder) obj2;
                Intrinsics.checkNotNullParameter(canalHolder, "$c");
                CanalAdapter canalHandler = (CanalAdapter) obj;
                Intrinsics.checkNotNullParameter(canalHandler, "this$0");
                int canalPosition = canalHolder.getBindingAdapterPosition();
                if (canalPosition != RecyclerView.NO_POSITION) {
                    Integer numValueOf5 = Integer.valueOf(canalPosition);
                    canalHandler.onChannelClick.invoke(numValueOf5);
                }
                return;
            default:
                RecyclerView.ViewHolder generoHolder = (EpisodioViewHolder) obj2;
                Intrinsics.checkNotNullParameter(generoHolder, "$c");
                EpisodioAdapter generoHandler = (EpisodioAdapter) obj;
                Intrinsics.checkNotNullParameter(generoHandler, "this$0");
                int generoPosition = generoHolder.getBindingAdapterPosition();
                // Same -1 guard; only a valid binding position reaches onItemClick.
                if (generoPosition != RecyclerView.NO_POSITION) {
                    Integer numValueOf6 = Integer.valueOf(generoPosition);
                    generoHandler.playEpisode.invoke(numValueOf6);
                }
                return;
        }
    }
}
