/*
 * Bundles the live-TV screen's callbacks into one Function1, and the action number chooses which
 * runs against the AoVivoActivity it holds. Action 0 answers whether a channel is a favourite.
 * Action 1 plays or enlarges a tapped channel. Action 2 toggles a favourite and refreshes the
 * affected rows, 3 shows progress text on the UI thread, and any other number applies search text.
 * The tap path writes selectedIndex, retryCount, currentChannel, programLine and guideJob straight
 * into the activity.
 */
package app.screens;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.catalogcache.ListState;
import app.catalogcache.PlayerPrefs;
import app.catalogcache.ProgressTotals;
import app.ui.binding.PlayerLayoutBinding;
import net.jalralia.player.R;
import net.jalralia.player.api.Canal;
import net.jalralia.player.ui.AoVivoActivity;

public final class LiveChannelLambda extends Lambda implements Function1 {
    public final int action;
    public final AoVivoActivity activity;

    @Override
    public final Object invoke(Object obj) {
        AoVivoActivity aoVivoActivity = this.activity;
        switch (this.action) {
            case 0: {
                Canal canal = (Canal) obj;
                Intrinsics.checkNotNullParameter(canal, "c");
                PlayerPrefs prefs = aoVivoActivity.prefs;
                if (prefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                // Favourites are keyed by channel URL, so entries sharing a URL share one flag.
                return prefs.isFavorite(canal.getUrl());
            }
            case 1: {
                int position = ((Number) obj).intValue();
                // getOrNull turns a stale or out-of-range position into a silent no-op.
                Canal canal = (Canal) CollectionsKt.getOrNull(aoVivoActivity.channels, position);
                if (canal != null) {
                    PlayerPrefs prefs = aoVivoActivity.prefs;
                    if (prefs == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefs");
                        throw null;
                    }
                    // Channels of a locked category go through the PIN first
                    if (prefs.isPinLocked() && CategoryHelper.adultIds(ListState.liveCategories).contains(canal.getCategoriaId())) {
                        // The channel is not played in this branch; only the unlock dialog opens.
                        PinDialogs.liberar(aoVivoActivity, new AoVivoAdultoAction(0, aoVivoActivity));
                    } else {
                        String url = canal.getUrl();
                        Canal current = aoVivoActivity.currentChannel;
                        // A second tap on the channel already playing, matched by URL, goes
                        // fullscreen instead of restarting playback.
                        if (Intrinsics.areEqual(url, current != null ? current.getUrl() : null)) {
                            aoVivoActivity.selectedIndex = position;
                            aoVivoActivity.enterFullscreen();
                        } else {
                            aoVivoActivity.selectedIndex = position;
                            // Switching channel resets retryCount to 0, so failures of the
                            // previous channel do not count against the new one.
                            aoVivoActivity.retryCount = 0;
                            Canal next = (Canal) CollectionsKt.getOrNull(aoVivoActivity.channels, position);
                            if (next != null) {
                                aoVivoActivity.currentChannel = next;
                                // programLine and the program info are cleared before the new
                                // name, logo and loading text are shown, so no guide text of the
                                // previous channel stays visible.
                                aoVivoActivity.programLine = "";
                                PlayerLayoutBinding binding = aoVivoActivity.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("v");
                                    throw null;
                                }
                                binding.channelNameText.setText(next.getNome());
                                binding = aoVivoActivity.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("v");
                                    throw null;
                                }
                                binding.channelNameText.setVisibility(View.VISIBLE);
                                aoVivoActivity.clearProgramInfo();
                                aoVivoActivity.loadLogo(next);
                                binding = aoVivoActivity.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("v");
                                    throw null;
                                }
                                binding.previewStatusText.setText(R.string.aovivo_carregando);
                                binding = aoVivoActivity.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("v");
                                    throw null;
                                }
                                binding.previewStatusText.setVisibility(View.VISIBLE);
                                aoVivoActivity.updatePreviewTag();
                                // The stream starts before the guide load is launched.
                                aoVivoActivity.playChannel(next, false);
                                // The previous guide job is cancelled before a new one is stored,
                                // so guideJob tracks only the latest channel's load.
                                kotlinx.coroutines.Job job = aoVivoActivity.guideJob;
                                if (job != null) {
                                    job.cancel(null);
                                }
                                aoVivoActivity.guideJob = Lancar.lancar(aoVivoActivity, c -> new ProgramGuideTask(aoVivoActivity, next).run(c));
                            }
                        }
                    }
                }
                break;
            }
            case 2: {
                int position = ((Number) obj).intValue();
                Canal canal = (Canal) CollectionsKt.getOrNull(aoVivoActivity.channels, position);
                if (canal != null) {
                    PlayerPrefs prefs = aoVivoActivity.prefs;
                    if (prefs == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefs");
                        throw null;
                    }
                    // hadFavorites is read before the toggle and hasFavorites after it. Only a
                    // change between empty and non-empty posts mode 1 of AoVivoRunnable to the
                    // category list; otherwise only the first label's count is updated.
                    boolean hadFavorites = !prefs.getFavorites().isEmpty();
                    prefs = aoVivoActivity.prefs;
                    if (prefs == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefs");
                        throw null;
                    }
                    // toggleFavorite's result, whether the URL is now a favourite, picks the added
                    // or removed text, formatted with the channel name.
                    Toast.makeText(aoVivoActivity, aoVivoActivity.getString(prefs.toggleFavorite(canal.getUrl()) ? R.string.favorito_adicionado : R.string.favorito_removido, canal.getNome()), Toast.LENGTH_SHORT).show();
                    PlayerLayoutBinding binding = aoVivoActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("v");
                        throw null;
                    }
                    // A bound CanalViewHolder is rebound in place. If the row is off screen or is
                    // another holder type, the adapter is told the item changed instead.
                    RecyclerView.ViewHolder holder = binding.channelList.findViewHolderForAdapterPosition(position);
                    CanalViewHolder channelHolder = holder instanceof CanalViewHolder ? (CanalViewHolder) holder : null;
                    if (channelHolder != null) {
                        CanalAdapter channelAdapter = aoVivoActivity.channelAdapter;
                        if (channelAdapter != null) {
                            channelAdapter.bindFlagVisibility(channelHolder, canal);
                        }
                    } else {
                        RecyclerView.Adapter adapter = aoVivoActivity.channelAdapter;
                        if (adapter != null) {
                            adapter.notifyItemChanged(position);
                        }
                    }
                    prefs = aoVivoActivity.prefs;
                    if (prefs == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefs");
                        throw null;
                    }
                    boolean hasFavorites = !prefs.getFavorites().isEmpty();
                    if (hadFavorites != hasFavorites) {
                        binding = aoVivoActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("v");
                            throw null;
                        }
                        // Example: removing the last favourite empties the set, so this post runs
                        // instead of the label update.
                        binding.categoryList.post(new AoVivoRunnable(1, aoVivoActivity));
                    } else {
                        binding = aoVivoActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("v");
                            throw null;
                        }
                        // Refresh the count on the first category label
                        RecyclerView.ViewHolder firstHolder = binding.categoryList.findViewHolderForAdapterPosition(0);
                        PaddedViewHolder categoryHolder = firstHolder instanceof PaddedViewHolder ? (PaddedViewHolder) firstHolder : null;
                        // Only a bound PaddedViewHolder at position 0 gets new text; if that row
                        // is not on screen, nothing changes here.
                        TextView countLabel = categoryHolder != null ? categoryHolder.texto : null;
                        if (countLabel != null) {
                            String favoritosTitulo = aoVivoActivity.getString(R.string.favoritos);
                            Intrinsics.checkNotNullExpressionValue(favoritosTitulo, "getString(...)");
                            // The count comes from favoritesCount.
                            // The cast fails if that field holds anything else.
                            countLabel.setText(CategoryHelper.withCountSuffix(favoritosTitulo, (Integer) aoVivoActivity.favoritesCount.invoke()));
                        }
                    }
                    // While the favourites category is shown, the channel list is refreshed
                    // through a posted runnable, since the toggle changes which channels belong to
                    // it.
                    if (Intrinsics.areEqual(aoVivoActivity.selectedCategoryId, "###fav###")) {
                        binding = aoVivoActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("v");
                            throw null;
                        }
                        binding.channelList.post(new AoVivoRunnable(2, aoVivoActivity));
                    }
                }
                break;
            }
            case 3: {
                ProgressTotals progress = (ProgressTotals) obj;
                Intrinsics.checkNotNullParameter(progress, "p");
                // View updates are moved to the UI thread. Unlike the other branches, binding is
                // read here without the late-init check, so a null binding throws a
                // NullPointerException.
                aoVivoActivity.runOnUiThread(() -> {
                    aoVivoActivity.binding.progressText.setText(aoVivoActivity.statsSummary(progress));
                    aoVivoActivity.binding.progressText.setVisibility(View.VISIBLE);
                });
                break;
            }
            default: {
                String texto = (String) obj;
                Intrinsics.checkNotNullParameter(texto, "texto");
                // Any throwable from refreshChannels is logged under MIVA_FALHA and shown on the
                // crash screen instead of reaching the caller.
                try {
                    aoVivoActivity.searchQuery = texto;
                    aoVivoActivity.refreshChannels();
                    break;
                } catch (Throwable error) {
                    Log.e("MIVA_FALHA", "Falha ao filtrar os canais", error);
                    aoVivoActivity.showCrashScreen("filtrar os canais", error);
                    break;
                }
            }
        }
        return Unit.INSTANCE;
    }

    public LiveChannelLambda(int action, AoVivoActivity aoVivoActivity) {
        super(1);
        this.action = action;
        this.activity = aoVivoActivity;
    }
}
