/*
 * Bundles the movie screen's callbacks into one Function1, and the action number picks which one
 * runs against the FilmesActivity it holds. Actions 0 and 1 read the title and cover of a visible
 * movie. Action 2 opens a movie and 3 forwards archive progress. Actions 4, 8 and 9 build the
 * label, icon and flag of a category row. Actions 5 to 7 handle category selection and the adult
 * lock, and the default applies search text. Selection and search changes (5, 6 and the default)
 * write selectedCategoryId or searchQuery on the activity and then call applyFilter.
 */
package app.screens;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import android.content.Intent;
import android.widget.Toast;

import java.util.List;
import java.util.Map;

import app.catalogcache.ListState;
import app.catalogcache.PlayerPrefs;
import app.catalogcache.ProgressTotals;
import app.ui.binding.SearchLayoutBinding;
import net.jalralia.player.R;
import net.jalralia.player.api.Categoria;
import net.jalralia.player.api.Filme;
import net.jalralia.player.ui.DetalheActivity;
import net.jalralia.player.ui.FilmesActivity;

public final class FilmeListLambda extends Lambda implements Function1 {
    /**
     * Fixed at construction; any value outside 0 to 9 falls to the search branch, which casts its
     * argument to String.
     */
    public final int action;
    public final FilmesActivity activity;

