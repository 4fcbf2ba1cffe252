/*
 * Adapts a series episode list for RecyclerView. Each row shows a padded number, the title, a
 * watched badge, and either where playback stopped or the total duration. All of it comes from a
 * PlaybackMark looked up for the episode at bind time. Focus, click and optional key listeners are
 * reattached on every bind. The divider follows focus unless alwaysShowDivider is set, and
 * FocusChangeHandler applies the same rule when focus changes after binding.
 */
package app.screens;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

import net.jalralia.player.R;
import net.jalralia.player.api.Episodio;

import app.catalogcache.PlaybackMark;

/**
 * Episode list adapter; progressLookup must return a PlaybackMark for every episode.
 */
public final class EpisodioAdapter extends RecyclerView.Adapter {

    /**
     * Optional: when it is null, rows get no OnKeyListener.
     */
    public final DetalheKeyHandler keyListener;
    public final ArrayList episodios;
    public final DetalheResultHandler playEpisode;
    public final DetalheResultHandler progressLookup;
    public final boolean alwaysShowDivider;

    public EpisodioAdapter(ArrayList episodios, DetalheResultHandler progressLookup, DetalheResultHandler playEpisode, DetalheKeyHandler keyListener, boolean alwaysShowDivider) {
        this.episodios = episodios;
        this.progressLookup = progressLookup;
        this.playEpisode = playEpisode;
        this.keyListener = keyListener;
        this.alwaysShowDivider = alwaysShowDivider;
    }

    @Override
    public final int getItemCount() {
        return episodios.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        EpisodioViewHolder episodioViewHolder = (EpisodioViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(episodioViewHolder, "c");
        Episodio episodio = (Episodio) episodios.get(position);
        PlaybackMark playbackMark = (PlaybackMark) progressLookup.invoke(episodio);
        View view = episodioViewHolder.itemView;
        Context context = view.getContext();
        // Parsing also normalizes the number: "007" becomes 7 and is shown as "07", and "3" is
        // shown as "03".
        Integer num = StringsKt.toIntOrNull(episodio.getNumero());
        String numeroTexto;
        String normalizeLabel;
        // The number is shown through this normalization only when it reads as an integer;
        // otherwise the raw text is shown, or a bullet when StringsKt.isBlank holds for it.
        if (num == null || (numeroTexto = num.toString()) == null || (normalizeLabel = StringsKt.padStart(numeroTexto, 2, '0')) == null) {
            // A non-numeric value such as "1a" or "Especial" is shown as given.
            normalizeLabel = episodio.getNumero();
            if (StringsKt.isBlank(normalizeLabel)) {
                normalizeLabel = "•";
            }
        }
        episodioViewHolder.numero.setText(normalizeLabel);
        boolean terminou = playbackMark.terminou;
        episodioViewHolder.badge.setVisibility(terminou ? View.VISIBLE : View.GONE);
        String titulo = episodio.getTitulo();
        episodioViewHolder.titulo.setText(titulo);
        long duracaoMs = playbackMark.duracaoMs;
        // The duration saved with the progress wins. When none is stored (≤ 0), the catalog
        // seconds are converted, so 2700 s becomes 2,700,000 ms.
        if (duracaoMs <= 0) {
            duracaoMs = episodio.getDuracaoSeg() * 1000L;
        }
        TextView duracaoView = episodioViewHolder.duracao;
        TextView progressoView = episodioViewHolder.progresso;
        long posicaoMs = playbackMark.posicaoMs;
        // Any saved position replaces the duration line with a "stopped at" label, so only one of
        // the two texts is visible.
        if (posicaoMs > 0) {
            progressoView.setText(context.getString(R.string.episodio_parou_em, CategoryHelper.formatDuration(posicaoMs)));
            progressoView.setVisibility(View.VISIBLE);
            duracaoView.setVisibility(View.GONE);
        } else {
            progressoView.setVisibility(View.GONE);
            String duracaoTexto;
            if (duracaoMs > 0) {
                duracaoTexto = CategoryHelper.formatDuration(duracaoMs);
            } else {
                duracaoTexto = "";
            }
            duracaoView.setText(duracaoTexto);
            // With no duration from either source, the text is cleared and the view hidden.
            duracaoView.setVisibility(duracaoMs > 0 ? View.VISIBLE : View.GONE);
        }
        boolean alwaysShowDivider = this.alwaysShowDivider;
        // isFocused covers a row that is rebound while it already has focus, since the focus
        // listener fires only when focus changes.
        episodioViewHolder.divider.setVisibility((alwaysShowDivider || view.isFocused()) ? View.VISIBLE : View.INVISIBLE);
        view.setOnFocusChangeListener(new FocusChangeHandler(this, episodioViewHolder, 2));
        view.setOnClickListener(new ItemClickListener(episodioViewHolder, 6, this));
        DetalheKeyHandler keyListener = this.keyListener;
        // The wrapper reads the holder's adapter position at key time, so the callback gets the
        // current index, not the one at bind.
        view.setOnKeyListener(keyListener == null ? null : new KeyPressHandler(episodioViewHolder, keyListener));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        Intrinsics.checkNotNullParameter(group, "pai");
        View inflate = LayoutInflater.from(group.getContext()).inflate(R.layout.episodio_item, group, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new EpisodioViewHolder(inflate);
    }
}
