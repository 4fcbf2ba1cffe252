/*
 * Feeds a RecyclerView with cover cards for a list of Filme objects. onCreateViewHolder inflates
 * capa_item into a FilmViewHolder. onBindViewHolder fills in the title, the cover image and a
 * progress bar, then attaches click and key listeners. The cover loads through Coil when a
 * non-blank URL exists and is cleared otherwise, and onViewRecycled clears it again so a reused
 * card starts empty. The list is held as given, and getItemCount reads its size on every call.
 */
package app.screens;

import kotlin.text.StringsKt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import app.catalogcache.PlaybackMark;
import java.util.List;
import net.jalralia.player.R;
import net.jalralia.player.api.Filme;
import kotlin.jvm.internal.Intrinsics;

/**
 * Binds the film list to cover cards. The handler stored as progressLookup is called while binding,
 * to fetch each film's PlaybackMark, and is not called on click.
 */
public final class FilmAdapter extends RecyclerView.Adapter<FilmViewHolder> {
    public final List filmes;
    public final DetalheResultHandler progressLookup;
    public final DetalheResultHandler openFilm;
    public final DetailKeyHandler keyHandler;

    public FilmAdapter(List filmes, DetalheResultHandler progressLookup, DetalheResultHandler openFilm, DetailKeyHandler keyHandler) {
        Intrinsics.checkNotNullParameter(filmes, "filmes");
        this.filmes = filmes;
        this.progressLookup = progressLookup;
        this.openFilm = openFilm;
        this.keyHandler = keyHandler;
    }

    @Override
    public final int getItemCount() {
        return this.filmes.size();
    }

    @Override
    public final void onBindViewHolder(FilmViewHolder capaViewHolder, int position) {
        FilmViewHolder capaViewHolder2 = capaViewHolder;
        Intrinsics.checkNotNullParameter(capaViewHolder2, "c");
        // The position is assumed to be within the list, since get throws otherwise.
        Filme filme = (Filme) this.filmes.get(position);
        String nome = filme.getNome();
        capaViewHolder2.titulo.setText(nome);
        String capa = filme.getCapa();
        KeyPressHandler noKeyHandler = null;
        ImageView capaView = capaViewHolder2.capa;
        // A null, empty or whitespace-only URL skips loading and clears the image, so a recycled
        // card does not keep the previous film's cover.
        if (capa != null && !StringsKt.isBlank(capa)) {
            String urlCapa = filme.getCapa();
            coil.ImageLoader imageLoader = coil.Coil.imageLoader(capaView.getContext());
            coil.request.ImageRequest.Builder imageRequest = new coil.request.ImageRequest.Builder(capaView.getContext());
            imageRequest.data(urlCapa);
            imageRequest.target(capaView);
            imageRequest.crossfade(false);
            // Loading uses a transparent placeholder and no crossfade, so the card shows nothing
            // until the image arrives.
            imageRequest.placeholder(android.R.color.transparent);
            imageLoader.enqueue(imageRequest.build());
        } else {
            capaView.setImageDrawable(null);
        }
        // progressLookup must return a non-null PlaybackMark for every film, or the next line
        // throws.
        PlaybackMark playbackMark = (PlaybackMark) this.progressLookup.invoke(filme);
        long posicaoMs = playbackMark.posicaoMs;
        ProgressBar progress = capaViewHolder2.progress;
        long duracaoMs;
        // The bar shows only when both position and duration are positive, which also keeps the
        // division from using zero.
        if (posicaoMs > 0L && (duracaoMs = playbackMark.duracaoMs) > 0L) {
            // Gives a per-mille value: position times 1000 over duration, so 30000 ms of 120000 ms
            // gives 250. Multiplying first keeps integer precision.
            progress.setProgress((int) (posicaoMs * 1000 / duracaoMs));
            progress.setVisibility(View.VISIBLE);
        } else {
            progress.setVisibility(View.GONE);
        }
        // ItemClickListener mode 2 receives both the holder and this adapter.
        ItemClickListener itemClickListener = new ItemClickListener(capaViewHolder2, 2, this);
        View view = capaViewHolder2.view;
        view.setOnClickListener(itemClickListener);
        DetailKeyHandler keyHandler = this.keyHandler;
        // Without a keyHandler the key listener is set to null, which clears any listener left on
        // a recycled view.
        view.setOnKeyListener(keyHandler != null ? new KeyPressHandler(capaViewHolder2, keyHandler) : noKeyHandler);
    }

    @Override
    public final FilmViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "pai");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.capa_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new FilmViewHolder(inflate);
    }

    @Override
    public final void onViewRecycled(FilmViewHolder capaViewHolder) {
        FilmViewHolder capaViewHolder2 = capaViewHolder;
        Intrinsics.checkNotNullParameter(capaViewHolder2, "c");
        super.onViewRecycled(capaViewHolder2);
        // Clears the cover when the view is recycled, after the superclass call.
        capaViewHolder2.capa.setImageDrawable(null);
    }
}