    @Override
    public final Object invoke(Object obj) {
        FilmesActivity filmesActivity = this.activity;
        switch (this.action) {
            case 0:
                // Actions 0 and 1 index visibleFilmes with get, so a position outside the list
                // throws, while action 2 uses getOrNull and simply does nothing.
                return ((Filme) filmesActivity.visibleFilmes.get(((Number) obj).intValue())).getNome();
            case 1:
                return ((Filme) filmesActivity.visibleFilmes.get(((Number) obj).intValue())).getCapa();
            case 2: {
                int position = ((Number) obj).intValue();
                Filme filme = (Filme) CollectionsKt.getOrNull(filmesActivity.visibleFilmes, position);
                if (filme != null) {
                    PlayerPrefs prefs = filmesActivity.prefs;
                    // prefs is a late-initialised property; reading it before it is set throws
                    // instead of yielding null.
                    if (prefs == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefs");
                        throw null;
                    }
                    // Movies of a locked category go through the PIN first
                    if (prefs.isPinLocked() && CategoryHelper.adultIds(ListState.movieCategories).contains(filme.getCategoriaId())) {
                        // The movie is not opened in this branch; only the unlock dialog is shown,
                        // with mode 0 of FilmesAdultFilterLambda as its callback.
                        PinDialogs.liberar(filmesActivity, new FilmesAdultFilterLambda(filmesActivity, 0));
                    } else {
                        // Every extra comes from the Filme at the tapped position, with tipo fixed
                        // to "filme".
                        Intent intent = new Intent(filmesActivity, DetalheActivity.class);
                        intent.putExtra("tipo", "filme");
                        intent.putExtra("id", filme.getId());
                        intent.putExtra("nome", filme.getNome());
                        intent.putExtra("capa", filme.getCapa());
                        intent.putExtra("url", filme.getUrl());
                        filmesActivity.startActivity(intent);
                    }
                }
                break;
            }
            case 3: {
                ProgressTotals progress = (ProgressTotals) obj;
                Intrinsics.checkNotNullParameter(progress, "p");
                // A null progress throws from checkNotNullParameter before onArchiveProgress is
                // reached.
                filmesActivity.onArchiveProgress(progress);
                break;
            }
            case 4: {
                int position = ((Number) obj).intValue();
                // The label prefers the name stored in categoryNames under the category id, and
                // falls back to the Categoria's own name when the map has no entry.
                String nomeCategoria = (String) ((Map) filmesActivity.categoryNames).get(((Categoria) ((List) filmesActivity.categorias).get(position)).getId());
                if (nomeCategoria == null) {
                    nomeCategoria = ((Categoria) ((List) filmesActivity.categorias).get(position)).getNome();
                }
                Categoria categoria = (Categoria) ((List) filmesActivity.categorias).get(position);
                Integer count = null;
                // The adult category gets no count (null). Favourites show favoriteCount, ids for
                // which StringsKt.isBlank holds show the full movie count, and other ids show the cached
                // count, or 0 if none is cached.
                if (!Intrinsics.areEqual(categoria != null ? categoria.getId() : null, "###adulto###")) {
                    if (Intrinsics.areEqual(categoria.getId(), "###fav###")) {
                        count = filmesActivity.favoriteCount;
                    } else if (StringsKt.isBlank(categoria.getId())) {
                        count = filmesActivity.filmes.size();
                    } else {
                        // Example: a blank id with 250 loaded movies gives a count of 250, and an
                        // id missing from countByCategory gives 0, not null.
                        Integer cached = (Integer) ((Map) filmesActivity.countByCategory).get(categoria.getId());
                        count = cached != null ? cached.intValue() : 0;
                    }
                }
                return CategoryHelper.withCountSuffix(nomeCategoria, count);
            }
            case 5: {
                int position = ((Number) obj).intValue();
                Categoria categoria = (Categoria) CollectionsKt.getOrNull((List) filmesActivity.categorias, position);
                if (categoria != null) {
                    String id = categoria.getId();
                    // Choosing the category that is already selected changes nothing; the
                    // highlight and the filter are updated only when the id differs.
                    if (!Intrinsics.areEqual(id, filmesActivity.selectedCategoryId)) {
                        filmesActivity.selectedCategoryId = id;
                        // categoriaAdapter may still be null; the selected id and the filter are
                        // updated anyway.
                        TextOptionAdapter textOptionAdapter = filmesActivity.categoriaAdapter;
                        if (textOptionAdapter != null) {
                            textOptionAdapter.select(position);
                        }
                        filmesActivity.applyFilter();
                    }
                }
                break;
            }
            case 6: {
                int position = ((Number) obj).intValue();
                Categoria categoria = (Categoria) CollectionsKt.getOrNull((List) filmesActivity.categorias, position);
                if (categoria != null) {
                    // Only the adult id checks the lock; every other category goes straight to
                    // selection.
                    if (Intrinsics.areEqual(categoria.getId(), "###adulto###")) {
                        PlayerPrefs prefs = filmesActivity.prefs;
                        if (prefs == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("prefs");
                            throw null;
                        }
                        // A locked adult category opens only after the PIN dialog
                        if (prefs.isPinLocked()) {
                            FilmesAdultFilterLambda onUnlocked = new FilmesAdultFilterLambda(filmesActivity, 1);
                            // A fresh PlayerPrefs is read for the PIN. With no PIN stored, the
                            // create dialog opens; otherwise the ask dialog opens with the
                            // pin_pedir text. Both get the same mode 1 callback.
                            PlayerPrefs pinPrefs = new PlayerPrefs(filmesActivity);
                            if (pinPrefs.getPin() == null) {
                                PinDialogs.criar(filmesActivity, onUnlocked);
                                // Returning here skips selection and the focus move, so a locked
                                // adult category is not selected in this call.
                                return Unit.INSTANCE;
                            }
                            String titulo = filmesActivity.getString(R.string.pin_pedir);
                            Intrinsics.checkNotNullExpressionValue(titulo, "getString(...)");
                            PinDialogs.pedir(filmesActivity, titulo, onUnlocked);
                            return Unit.INSTANCE;
                        }
                    }
                    String id = categoria.getId();
                    if (!Intrinsics.areEqual(id, filmesActivity.selectedCategoryId)) {
                        filmesActivity.selectedCategoryId = id;
                        TextOptionAdapter textOptionAdapter = filmesActivity.categoriaAdapter;
                        if (textOptionAdapter != null) {
                            textOptionAdapter.select(position);
                        }
                        filmesActivity.applyFilter();
                    }
                    // Focus moves to historyList even when the category was already selected,
                    // unlike the adapter and filter steps above.
                    SearchLayoutBinding binding = filmesActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("v");
                        throw null;
                    }
                    binding.historyList.requestFocus();
                }
                break;
            }
            case 7: {
                int position = ((Number) obj).intValue();
                Categoria categoria = (Categoria) CollectionsKt.getOrNull((List) filmesActivity.categorias, position);
                // Action 7 acts only on the adult category and only while prefs reports a session;
                // in any other case it does nothing.
                if (Intrinsics.areEqual(categoria != null ? categoria.getId() : null, "###adulto###")) {
                    PlayerPrefs prefs = filmesActivity.prefs;
                    if (prefs == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefs");
                        throw null;
                    }
                    if (prefs.hasSession()) {
                        FilmesAdultFilterLambda onLocked = new FilmesAdultFilterLambda(filmesActivity, 2);
                        new PlayerPrefs(filmesActivity);
                        // The session is cleared first, then a toast with adulto_bloqueado_de_novo
                        // is shown, then the mode 2 callback runs.
                        PlayerPrefs.clearSession();
                        Toast.makeText(filmesActivity, R.string.adulto_bloqueado_de_novo, Toast.LENGTH_SHORT).show();
                        onLocked.invoke();
                    }
                }
                break;
            }
            case 8: {
                int position = ((Number) obj).intValue();
                Categoria categoria = (Categoria) ((List) filmesActivity.categorias).get(position);
                Intrinsics.checkNotNullParameter(categoria, "c");
                // Every non-adult category gets icon 0. The adult one gets shield-on while a
                // session exists, otherwise shield-off.
                int icon = 0;
                if (Intrinsics.areEqual(categoria.getId(), "###adulto###")) {
                    icon = new PlayerPrefs(filmesActivity).hasSession() ? R.drawable.ic_shield_on_24 : R.drawable.ic_shield_off_24;
                }
                return Integer.valueOf(icon);
            }
            case 9: {
                int position = ((Number) obj).intValue();
                Categoria categoria = (Categoria) ((List) filmesActivity.categorias).get(position);
                Intrinsics.checkNotNullParameter(categoria, "c");
                // True only for a category whose id is not the adult id, whose name
                // CategoryHelper.isAdult flags, and only while adult content is enabled.
                return Boolean.valueOf((Intrinsics.areEqual(categoria.getId(), "###adulto###") || !CategoryHelper.isAdult(categoria.getNome())) ? false : new PlayerPrefs(filmesActivity).isAdultEnabled());
            }
            default: {
                // The search text is stored before applyFilter runs, so the filter sees the new
                // query.
                String query = (String) obj;
                Intrinsics.checkNotNullParameter(query, "t");
                filmesActivity.searchQuery = query;
                filmesActivity.applyFilter();
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public FilmeListLambda(FilmesActivity filmesActivity, int action) {
        super(1);
        this.action = action;
        this.activity = filmesActivity;
    }
}
