/*
 * Shows the detail sheet of one film or series from the catalog. onCreate reads the intent extras,
 * builds either the wide or the phone layout, and fills the shared DetailViewHolder. It then calls
 * carregarDetalhes, which hands the selected list to a DetalheUiUpdater. That updater, together
 * with the listeners and handlers, reads and writes this activity's public fields and calls back
 * into the atualizar*, mostrar*, aplicarGrade and trocarAdapter members. Films get a
 * resume/progress block, a meta line and related films from ListState.movies; series get their
 * episodes filtered by the chosen season, with a current episode picked from saved PlaybackMark
 * progress. On the wide layout each list owns its adapter, while on the phone everything below the
 * header passes through adapterPrincipal. onRestart redraws progress after the player returns, and
 * abrirPlayer starts PlayerActivity with a Watched record built by criarRegistroFilme or
 * criarRegistroSerie.
 */
package net.jalralia.player.ui;

import kotlin.collections.CollectionsKt;
import kotlin.collections.GroupingKt;

import kotlin.sequences.SequencesKt;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import coil.Coil;
import coil.request.ImageRequest;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewbinding.ViewBindings;

import app.screens.Lancar;

import app.ui.binding.DetalheTelefoneBinding;

import app.catalogcache.PlayerPrefs;
import app.catalogcache.ListState;
import app.catalogcache.PlaybackMark;
import app.catalogcache.Watched;

import app.screens.LabelFunction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.screens.HeaderAdapter;

import app.ui.binding.DetalheTabletBinding;

import net.jalralia.player.R;
import net.jalralia.player.api.Categoria;
import net.jalralia.player.api.Detalhe;
import net.jalralia.player.api.Episodio;
import net.jalralia.player.api.Filme;
import net.jalralia.player.api.FonteKt;
import net.jalralia.player.api.Lista;
import net.jalralia.player.api.Serie;

import app.screens.BaseActivity;
import app.screens.CategoryFunction;
import app.screens.CategoryHelper;
import app.screens.DetailViewHolder;
import app.screens.DetalheClickListener;
import app.screens.DetalheFocusListener;
import app.screens.DetalheKeyHandler;
import app.screens.DetalheKeyListener;
import app.screens.DetalheResultHandler;
import app.screens.DetalheSpanSizeLookup;
import app.screens.DetalheUiUpdater;
import app.screens.EpisodioAdapter;
import app.screens.FilmAdapter;
import app.screens.FocusRunnable;
import app.screens.ItemSourceAdapter;
import app.screens.PlayMode;
import app.screens.TextOptionAdapter;

import coil.ImageLoader;

/**
 * Ficha do conteúdo selecionado no catálogo.
 *
 * O layout largo é usado quando a tela tem ao menos 720x480 dp; nas demais, o layout de telefone.
 */
public final class DetalheActivity extends BaseActivity {
    /**
     * Used only to upper-case the related-films title, so that title follows Portuguese casing
     * rules whatever the device locale is.
     */
    public static final Locale PT_BR_LOCALE = new Locale("pt", "BR");
    /**
     * Created at the start of onCreate. It supplies the list id, the favorite flags and the
     * per-url PlaybackMark progress, so any method that reads progress must run after onCreate has
     * set it.
     */
    public PlayerPrefs prefs;
    /**
     * Set by whichever layout builder runs: on the wide layout it wraps the root, and on the phone
     * it wraps the list header. It stays null until then, which is what onRestart checks before
     * touching views. Some of its views (focusHint, backdrop, closeText, moreLink) may be null
     * depending on the layout.
     */
    public DetailViewHolder binding;
    /**
     * Points at the progress view of whichever layout was built; carregarDetalhes makes it visible
     * before loading starts.
     */
    public ProgressBar loadingView;
    /**
     * Set only by montarLayoutTablet, so a non-null value is how the other methods tell that the
     * wide layout is in use.
     */
    public DetalheTabletBinding tabletBinding;
    /**
     * Set only by montarLayoutTelefone; onCreate builds exactly one layout, so this field and
     * tabletBinding are never both set.
     */
    public DetalheTelefoneBinding phoneBinding;
    /**
     * Comes from the "capa" extra and may be null, in which case no cover is requested. It is also
     * copied into every Watched record.
     */
    public String capaUrl;
    /**
     * Comes from the "url" extra. For a film it is the progress key and the value used to find the
     * Filme in ListState.movies; when it is null, progress reads as all zero and no related films
     * are found.
     */
    public String url;
    /**
     * Null until the details load; atualizarMeta and getDuracaoMs both accept null and then skip
     * the detail-based parts.
     */
    public Detalhe detalhe;
    /**
     * The season row's adapter; selecionarTemporada moves its highlight, together with the phone
     * strip's highlight, to the same index.
     */
    public TextOptionAdapter adapterTemporadas;
    /**
     * Chosen by escolherEpisodioAtual; while it is null, atualizarEpisodio shows only the plain
     * watch label.
     */
    public Episodio episodioAtual;
    /**
     * Playback position in milliseconds for episodioAtual, with 0 meaning start from the
     * beginning; it feeds both the "stopped at" text and the progress bar.
     */
    public long resumePosition;
    /** The phone list's adapter (header first), or null on the wide layout. */
    public ConcatAdapter adapterPrincipal;
    /**
     * Phone only: the adapter currently appended after the header (episodes or related films).
     * trocarAdapter removes it before appending a new one, and onRestart falls back to it when the
     * wide layout has no adapter to notify.
     */
    public RecyclerView.Adapter episodiosAdapter;
    public RecyclerView recyclerView;
    /** The seasons of the phone's strip above the list (adapterTemporadas fills the season row). */
    public TextOptionAdapter adapterFaixaTemporadas;
    /**
     * Toggled elsewhere; atualizarDescricao reads it to choose between 3 lines and no limit for
     * the plot.
     */
    public boolean descricaoExpandida;
    /**
     * Many branches only test for "filme", so any other value, including an unexpected extra,
     * takes the series path; updateFocusLabel is the one place that checks for "serie" explicitly.
     */
    public String tipo = "filme";
    /**
     * Series lookups in ListState.series and the "filme:"/"serie:" favorite keys both use this id.
     */
    public String id = "";
    public String nome = "";
    /**
     * Every episode of every season, in order. escolherEpisodioAtual relies on that order when it
     * moves on to the "next" episode after a finished one.
     */
    public List<Episodio> episodios;
    /**
     * Its size is the season adapter's item count and, when greater than one, the count shown in
     * the meta line.
     */
    public List<String> temporadas;
    /**
     * atualizarEpisodios keeps only the episodes whose season string equals this value exactly.
     */
    public String temporadaSelecionada;
    /**
     * Declared as Object but only ever holds a List, and every reader casts it back to one; it is
     * the list the current episode adapter was built from.
     */
    public Object episodiosFiltrados;
    /**
     * Chosen by escolherEpisodioAtual; atualizarEpisodio maps it to the main button's label.
     */
    public PlayMode playMode;
    /**
     * Holds at most 60 films after carregarRelacionados; whether it is empty changes the focus
     * hint inside the detail column.
     */
    public List filmesRelacionados;
    /**
     * One instance is shared by the watch and favorite buttons of the wide layout; it is built
     * here so it already exists when montarLayoutTablet attaches it.
     */
    public final DetalheKeyListener keyListener;

