/*
 * Callback class for the series screen, with variant choosing the job. The jobs are: series names,
 * covers and clicks for the grid; category labels, selection and clicks; lock icons and adult
 * flags; the stats header; and the search text. Selections go through SeriesActivity state
 * (visibleSeries, categories, selectedCategoryId, adapter) and end in applyFilters or a
 * DetalheActivity launch. The "###adulto###" category is gated by the PIN lock and the session in
 * PlayerPrefs, with SeriesAdultoAction variants 0 to 2 passed to PinDialogs or run directly.
 */
package app.screens;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import java.util.List;
import java.util.Map;

import app.catalogcache.ListState;
import app.catalogcache.PlayerPrefs;
import app.catalogcache.ProgressTotals;
import app.ui.binding.SearchLayoutBinding;
import net.jalralia.player.R;
import net.jalralia.player.api.Categoria;
import net.jalralia.player.api.Serie;
import net.jalralia.player.ui.DetalheActivity;
import net.jalralia.player.ui.SeriesActivity;

public final class SeriesItemLambda extends Lambda implements Function1 {

    // Selects which of the series screen callbacks this instance runs.
    public final int variant;

    public final SeriesActivity activity;

    public SeriesItemLambda(SeriesActivity activity, int variant) {
        // The variant is fixed per instance. Each variant casts obj to the type it expects (an
        // Integer position, ProgressTotals or String), so a wrong type fails the cast.
        super(1);
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            // Variants 0 and 1 use get, so a position outside visibleSeries throws instead of
            // yielding null.
            case 0:
                int it = ((Number) obj).intValue();
                Serie serie = (Serie) this.activity.visibleSeries.get(it);
                return serie.getNome();
            case 1:
                return ((Serie) this.activity.visibleSeries.get(((Number) obj).intValue())).getCapa();
            case 2:
                // Variant 2 handles a click on the series grid.
                int it2 = ((Number) obj).intValue();
                // A null from getOrNull leaves the click without effect.
                Serie serie2 = (Serie) CollectionsKt.getOrNull(this.activity.visibleSeries, it2);
                if (serie2 != null) {
                    SeriesActivity seriesActivity = this.activity;
                    PlayerPrefs playerPrefs = seriesActivity.preferences;
                    // preferences must be initialised first; otherwise an
                    // UninitializedPropertyAccessException naming prefs is thrown.
                    if (playerPrefs != null) {
                        // When the PIN lock is on and the series' category id is in the set built
                        // from ListState.seriesCategories, the lock action runs instead of the detail
                        // screen opening.
                        if (playerPrefs.isPinLocked() && CategoryHelper.adultIds(ListState.seriesCategories).contains(serie2.getCategoriaId())) {
                            PinDialogs.liberar(seriesActivity, new SeriesAdultoAction(seriesActivity, 0));
                        } else {
                            // Opens DetalheActivity with tipo "serie" and the series id, name and
                            // cover as extras.
                            Intent intent = new Intent(seriesActivity, (Class<?>) DetalheActivity.class);
                            intent.putExtra("tipo", "serie");
                            intent.putExtra("id", serie2.getId());
                            intent.putExtra("nome", serie2.getNome());
                            intent.putExtra("capa", serie2.getCapa());
                            seriesActivity.startActivity(intent);
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("prefs");
                        throw null;
                    }
                }
                return Unit.INSTANCE;
            case 3:
                // Variant 3 receives progress totals, writes statsSummary into the header and
                // shows it. runOnUiThread keeps the view update on the main thread, whichever
                // thread calls this.
                ProgressTotals totals = (ProgressTotals) obj;
                Intrinsics.checkNotNullParameter(totals, "p");
                SeriesActivity seriesActivity2 = this.activity;
                seriesActivity2.runOnUiThread(() -> { seriesActivity2.binding.headerText.setText(seriesActivity2.statsSummary(totals)); seriesActivity2.binding.headerText.setVisibility(View.VISIBLE); });
                return Unit.INSTANCE;
            case 4:
                // Variant 4 builds a category label. A name found in categoryNames by id wins over
                // the category's own name, and CategoryHelper.withCountSuffix then combines it
                // with the count.
                int it3 = ((Number) obj).intValue();
                SeriesActivity seriesActivity3 = this.activity;
                Map map = (Map) seriesActivity3.categoryNames;
                String label = (String) map.get(((Categoria) ((List) seriesActivity3.categories).get(it3)).getId());
                if (label == null) {
                    label = ((Categoria) ((List) seriesActivity3.categories).get(it3)).getNome();
                }
                Categoria categoria2 = (Categoria) ((List) seriesActivity3.categories).get(it3);
                Integer count = null;
                // The adult sentinel keeps a null count. Favorites use favoriteCount, an id that
                // is blank shows the whole series size, and any other id shows its stored
                // summary, or 0 when missing.
                if (!Intrinsics.areEqual(categoria2 != null ? categoria2.getId() : null, "###adulto###")) {
                    if (Intrinsics.areEqual(categoria2.getId(), "###fav###")) {
                        count = seriesActivity3.favoriteCount;
                    } else if (StringsKt.isBlank(categoria2.getId())) {
                        // For example, a blank id with 250 series loaded gives a count of 250.
                        count = Integer.valueOf(seriesActivity3.series.size());
                    } else {
                        Integer stored = (Integer) ((Map) seriesActivity3.countByCategory).get(categoria2.getId());
                        // An id missing from countByCategory shows 0 rather than no count.
                        count = Integer.valueOf(stored != null ? stored.intValue() : 0);
                    }
                }
                return CategoryHelper.withCountSuffix(label, count);
            case 5:
                // Variant 5 switches the category with no adult check and no focus move. Choosing
                // the id that is already selected does nothing, so applyFilters does not run
                // again.
                int it4 = ((Number) obj).intValue();
                Categoria categoria4 = (Categoria) CollectionsKt.getOrNull((List) this.activity.categories, it4);
                if (categoria4 != null) {
                    SeriesActivity seriesActivity4 = this.activity;
                    String id3 = categoria4.getId();
                    if (!Intrinsics.areEqual(id3, seriesActivity4.selectedCategoryId)) {
                        seriesActivity4.selectedCategoryId = id3;
                        TextOptionAdapter textOptionAdapter = seriesActivity4.adapter;
                        if (textOptionAdapter != null) {
                            textOptionAdapter.select(it4);
                        }
                        seriesActivity4.applyFilters();
                    }
                }
                return Unit.INSTANCE;
            case 6:
                int it5 = ((Number) obj).intValue();
                Categoria categoria5 = (Categoria) CollectionsKt.getOrNull((List) this.activity.categories, it5);
                if (categoria5 != null) {
                    SeriesActivity seriesActivity5 = this.activity;
                    // Variant 6 handles a category click; ordinary categories are selected the
                    // same way as in variant 5.
                    if (!Intrinsics.areEqual(categoria5.getId(), "###adulto###")) {
                        String id4 = categoria5.getId();
                        if (!Intrinsics.areEqual(id4, seriesActivity5.selectedCategoryId)) {
                            seriesActivity5.selectedCategoryId = id4;
                            TextOptionAdapter textOptionAdapter2 = seriesActivity5.adapter;
                            if (textOptionAdapter2 != null) {
                                textOptionAdapter2.select(it5);
                            }
                            seriesActivity5.applyFilters();
                        }
                    } else {
                        PlayerPrefs playerPrefs2 = seriesActivity5.preferences;
                        if (playerPrefs2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("prefs");
                            throw null;
                        }
                        // With the PIN lock on, choosing the adult category starts the PIN flow
                        // with SeriesAdultoAction variant 1 instead of selecting the category.
                        if (playerPrefs2.isPinLocked()) {
                            SeriesAdultoAction unlockAction = new SeriesAdultoAction(seriesActivity5, 1);
                            PlayerPrefs pinPrefs = new PlayerPrefs(seriesActivity5);
                            // With no PIN stored, PinDialogs.criar runs with the callback. Otherwise the
                            // parental_enter_pin prompt is shown.
                            if (pinPrefs.getPin() == null) {
                                PinDialogs.criar(seriesActivity5, unlockAction);
                            } else {
                                String string = seriesActivity5.getString(R.string.parental_enter_pin);
                                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                PinDialogs.pedir(seriesActivity5, string, unlockAction);
                            }
                            // This returns early, which skips the focus move to the grid
                            // below.
                            return Unit.INSTANCE;
                        } else {
                            // With the lock off, the adult category is selected directly.
                            String id5 = categoria5.getId();
                            if (!Intrinsics.areEqual(id5, seriesActivity5.selectedCategoryId)) {
                                seriesActivity5.selectedCategoryId = id5;
                                TextOptionAdapter textOptionAdapter3 = seriesActivity5.adapter;
                                if (textOptionAdapter3 != null) {
                                    textOptionAdapter3.select(it5);
                                }
                                seriesActivity5.applyFilters();
                            }
                        }
                    }
                    SearchLayoutBinding searchLayoutBinding = this.activity.binding;
                    // binding must be set; a null binding throws an exception naming v.
                    if (searchLayoutBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("v");
                        throw null;
                    }
                    // After a selection, focus moves to the grid (as in Filmes; on the category column
                    // it would land on the first row, whose focus selects that category again).
                    searchLayoutBinding.historyList.requestFocus();
                }
                return Unit.INSTANCE;
            case 7:
                // Variant 7 acts only on the adult category, and only when PlayerPrefs has a
                // session. It clears the session, toasts parental_lock_disabled and runs
                // SeriesAdultoAction variant 2; otherwise nothing happens.
                int it6 = ((Number) obj).intValue();
                Categoria categoria6 = (Categoria) CollectionsKt.getOrNull((List) this.activity.categories, it6);
                if (Intrinsics.areEqual(categoria6 != null ? categoria6.getId() : null, "###adulto###")) {
                    SeriesActivity seriesActivity6 = this.activity;
                    PlayerPrefs playerPrefs4 = seriesActivity6.preferences;
                    if (playerPrefs4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefs");
                        throw null;
                    }
                    if (playerPrefs4.hasSession()) {
                        SeriesAdultoAction lockAction = new SeriesAdultoAction(seriesActivity6, 2);
                        new PlayerPrefs(seriesActivity6);
                        PlayerPrefs.clearSession();
                        Toast.makeText(seriesActivity6, R.string.parental_lock_disabled, Toast.LENGTH_SHORT).show();
                        lockAction.invoke();
                    }
                }
                return Unit.INSTANCE;
            case 8:
                // Variant 8 returns an icon resource for the adult category: ic_lock with a
                // session and ic_lock_open without one. Every other category gets 0.
                int it7 = ((Number) obj).intValue();
                Categoria categoria7 = (Categoria) ((List) this.activity.categories).get(it7);
                Intrinsics.checkNotNullParameter(categoria7, "c");
                if (Intrinsics.areEqual(categoria7.getId(), "###adulto###")) {
                    return Integer.valueOf(new PlayerPrefs(this.activity).hasSession() ? R.drawable.ic_lock : R.drawable.ic_lock_open);
                }
                return 0;
            case 9:
                // Variant 9 is true only for a category other than the adult sentinel whose name
                // CategoryHelper.isAdult accepts, and only while adult content is enabled in
                // PlayerPrefs.
                int it8 = ((Number) obj).intValue();
                Categoria categoria8 = (Categoria) ((List) this.activity.categories).get(it8);
                Intrinsics.checkNotNullParameter(categoria8, "c");
                if (!Intrinsics.areEqual(categoria8.getId(), "###adulto###")) {
                    if (!CategoryHelper.isAdult(categoria8.getNome()) || !new PlayerPrefs(this.activity).isAdultEnabled()) {
                        return Boolean.FALSE;
                    }
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            default:
                // Any other variant takes the search text, stores it as searchQuery and reapplies
                // the filters.
                String text = (String) obj;
                Intrinsics.checkNotNullParameter(text, "t");
                SeriesActivity seriesActivity7 = this.activity;
                seriesActivity7.searchQuery = text;
                seriesActivity7.applyFilters();
                return Unit.INSTANCE;
        }
    }
}