    /**
     * All list fields start out as the same CollectionsKt.emptyList instance. Season and episode fields stay empty
     * until details load.
     */
    public DetalheActivity() {
        List vazia = CollectionsKt.emptyList();
        episodios = vazia;
        temporadas = vazia;
        temporadaSelecionada = "";
        episodiosFiltrados = vazia;
        playMode = PlayMode.ASSISTIR;
        filmesRelacionados = vazia;
        keyListener = new DetalheKeyListener(this);
    }

    /**
     * Hidden with View.GONE, so they take no space.
     */
    public static void hideViews(View... views) {
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Focuses the row at position. It returns false only when the list has no layout manager. When
     * the row has no view yet, it scrolls there and posts a FocusRunnable to try again later,
     * returning true even though focus has not moved yet.
     */
    public static boolean focarPosicao(RecyclerView view, int position) {
        RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
        if (layoutManager == null) {
            return false;
        }
        View item = layoutManager.findViewByPosition(position);
        if (item != null) {
            item.requestFocus();
            return true;
        }
        // Scrolling first gives the row a view in the next layout pass, and the posted runnable
        // runs after that pass.
        view.scrollToPosition(position);
        view.post(new FocusRunnable(position, 2, layoutManager));
        return true;
    }

    /**
     * Animators that are not SimpleItemAnimator are left as they are.
     */
    public static void disableItemAnimations(RecyclerView view) {
        // Turning off change animations makes notifyItemRangeChanged (used in onRestart) rebind
        // rows in place instead of cross-fading them.
        RecyclerView.ItemAnimator animator = view.getItemAnimator();
        SimpleItemAnimator defaultAnimator;
        if (animator instanceof SimpleItemAnimator) {
            defaultAnimator = (SimpleItemAnimator) animator;
        } else {
            defaultAnimator = null;
        }
        if (defaultAnimator == null) {
            return;
        }
        defaultAnimator.setSupportsChangeAnimations(false);
    }

    /**
     * Does nothing when the season is already selected, so tapping the current season does not
     * rebuild the list. Both season adapters get the same index, which must be the season's
     * position in temporadas. The episode list is rebuilt without scrolling to the current
     * episode.
     */
    public static final void selecionarTemporada(DetalheActivity activity, String temporada, int index) {
        if (!temporada.equals(activity.temporadaSelecionada)) {
            activity.temporadaSelecionada = temporada;
            TextOptionAdapter adapter = activity.adapterTemporadas;
            if (adapter != null) {
                adapter.select(index);
            }
            TextOptionAdapter adapterFaixa = activity.adapterFaixaTemporadas;
            if (adapterFaixa != null) {
                adapterFaixa.select(index);
            }
            activity.atualizarEpisodios(false);
            DetalheTelefoneBinding phone = activity.phoneBinding;
            // The strip is visible only after the user has scrolled past the season row. Jumping
            // back to position 1 then puts the new season's row and its first episodes at the top.
            if (phone != null && phone.seasonsList.getVisibility() == View.VISIBLE) {
                RecyclerView.LayoutManager layoutManager = phone.mainList.getLayoutManager();
                LinearLayoutManager manager;
                if (layoutManager instanceof LinearLayoutManager) {
                    manager = (LinearLayoutManager) layoutManager;
                } else {
                    manager = null;
                }
                if (manager != null) {
                    // Rola para a posição 1 (logo após o cabeçalho) sem deslocamento.
                    manager.scrollToPositionWithOffset(1, 0);
                }
            }
        }
    }

    /**
     * A category that is not found, or has no name, counts as adult. Only a found, named
     * category goes through isAdult.
     */
    public static boolean isCategoriaAdulta(String categoriaId, List categorias) {
        // Each element is cast to Categoria, so the list must hold only Categoria values. Example:
        // id "7" with no category "7" in the list returns true.
        Categoria categoria = null;
        for (Object item : categorias) {
            if (Intrinsics.areEqual(((Categoria) item).getId(), categoriaId)) {
                categoria = (Categoria) item;
                break;
            }
        }
        if (categoria != null) {
            String nomeCategoria = categoria.getNome();
            if (nomeCategoria != null) {
                return CategoryHelper.isAdult(nomeCategoria);
            }
        }
        return true;
    }

    /**
     * This works only in the tablet layout and only when focusHint exists. Focus counts as inside
     * the detail column when any ancestor of the focused view is colunaFicha. A null view counts
     * as outside.
     */
    public final void updateFocusLabel(View focused) {
        DetalheTabletBinding tablet = tabletBinding;
        if (tablet != null) {
            TextView label = binding.focusHint;
            if (label != null) {
                boolean naFicha = false;
                if (focused != null) {
                    LinearLayout coluna = tablet.colunaFicha;
                    // The walk starts at the focused view's parent, so the column itself holding
                    // focus would not count as inside it.
                    for (ViewParent parent = focused.getParent(); parent != null; parent = parent.getParent()) {
                        if (parent == coluna) {
                            naFicha = true;
                            break;
                        }
                    }
                }
                // Order matters: a series always gets the episodes hint, and a film with any
                // related films gets the related hint before the plain buttons hint. For example,
                // a film with 5 related films focused inside the column shows
                // detalhes_dica_relacionados.
                if (naFicha && Intrinsics.areEqual(tipo, "serie")) {
                    label.setText(R.string.detalhes_dica_episodios);
                } else if (naFicha && !filmesRelacionados.isEmpty()) {
                    label.setText(R.string.detalhes_dica_relacionados);
                } else if (naFicha) {
                    label.setText(R.string.detalhes_dica_botoes);
                } else if (Intrinsics.areEqual(tipo, "serie")) {
                    label.setText(R.string.detalhes_dica_voltar_serie);
                } else {
                    label.setText(R.string.detalhes_dica_voltar_filme);
                }
            }
        }
    }

    /**
     * When no list matches the stored list id, the screen closes at once. Otherwise the loading
     * view is shown and the work goes to Lancar.lancar with a DetalheUiUpdater bound to that list.
     */
    public final void carregarDetalhes() {
        Lista lista = ListState.selectList(prefs.getListId());
        if (lista == null) {
            finish();
            return;
        }
        View carregando = loadingView;
        carregando.setVisibility(View.VISIBLE);
        Lancar.lancar(this, c -> new DetalheUiUpdater(this, lista).run(c));
    }

    /**
     * The same cover url goes to the poster and, when the layout has one, to the backdrop.
     */
    public final void carregarCapa(String capa) {
        // Each target gets its own request built from its own view's context, with cross-fade
        // enabled.
        ImageView poster = binding.poster;
        ImageLoader loader = Coil.imageLoader(poster.getContext());
        ImageRequest.Builder request = new ImageRequest.Builder(poster.getContext());
        request.data(capa);
        request.target(poster);
        request.crossfade(true);
        loader.enqueue(request.build());
        ImageView backdrop = binding.backdrop;
        if (backdrop != null) {
            ImageLoader backdropLoader = Coil.imageLoader(backdrop.getContext());
            ImageRequest.Builder backdropRequest = new ImageRequest.Builder(backdrop.getContext());
            backdropRequest.data(capa);
            backdropRequest.target(backdrop);
            backdropRequest.crossfade(true);
            backdropLoader.enqueue(backdropRequest.build());
        }
    }

    /**
     * Inflates one label/value row of the detail sheet. Passing parent with attachToRoot false
     * gives the row the parent's layout params, but the caller must still add it to the parent.
     */
    public final View criarLinhaFicha(int labelRes, String valor, ViewGroup parent) {
        View view = LayoutInflater.from(this).inflate(R.layout.detalhe_ficha_linha, parent, false);
        ((TextView) view.findViewById(R.id.ficha_rotulo)).setText(labelRes);
        ((TextView) view.findViewById(R.id.ficha_valor)).setText(valor);
        return view;
    }

    /**
     * Builds the key for favorites. Examples: a film with a url uses the url itself, so it matches
     * the film's progress key; a film without a url and id "42" gives "filme:42"; a series with id
     * "42" gives "serie:42".
     */
    public final String gerarChaveProgresso() {
        return Intrinsics.areEqual(this.tipo, "filme")
                ? (this.url != null ? this.url : "filme:" + this.id)
                : "serie:" + this.id;
    }

    /**
     * Builds the meta line from up to three parts: the year, then either the film's duration or,
     * for a series, the season count and first genre. Example: a film released "2019-05-02" with a
     * known duration shows "2019  ·  " followed by the formatted duration. With no parts at all,
     * the line is hidden.
     */
    public final void atualizarMeta() {
        Detalhe atual = this.detalhe;
        ArrayList<String> parts = new ArrayList<>(10);
        if (atual != null) {
            String lancamento = atual.getLancamento();
            if (lancamento != null) {
                // Takes the first four-digit run that starts with 19 or 20 anywhere in the text,
                // so "lançado em 15/03/2008" gives "2008". A text without such a run adds no year.
                Pattern pattern = Pattern.compile("(19|20)\\d{2}");
                Matcher matcher = pattern.matcher(lancamento);
                Matcher match = matcher.find() ? matcher : null;
                String ano;
                if (match != null) {
                    ano = match.group();
                } else {
                    ano = null;
                }
                if (ano != null) {
                    parts.add(ano);
                }
            }
        }
        if (Intrinsics.areEqual(this.tipo, "filme")) {
            Long duracao = this.getDuracaoMs();
            if (duracao != null) {
                parts.add(CategoryHelper.formatDuration(duracao.longValue()));
            }
        } else {
            // A single season is not worth a count, so it only appears from two seasons up.
            if (this.temporadas.size() > 1) {
                String quantidade = this.getString(R.string.detalhes_temporadas_count, Integer.valueOf(this.temporadas.size()));
                parts.add(quantidade);
            }
            if (atual != null) {
                String genero = atual.getGenero();
                if (genero != null) {
                    // Only the first genre is kept, split on a comma or a slash and then trimmed:
                    // "Drama / Ação" gives "Drama". A blank first piece adds nothing.
                    String primeiro = CollectionsKt.firstOrNull(StringsKt.split(genero, new char[]{',', '/'}, false, 0));
                    if (primeiro != null) {
                        String limpo = StringsKt.trim((CharSequence) primeiro).toString();
                        if (limpo != null) {
                            if (limpo.length() <= 0) {
                                limpo = null;
                            }
                            if (limpo != null) {
                                parts.add(limpo);
                            }
                        }
                    }
                }
            }
        }
        // Fecha a lista; sem itens, usa a lista vazia compartilhada.
        List meta = parts.isEmpty() ? CollectionsKt.emptyList() : parts;
        // Parts are joined by a middle dot with two spaces on each side; the limit of -1 means the
        // text is never truncated.
        String metaText = CollectionsKt.joinToString(meta, "  \u00b7  ", "", "", -1, "...", null);
        binding.metaText.setText(metaText);
        binding.metaText.setVisibility(meta.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Has three states: a resume position greater than 0, finished, or never watched. Without a
     * url it uses an all-zero mark and therefore shows the never-watched state.
     */
    public final void atualizarFilme() {
        String chave = this.url;
        PlaybackMark progress;
        if (chave != null) {
            progress = prefs.loadProgress(chave);
        } else {
            progress = new PlaybackMark(0L, 0L, 0L, false);
        }
        Long totalMs = this.getDuracaoMs();
        boolean watched = progress.terminou;
        long position = progress.posicaoMs;
        if (position > 0L) {
            binding.progressLabel.setText(R.string.detalhes_continuar);
            String resumeLabel = CategoryHelper.formatDuration(position);
            String detail;
            // The remaining time is shown only when the total is known and larger than the
            // position. Example: stopped at 1 800 000 ms of 5 400 000 ms gives the "stopped at"
            // text with 3 600 000 ms remaining, formatted.
            if (totalMs != null && totalMs.longValue() > position) {
                detail = this.getString(R.string.detalhes_parou_faltam, resumeLabel, CategoryHelper.formatDuration(totalMs.longValue() - position));
            } else {
                detail = this.getString(R.string.detalhes_parou_em, resumeLabel);
            }
            binding.progressValue.setText(detail);
            binding.progressValue.setVisibility(View.VISIBLE);
            if (totalMs != null && totalMs > 0L) {
                // The position is given to the bar in thousandths of the total: 1 800 000 × 1000 /
                // 5 400 000 = 333. The multiplication is done in long before the int cast.
                binding.progressBar.setProgress((int) (position * 1000 / totalMs));
                binding.progressBar.setVisibility(View.VISIBLE);
            } else {
                binding.progressBar.setVisibility(View.GONE);
            }
            binding.fromStartButton.setVisibility(View.VISIBLE);
        } else if (watched) {
            binding.progressLabel.setText(R.string.detalhes_assistir_de_novo);
            hideViews(binding.progressValue, binding.progressBar, binding.fromStartButton);
        } else {
            binding.progressLabel.setText(R.string.detalhes_assistir);
            hideViews(binding.progressValue, binding.progressBar, binding.fromStartButton);
        }
        // The watched mark depends only on the finished flag, so it can show together with a resume
        // position.
        binding.watchedMark.setVisibility(watched ? View.VISIBLE : View.GONE);
        this.atualizarMeta();
        // Focus moves to watchButton only when no visible view has it. A refresh after returning from
        // the player keeps the user's place.
        View currentFocus = this.getCurrentFocus();
        if (currentFocus != null && currentFocus.isShown()) {
            return;
        }
        binding.watchButton.requestFocus();
    }

    /**
     * Refreshes the main button for a series from episodioAtual, playMode and resumePosition, as
     * set by escolherEpisodioAtual.
     */
    public final void atualizarEpisodio() {
        Episodio episode = this.episodioAtual;
        if (episode == null) {
            binding.progressLabel.setText(R.string.detalhes_assistir);
            hideViews(binding.progressValue, binding.progressBar);
            return;
        }
        String episodeNumber = episode.getNumero();
        // An episode without a number is shown as "?" in the button label.
        if (StringsKt.isBlank(episodeNumber)) {
            episodeNumber = "?";
        }
        int labelRes;
        // The switch goes by the enum's ordinal, so reordering the PlayMode constants would change
        // which label each mode shows.
        switch (this.playMode.ordinal()) {
            case 0:
                labelRes = R.string.detalhes_assistir_ep;
                break;
            case 1:
                labelRes = R.string.detalhes_continuar_ep;
                break;
            case 2:
                labelRes = R.string.detalhes_de_novo_ep;
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        String label = this.getString(labelRes, episode.getTemporada(), episodeNumber);
        binding.progressLabel.setText(label);
        String value;
        if (this.resumePosition > 0L) {
            value = this.getString(R.string.detalhes_ep_parou, episode.getTitulo(), CategoryHelper.formatDuration(this.resumePosition));
        } else {
            value = episode.getTitulo();
        }
        binding.progressValue.setText(value);
        binding.progressValue.setVisibility(View.VISIBLE);
        // The total comes from the saved mark first, then from the episode's own length. Example:
        // with no saved duration and 2700 s, the total is 2 700 000 ms.
        long totalMs = prefs.loadProgress(episode.getUrl()).duracaoMs;
        if (totalMs <= 0L) {
            totalMs = 1000L * episode.getDuracaoSeg();
        }
        long position = this.resumePosition;
        // The bar needs both a position and a total; otherwise it is hidden, so it never divides
        // by zero.
        if (position > 0L && totalMs > 0L) {
            binding.progressBar.setProgress((int) (position * 1000 / totalMs));
            binding.progressBar.setVisibility(View.VISIBLE);
            return;
        }
        binding.progressBar.setVisibility(View.GONE);
    }

    /**
     * Returns null rather than 0 when no positive duration is known, so callers must check for
     * null. The saved duration wins; otherwise the detail's duration in seconds is converted.
     * Example: nothing saved and a detail parsed to 5400 s gives 5 400 000.
     */
    public final Long getDuracaoMs() {
        String chave = this.url;
        long duracao;
        if (chave != null) {
            duracao = prefs.loadProgress(chave).duracaoMs;
        } else {
            duracao = 0L;
        }
        if (duracao > 0L) {
            return duracao;
        }
        Detalhe atual = this.detalhe;
        Long total = FonteKt.segundosDaDuracao(atual != null ? atual.getDuracao() : null) * 1000L;
        if (total.longValue() > 0L) {
            return total;
        }
        return null;
    }

    /**
     * Requires a non-empty episodios list, because CollectionsKt.first throws on an empty one;
     * onRestart checks this before calling. It loads one PlaybackMark per episode in list order,
     * so each mark's index matches its episode's index.
     */
    public final void escolherEpisodioAtual() {
        List lista = this.episodios;
        ArrayList progressList = new ArrayList<>(lista.size());
        for (Object item : lista) {
            Episodio episodio = (Episodio) item;
            progressList.add(prefs.loadProgress(episodio.getUrl()));
        }
        // Prefere o episódio com a marca de tempo mais recente.
        kotlin.ranges.IntRange indices = CollectionsKt.getIndices(progressList);
        ArrayList comMarca = new ArrayList<>();
        Iterator iterator = indices.iterator();
        while (iterator.hasNext()) {
            Object index = iterator.next();
            if (((PlaybackMark) progressList.get(((Number) index).intValue())).quando > 0L) {
                comMarca.add(index);
            }
        }
        Iterator candidatos = comMarca.iterator();
        Object maisRecente;
        if (!candidatos.hasNext()) {
            maisRecente = null;
        } else {
            maisRecente = candidatos.next();
            if (candidatos.hasNext()) {
                Long maior = ((PlaybackMark) progressList.get(((Number) maisRecente).intValue())).quando;
                do {
                    Object candidato = candidatos.next();
                    Long valor = ((PlaybackMark) progressList.get(((Number) candidato).intValue())).quando;
                    // The comparison is strict, so when two marks share the latest time, the
                    // earlier episode in the list is kept.
                    if (maior.compareTo(valor) < 0) {
                        maisRecente = candidato;
                        maior = valor;
                    }
                } while (candidatos.hasNext());
            }
        }
        Integer latest = (Integer) maisRecente;
        if (latest == null) {
            // Sem marca de tempo: o último episódio com progresso ou concluído.
            Object ultimo = null;
            Iterator todos = CollectionsKt.getIndices(progressList).iterator();
            while (todos.hasNext()) {
                Object index = todos.next();
                int posicao = ((Number) index).intValue();
                // This fallback keeps the highest index that has a position or the finished flag,
                // which is the last such episode in list order.
                if (((PlaybackMark) progressList.get(posicao)).posicaoMs <= 0L
                        && !((PlaybackMark) progressList.get(posicao)).terminou) {
                    continue;
                }
                ultimo = index;
            }
            latest = (Integer) ultimo;
        }
        if (latest == null) {
            this.episodioAtual = CollectionsKt.first(this.episodios);
            this.resumePosition = 0L;
            this.playMode = PlayMode.ASSISTIR;
            return;
        }
        // The chosen episode has a saved position, so it is resumed right there.
        if (((PlaybackMark) progressList.get(latest)).posicaoMs > 0L) {
            this.episodioAtual = this.episodios.get(latest);
            this.resumePosition = ((PlaybackMark) progressList.get(latest)).posicaoMs;
            this.playMode = PlayMode.CONTINUAR;
            return;
        }
        // Otherwise it moves to the next episode and resumes it at that episode's own saved
        // position, which may be 0. Example: three episodes with marks at times 100, 300 and 0,
        // where episode 2 is finished with position 0, give episode 3 in CONTINUAR.
        if (latest.intValue() < CollectionsKt.getLastIndex(this.episodios)) {
            int proximo = latest.intValue() + 1;
            this.episodioAtual = this.episodios.get(proximo);
            this.resumePosition = ((PlaybackMark) progressList.get(proximo)).posicaoMs;
            this.playMode = PlayMode.CONTINUAR;
            return;
        }
        // The chosen episode is the last one and has no position to resume, so playback starts
        // over from the first episode in DE_NOVO mode.
        this.episodioAtual = CollectionsKt.first(this.episodios);
        this.resumePosition = 0L;
        this.playMode = PlayMode.DE_NOVO;
    }

    /**
     * The title is always hidden; the list exists only on the wide layout, since on the phone
     * related films live in the main list.
     */
    public final void ocultarFilmes() {
        binding.relatedTitle.setVisibility(View.GONE);
        DetalheTabletBinding tablet = this.tabletBinding;
        RecyclerView lista = null;
        if (tablet != null) {
            lista = tablet.relatedList;
        }
        if (lista == null) {
            return;
        }
        lista.setVisibility(View.GONE);
    }

    /**
     * Wide layout only. It focuses the current episode inside the shown season, or the first row
     * when that episode belongs to another season. It returns false on the phone or for an empty
     * season, and then nothing is focused.
     */
    public final boolean rolarParaEpisodio() {
        DetalheTabletBinding tablet = this.tabletBinding;
        if (tablet == null || ((List) this.episodiosFiltrados).isEmpty()) {
            return false;
        }
        RecyclerView lista = tablet.episodesList;
        int indice = ((List) this.episodiosFiltrados).indexOf(this.episodioAtual);
        return focarPosicao(lista, indice >= 0 ? indice : 0);
    }

    /**
     * watchButton gets focus when it is shown, otherwise favoriteButton.
     */
    public final void focarBotao() {
        View target;
        if (binding.watchButton.isShown()) {
            target = binding.watchButton;
        } else {
            target = binding.favoriteButton;
        }
        target.requestFocus();
    }

    /**
     * Uses the matching list's own id, or the stored id itself when no list matches; this value
     * goes into each Watched record.
     */
    public final long getPerfilId() {
        Lista lista = ListState.selectList(prefs.getListId());
        if (lista != null) {
            return lista.getId();
        }
        return prefs.getListId();
    }

    /**
     * Builds the phone layout. Each required view is looked up in turn, and missingId tracks the
     * one being looked up, so the thrown exception names the first absent view. Films get a
     * 3-column grid; series get a vertical list plus a horizontal season strip.
     */
    public final void montarLayoutTelefone() {
        View view = this.getLayoutInflater().inflate(R.layout.detalhe_telefone, null, false);
        int missingId = R.id.detalhe_faixa_temporadas;
        RecyclerView seasons = (RecyclerView) ViewBindings.findChildViewById(view, R.id.detalhe_faixa_temporadas);
        if (seasons != null) {
            missingId = R.id.progress;
            ProgressBar loading = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress);
            if (loading != null) {
                missingId = R.id.detalhe_lista;
                RecyclerView films = (RecyclerView) ViewBindings.findChildViewById(view, R.id.detalhe_lista);
                if (films != null) {
                    FrameLayout root = (FrameLayout) view;
                    // The binding is stored before setContentView so the scroll listener and the
                    // posted grid update can reach it.
                    DetalheTelefoneBinding phone = this.phoneBinding = new DetalheTelefoneBinding(root, seasons, loading, films);
                    this.setContentView(root);
                    this.loadingView = loading;
                    disableItemAnimations(films);
                    if (Intrinsics.areEqual(this.tipo, "filme")) {
                        GridLayoutManager grid = new GridLayoutManager(this, 3);
                        // A DetalheSpanSizeLookup built from this activity and grid is installed,
                        // so rows take their span sizes from that lookup.
                        grid.setSpanSizeLookup(new DetalheSpanSizeLookup(this, grid));
                        films.setLayoutManager(grid);
                        // Posted so it runs after the current layout pass, when the list has a
                        // width to divide into columns.
                        films.post(() -> aplicarGrade(grid, phone.mainList));
                    } else {
                        films.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                        seasons.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
                        disableItemAnimations(seasons);
                        // The season strip above the list shows while the season row is scrolled away.
                        RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrolled(RecyclerView list, int dx, int dy) {
                                atualizarFaixaTemporadas();
                            }
                        };
                        films.addOnScrollListener(scrollListener);
                    }
                    // The header is inflated against the list for its layout params but not
                    // attached; HeaderAdapter then serves it as the first item.
                    View header = this.getLayoutInflater().inflate(R.layout.detalhe_cabecalho, films, false);
                    // Explicit RecyclerView params make the header take the full list width and
                    // only the height it needs.
                    header.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                    this.binding = new DetailViewHolder(header);
                    View closeText = binding.closeText;
                    if (closeText != null) {
                        closeText.setOnClickListener(new DetalheClickListener(this, 3));
                    }
                    binding.plotText.setOnClickListener(new DetalheClickListener(this, 4));
                    View moreLink = binding.moreLink;
                    if (moreLink != null) {
                        moreLink.setOnClickListener(new DetalheClickListener(this, 5));
                    }
                    RecyclerView.Adapter[] adapters = new RecyclerView.Adapter[]{new HeaderAdapter(header)};
                    // The ConcatAdapter starts with only the header; trocarAdapter appends
                    // episodes or related films after it.
                    films.setAdapter(this.adapterPrincipal = new ConcatAdapter(adapters));
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Related films are listed only for a film whose url is in ListState.movies. Otherwise, or when the
     * filter leaves nothing, the section is hidden.
     */
    public final void carregarRelacionados() {
        // Finds the film by url in ListState.movies, keeps the movies that pass CategoryFunction
        // (given the film, its url and the adult category ids) and stops after 60.
        String videoUrl = this.url;
        Filme film = null;
        if (videoUrl != null) {
            for (Object item : ListState.movies) {
                if (Intrinsics.areEqual(((Filme) item).getUrl(), videoUrl)) {
                    film = (Filme) item;
                    break;
                }
            }
        }
        if (film == null) {
            this.ocultarFilmes();
            return;
        }
        Set blocked = CategoryHelper.adultCategoryIds(this, ListState.movieCategories);
        kotlin.sequences.Sequence sequence = CollectionsKt.asSequence(ListState.movies);
        CategoryFunction filter = new CategoryFunction(film, videoUrl, blocked, 2);
        // The sequence is lazy, so filtering stops as soon as 60 matches are found.
        this.filmesRelacionados = SequencesKt.toList(SequencesKt.take(SequencesKt.filter(sequence, filter), 60));
        if (this.filmesRelacionados.isEmpty()) {
            this.ocultarFilmes();
            return;
        }
        Categoria category = null;
        for (Object item : ListState.movieCategories) {
            if (Intrinsics.areEqual(((Categoria) item).getId(), film.getCategoriaId())) {
                category = (Categoria) item;
                break;
            }
        }
        String label;
        if (category != null) {
            // The screen name for the film's category is preferred, and the raw category name is
            // used when that map has no entry for its id.
            label = (String) CategoryHelper.resolveScreenNames(ListState.movieCategories, "Filmes", CategoryHelper.seriesLabels, false)
                    .get(category.getId());
            if (label == null) {
                label = category.getNome();
            }
        } else {
            label = null;
        }
        String title;
        // With no category, or a blank name, the generic "similar" title is used instead of "more
        // from <category>".
        if (label != null && !StringsKt.isBlank(label)) {
            title = this.getString(R.string.detalhes_mais_de, label);
        } else {
            title = this.getString(R.string.detalhes_parecidos);
        }
        // Upper-cased with the pt-BR locale declared at the top of the class.
        binding.relatedTitle.setText(title.toUpperCase(PT_BR_LOCALE));
        binding.relatedTitle.setVisibility(View.VISIBLE);
        FilmAdapter adapter = new FilmAdapter(this.filmesRelacionados, new DetalheResultHandler(this, 0),
                new DetalheResultHandler(this, 1), new DetalheKeyHandler(this, 0));
        // The wide layout shows the films in its own related list; on the phone they replace
        // whatever follows the header through trocarAdapter.
        DetalheTabletBinding tablet = this.tabletBinding;
        if (tablet != null) {
            RecyclerView lista = tablet.relatedList;
            lista.setVisibility(View.VISIBLE);
            lista.setAdapter(adapter);
            return;
        }
        this.trocarAdapter(adapter);
    }

    /**
     * Builds the wide layout with the same first-absent-view check as the phone builder. Many
     * views are only tested for presence, because DetailViewHolder reads them from the root
     * afterwards.
     */
    public final void montarLayoutTablet() {
        View view = this.getLayoutInflater().inflate(R.layout.detalhe_tablet, null, false);
        int missingId = R.id.detalhe_secao_filme;
        LinearLayout filmSection = (LinearLayout) ViewBindings.findChildViewById(view, R.id.detalhe_secao_filme);
        if (filmSection != null) {
            missingId = R.id.detalhe_secao_serie;
            LinearLayout seriesSection = (LinearLayout) ViewBindings.findChildViewById(view, R.id.detalhe_secao_serie);
            if (seriesSection != null) {
                missingId = R.id.inicio_capa;
                if ((ImageView) ViewBindings.findChildViewById(view, R.id.inicio_capa) != null) {
                    missingId = R.id.progress;
                    ProgressBar loading = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress);
                    if (loading != null) {
                        missingId = R.id.detalhe_coluna_ficha;
                        LinearLayout fichaColumn = (LinearLayout) ViewBindings.findChildViewById(view, R.id.detalhe_coluna_ficha);
                        if (fichaColumn != null) {
                            missingId = R.id.detalhe_equipe;
                            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.detalhe_equipe) != null) {
                                missingId = R.id.detalhe_tecnica;
                                if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.detalhe_tecnica) != null) {
                                    missingId = R.id.detalhe_info;
                                    if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.detalhe_info) != null) {
                                        missingId = R.id.detalhe_dica_foco;
                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.detalhe_dica_foco) != null) {
                                            missingId = R.id.detalhe_do_inicio;
                                            if ((Button) ViewBindings.findChildViewById(view, R.id.detalhe_do_inicio) != null) {
                                                missingId = R.id.detalhe_enredo;
                                                if ((TextView) ViewBindings.findChildViewById(view, R.id.detalhe_enredo) != null) {
                                                    missingId = R.id.conteudo_lista;
                                                    RecyclerView episodesList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.conteudo_lista);
                                                    if (episodesList != null) {
                                                        missingId = R.id.detalhe_favorito;
                                                        if ((Button) ViewBindings.findChildViewById(view, R.id.detalhe_favorito) != null) {
                                                            missingId = R.id.detalhe_fundo;
                                                            if ((ImageView) ViewBindings.findChildViewById(view, R.id.detalhe_fundo) != null) {
                                                                missingId = R.id.detalhe_relacionados;
                                                                RecyclerView relatedList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.detalhe_relacionados);
                                                                if (relatedList != null) {
                                                                    missingId = R.id.detalhe_meta;
                                                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.detalhe_meta) != null) {
                                                                        missingId = R.id.detalhe_nota;
                                                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.detalhe_nota) != null) {
                                                                            missingId = R.id.detalhe_assistir;
                                                                            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.detalhe_assistir) != null) {
                                                                                missingId = R.id.detalhe_barra;
                                                                                if ((ProgressBar) ViewBindings.findChildViewById(view, R.id.detalhe_barra) != null) {
                                                                                    missingId = R.id.detalhe_andamento_valor;
                                                                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.detalhe_andamento_valor) != null) {
                                                                                        missingId = R.id.detalhe_andamento_rotulo;
                                                                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.detalhe_andamento_rotulo) != null) {
                                                                                            missingId = R.id.detalhe_titulo_relacionados;
                                                                                            if ((TextView) ViewBindings.findChildViewById(view, R.id.detalhe_titulo_relacionados) != null) {
                                                                                                missingId = R.id.detalhe_sem_info;
                                                                                                if ((TextView) ViewBindings.findChildViewById(view, R.id.detalhe_sem_info) != null) {
                                                                                                    missingId = R.id.detalhe_duracao;
                                                                                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.detalhe_duracao) != null) {
                                                                                                        missingId = R.id.detalhe_temporadas;
                                                                                                        RecyclerView seasonsList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.detalhe_temporadas);
                                                                                                        if (seasonsList != null) {
                                                                                                            missingId = R.id.status_text;
                                                                                                            if ((TextView) ViewBindings.findChildViewById(view, R.id.status_text) != null) {
                                                                                                                missingId = R.id.detalhe_episodios_info;
                                                                                                                if ((TextView) ViewBindings.findChildViewById(view, R.id.detalhe_episodios_info) != null) {
                                                                                                                    missingId = R.id.detalhe_assistido;
                                                                                                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.detalhe_assistido) != null) {
                                                                                                                        FrameLayout root = (FrameLayout) view;
                                                                                                                        DetalheTabletBinding tablet = new DetalheTabletBinding(root, filmSection, seriesSection,
                                                                                                                                loading, fichaColumn, episodesList, relatedList, seasonsList);
                                                                                                                        this.tabletBinding = tablet;
                                                                                                                        this.setContentView(root);
                                                                                                                        // Unlike the phone, the holder wraps the whole root,
                                                                                                                        // so its views come from the entire screen rather
                                                                                                                        // than from a list header.
                                                                                                                        this.binding = new DetailViewHolder(root);
                                                                                                                        this.loadingView = loading;
                                                                                                                        episodesList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                                                                                                                        seasonsList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
                                                                                                                        relatedList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
                                                                                                                        // Change animations are turned off on all three
                                                                                                                        // lists, so the rebinds in onRestart redraw rows in
                                                                                                                        // place.
                                                                                                                        for (RecyclerView lista : CollectionsKt.listOf(new RecyclerView[]{episodesList,
                                                                                                                                seasonsList, relatedList})) {
                                                                                                                            disableItemAnimations(lista);
                                                                                                                        }
                                                                                                                        binding.watchButton.setOnKeyListener(this.keyListener);
                                                                                                                        binding.favoriteButton.setOnKeyListener(this.keyListener);
                                                                                                                        // Only the section that matches tipo is made
                                                                                                                        // visible, and any value other than "filme" shows
                                                                                                                        // the series section.
                                                                                                                        if (Intrinsics.areEqual(this.tipo, "filme")) {
                                                                                                                            tablet.filmSection.setVisibility(View.VISIBLE);
                                                                                                                            return;
                                                                                                                        }
                                                                                                                        tablet.seriesSection.setVisibility(View.VISIBLE);
                                                                                                                        return;
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Rebuilds the episode list for temporadaSelecionada with a new adapter on every call. The
     * flag passed to EpisodioAdapter is true only on the phone layout.
     */
    public final void atualizarEpisodios(boolean scrollToCurrent) {
        ArrayList filtrados = new ArrayList<>();
        for (Object item : this.episodios) {
            if (Intrinsics.areEqual(((Episodio) item).getTemporada(), this.temporadaSelecionada)) {
                filtrados.add(item);
            }
        }
        this.episodiosFiltrados = filtrados;
        int selectedIndex = 0;
        EpisodioAdapter adapter = new EpisodioAdapter(filtrados, new DetalheResultHandler(this, 2),
                new DetalheResultHandler(this, 3), new DetalheKeyHandler(this, 1), this.phoneBinding != null);
        DetalheTabletBinding tablet = this.tabletBinding;
        if (tablet != null) {
            RecyclerView lista = tablet.episodesList;
            lista.setAdapter(adapter);
            // On the wide layout it scrolls to the current episode when asked and when that
            // episode is in this season; otherwise it goes to row 0.
            if (scrollToCurrent) {
                int indice = ((List) this.episodiosFiltrados).indexOf(this.episodioAtual);
                if (indice >= 0) {
                    selectedIndex = indice;
                }
            }
            lista.scrollToPosition(selectedIndex);
            return;
        }
        // On the phone the new adapter replaces the previous one after the header, without any
        // scrolling.
        this.trocarAdapter(adapter);
    }

    /**
     * Counts the episodes with GroupingKt.eachCount over an ItemSourceAdapter of episodios and
     * hands that map to LabelFunction. The adapter has one item per entry in temporadas.
     */
    public final TextOptionAdapter criarAdapterTemporadas() {
        Map porTemporada = GroupingKt.eachCount(new ItemSourceAdapter(this.episodios, 0));
        return new TextOptionAdapter(this.temporadas.size(), new LabelFunction(this, 3, porTemporada),
                new DetalheResultHandler(this, 4), new DetalheResultHandler(this, 5), null, R.layout.detalhe_temporada_item,
                new DetalheKeyHandler(this, 2), null, null, 400);
    }

    /**
     * Replaces the adapter appended after the header. This does nothing while adapterPrincipal is
     * null, and only the phone layout sets it.
     */
    public final void trocarAdapter(RecyclerView.Adapter newAdapter) {
        ConcatAdapter concat = this.adapterPrincipal;
        if (concat == null) {
            return;
        }
        RecyclerView.Adapter oldAdapter = this.episodiosAdapter;
        if (oldAdapter != null) {
            // Remove o adapter anterior do adapter concatenado antes de anexar o novo.
            concat.removeAdapter(oldAdapter);
        }
        this.episodiosAdapter = newAdapter;
        // The new adapter always goes at the end of adapterPrincipal. The header added in
        // montarLayoutTelefone therefore stays first.
        concat.addAdapter(newAdapter);
    }

    /**
     * The category comes from ListState.series by series id and its allowance from seriesCategories. When the
     * series is not found, the record gets an empty category id.
     */
    public final Watched criarRegistroSerie(Episodio episode) {
        // Looks up the series in ListState.series by this.id. When it is not found, the null id
        // goes to isCategoriaAdulta, which then returns true unless some category's id is itself
        // null.
        Serie serie = null;
        for (Object item : ListState.series) {
            if (Intrinsics.areEqual(((Serie) item).getId(), this.id)) {
                serie = (Serie) item;
                break;
            }
        }
        String categoryId = null;
        if (serie != null) {
            categoryId = serie.getCategoriaId();
        }
        return new Watched(
                "episodio",
                this.id,
                this.nome,
                this.capaUrl,
                categoryId == null ? "" : categoryId,
                isCategoriaAdulta(categoryId, ListState.seriesCategories),
                this.getPerfilId(),
                episode.getTemporada(),
                episode.getNumero(),
                episode.getTitulo(),
                episode.getUrl()
        );
    }

    /**
     * The category comes from the film matching the url in ListState.movies, and its allowance from
     * movieCategories. A missing url becomes an empty play url.
     */
    public final Watched criarRegistroFilme() {
        // The season, episode number and title are empty strings for a film. An unfound film gets
        // the same adult answer as in criarRegistroSerie.
        String videoUrl = this.url;
        String categoryId = null;
        if (videoUrl != null) {
            Filme film = null;
            for (Object item : ListState.movies) {
                if (Intrinsics.areEqual(((Filme) item).getUrl(), videoUrl)) {
                    film = (Filme) item;
                    break;
                }
            }
            if (film != null) {
                categoryId = film.getCategoriaId();
            }
        }
        String playUrl = this.url;
        return new Watched("filme", this.id, this.nome, this.capaUrl, categoryId == null ? "" : categoryId,
                isCategoriaAdulta(categoryId, ListState.movieCategories), this.getPerfilId(), "", "", "",
                playUrl == null ? "" : playUrl);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Everything after super.onCreate runs inside one try, so any failure shows the crash
        // screen instead of ending the app. The layout must be built before any use of binding.
        super.onCreate(savedInstanceState);
        try {
            this.prefs = new PlayerPrefs(this);
            String tipoExtra = this.getIntent().getStringExtra("tipo");
            this.tipo = tipoExtra == null ? "filme" : tipoExtra;
            String idExtra = this.getIntent().getStringExtra("id");
            this.id = idExtra == null ? "" : idExtra;
            String nomeExtra = this.getIntent().getStringExtra("nome");
            this.nome = nomeExtra != null ? nomeExtra : "";
            this.capaUrl = this.getIntent().getStringExtra("capa");
            this.url = this.getIntent().getStringExtra("url");

            Configuration config = this.getResources().getConfiguration();
            // The width and height are the current configuration's in dp, so rotating or resizing
            // can pick the other layout.
            if (config.screenWidthDp >= 720 && config.screenHeightDp >= 480) {
                this.montarLayoutTablet();
            } else {
                this.montarLayoutTelefone();
            }

            binding.title.setText(this.nome);

            String posterImage = this.capaUrl;
            if (posterImage != null) {
                this.carregarCapa(posterImage);
            }

            // Needs tipo, id and url already set, because the favorite key is built from them.
            this.atualizarBotaoFavorito();

            binding.favoriteButton.setOnClickListener(new DetalheClickListener(this, 0));
            binding.watchButton.setOnClickListener(new DetalheClickListener(this, 1));
            binding.fromStartButton.setOnClickListener(new DetalheClickListener(this, 2));

            if (Intrinsics.areEqual(this.tipo, "filme")) {
                this.carregarRelacionados();
                this.atualizarFilme();
            } else {
                // At this point episodioAtual is still null, so the series shows only the plain
                // watch label until the episodes load.
                this.atualizarEpisodio();
            }

            View focusLabel = binding.focusHint;
            // The hint is kept only on a TV device; the global focus listener is attached only on
            // the wide layout, so a phone layout on TV sets its text once.
            if (focusLabel != null && CategoryHelper.isTvDevice(this)) {
                DetalheTabletBinding tablet = this.tabletBinding;
                if (tablet != null) {
                    View root = tablet.root;
                    if (root != null) {
                        ViewTreeObserver observer = root.getViewTreeObserver();
                        if (observer != null) {
                            observer.addOnGlobalFocusChangeListener(new DetalheFocusListener(this));
                        }
                    }
                }
                // The label is set for watchButton because watchButton takes focus just below.
                this.updateFocusLabel(binding.watchButton);
            } else if (focusLabel != null) {
                focusLabel.setVisibility(View.GONE);
            }

            // Loading starts last, after every view and listener is in place. If no list is
            // selected, carregarDetalhes closes the screen.
            binding.watchButton.requestFocus();
            this.carregarDetalhes();
        } catch (Throwable error) {
            Log.e("MIVA_FALHA", "Falha ao abrir a ficha do conteudo", error);
            this.showCrashScreen("abrir a ficha do conteudo", error);
        }
    }

    @Override
    public final void onRestart() {
        // Skipped when onCreate failed before a layout was built. A film redraws its progress; a
        // series whose episodes are loaded picks its current episode again from the saved marks.
        super.onRestart();
        if (this.binding != null) {
            try {
                if (Intrinsics.areEqual(this.tipo, "filme")) {
                    this.atualizarFilme();
                    DetalheTabletBinding tablet = this.tabletBinding;
                    RecyclerView.Adapter adapter;
                    // Prefers the wide layout's related list adapter and falls back to the phone's
                    // appended adapter. Notifying the whole range rebinds every row.
                    if (tablet == null || (adapter = tablet.relatedList.getAdapter()) == null) {
                        adapter = this.episodiosAdapter;
                    }
                    if (adapter != null) {
                        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
                    }
                } else if (!this.episodios.isEmpty()) {
                    this.escolherEpisodioAtual();
                    this.atualizarEpisodio();
                    DetalheTabletBinding tablet = this.tabletBinding;
                    RecyclerView.Adapter adapter;
                    if (tablet == null || (adapter = tablet.episodesList.getAdapter()) == null) {
                        adapter = this.episodiosAdapter;
                    }
                    if (adapter != null) {
                        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
                    }
                }
            } catch (Throwable error) {
                Log.e("MIVA_FALHA", "Falha ao atualizar a ficha na volta do player", error);
                this.showCrashScreen("atualizar a ficha na volta do player", error);
            }
        }
    }

    public final void abrirPlayer(String playUrl, String title, long startMs, Watched watched) {
        // A null or blank url shows a short toast instead of starting the player.
        if (playUrl != null && !StringsKt.isBlank(playUrl)) {
            Intent intent = new Intent(this, PlayerActivity.class);
            intent.putExtra("url", playUrl);
            intent.putExtra("titulo", title);
            // A negative start leaves the "desde_ms" extra out entirely, while 0 is still sent.
            if (startMs >= 0L) {
                intent.putExtra("desde_ms", startMs);
            }
            // The Watched record travels as JSON in the "visto" extra.
            intent.putExtra("visto", watched.toJson());
            this.startActivity(intent);
            return;
        }
        Toast.makeText(this, R.string.detalhes_sem_url, Toast.LENGTH_SHORT).show();
    }

    /**
     * Layouts without the moreLink view skip this. Collapsed text is limited to 3 lines.
     */
    public final void atualizarDescricao() {
        TextView moreLink = binding.moreLink;
        if (moreLink == null) {
            return;
        }
        int maxLines = this.descricaoExpandida ? Integer.MAX_VALUE : 3;
        binding.plotText.setMaxLines(maxLines);
        // Posted so the text is laid out with the new line limit before atualizarMais reads its
        // line count.
        binding.plotText.post(() -> atualizarMais(moreLink));
    }

    public final void atualizarBotaoFavorito() {
        // Reads the current favorite state, so it must be called again after the favorite is
        // toggled to keep the label right.
        int labelRes = prefs.isFavorite(this.gerarChaveProgresso()) ? R.string.detalhes_desfavoritar : R.string.detalhes_favoritar;
        binding.favoriteButton.setText(labelRes);
    }

    // ------------------------------------------------------------------------------------------
    // The members the screen's helpers (DetalheUiUpdater, the listeners and handlers) call.

    /** The row the phone list shows its seasons in (under the header), once there are seasons. */
    public RecyclerView temporadasView;

    /** Texts that depend on the loaded detail: the progress of a film (its duration may be known now), the meta line and the plot's "more". */
    public final void atualizarTextos() {
        // A film redraws its whole progress block, which also refreshes the meta line; a series
        // only needs the meta line.
        if (Intrinsics.areEqual(tipo, "filme")) {
            atualizarFilme();
        } else {
            atualizarMeta();
        }
        atualizarDescricao();
    }

    /** After the detail or the episodes arrive: meta line (season count), the main button of a series, the focus hint. */
    public final void atualizarLayout() {
        atualizarMeta();
        if (!Intrinsics.areEqual(tipo, "filme")) {
            atualizarEpisodio();
        }
        View foco = getCurrentFocus();
        // Runs only while the hint is visible, which onCreate allows only on a TV device.
        if (foco != null && binding.focusHint != null && binding.focusHint.getVisibility() == View.VISIBLE) {
            updateFocusLabel(foco);
        }
    }

    /** Shows (or hides) the episode list of the wide layout. */
    public final void mostrarEpisodios(boolean mostrar) {
        if (tabletBinding != null) {
            // The phone layout has no separate episode list, so this does nothing there.
            tabletBinding.episodesList.setVisibility(mostrar ? View.VISIBLE : View.GONE);
        }
    }

    /** A film has no seasons nor episodes to show. */
    public final void ocultarEpisodios() {
        binding.episodesInfo.setVisibility(View.GONE);
        mostrarEpisodios(false);
    }

    /** The first listing of a season goes to the episode to watch. */
    public final void atualizarEpisodios() {
        atualizarEpisodios(true);
    }

    /** Related films of the wide layout fill a grid as wide as the list (used when the detail has no info rows). */
    public final void aplicarGrade(DetalheTabletBinding tablet) {
        GridLayoutManager grid = new GridLayoutManager(this, 3);
        // The wide layout's linear manager is replaced by a 3-column grid, which is then widened
        // to fit the list's width.
        tablet.relatedList.setLayoutManager(grid);
        aplicarGrade(grid, tablet.relatedList);
    }

    /** As many columns of covers (about 120 dp each, at least 3) as the list's width takes. */
    public final void aplicarGrade(GridLayoutManager grid, RecyclerView lista) {
        float dp = getResources().getDisplayMetrics().density;
        // Example: a width of 1080 px at density 3 gives 1080 / 360 = 3 columns, and 2000 px at
        // density 2 gives 8. A list that is not laid out yet (width 0) still gets 3.
        int colunas = Math.max(3, (int) (lista.getWidth() / (120 * dp)));
        // Skips the call when the count is already right.
        if (grid.getSpanCount() != colunas) {
            grid.setSpanCount(colunas);
        }
    }

    /** The phone's season strip shows while the list's season row (position 1) is scrolled away. */
    public final void atualizarFaixaTemporadas() {
        DetalheTelefoneBinding phone = phoneBinding;
        if (phone == null || temporadasView == null) {
            return;
        }
        // The cast works for both phone managers, since GridLayoutManager extends
        // LinearLayoutManager.
        LinearLayoutManager manager = (LinearLayoutManager) phone.mainList.getLayoutManager();
        // A first visible position above 1 means both the header (0) and the season row (1) are
        // off screen. Example: first visible 1 hides the strip; first visible 2 shows it.
        boolean longe = manager != null && manager.findFirstVisibleItemPosition() > 1;
        phone.seasonsList.setVisibility(longe ? View.VISIBLE : View.GONE);
    }

    /** The plot's "more/less" link shows when the plot is cut at 3 lines, or while it is open. */
    public final void atualizarMais(TextView mais) {
        android.text.Layout layout = binding.plotText.getLayout();
        int linhas = layout != null ? layout.getLineCount() : 0;
        // Before the text has a layout, it counts as 0 lines and is not cut. Example: 3 lines with
        // an ellipsis on the third count as cut, so "more" is shown.
        boolean cortado = linhas > 0 && (linhas > 3 || layout.getEllipsisCount(linhas - 1) > 0);
        mais.setText(descricaoExpandida ? R.string.detalhes_menos : R.string.detalhes_mais);
        mais.setVisibility(descricaoExpandida || cortado ? View.VISIBLE : View.GONE);
    }
}
