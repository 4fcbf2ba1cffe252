/*
 * Runs the live-TV screen. It lists live channels by category, plays the chosen one in a small
 * preview view or a fullscreen view that share one ExoPlayer, and shows programme-guide details
 * for it. Channels and categories come from ListState's shared lists. refreshChannels narrows them
 * by adult settings, search text or the selected category, removes duplicate URLs and rebuilds the
 * channel adapter. Playback starts through playChannel or switchChannel, retryPlayback restarts it
 * up to three times, and ProgramGuideTask fills programs for the EPG box and overlay. One
 * main-thread Handler runs the control-hiding timer and the 30-second guide refresh, and onDestroy
 * cancels both and releases the player.
 */
package net.jalralia.player.ui;

import coil.util.CoilUtils;

import kotlin.collections.CollectionsKt;

import kotlin.collections.GroupingKt;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import kotlin.sequences.SequencesKt;

import kotlin.text.StringsKt;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.catalogcache.ListState;
import app.catalogcache.PlayerPrefs;

import coil.ImageLoader;
import app.imageloader.ImageLoaderProvider;

import coil.request.ImageRequest;
import coil.request.SuccessResult;

import app.screens.AoVivoAdultoAction;
import app.screens.AoVivoClickListener;
import app.screens.AoVivoRunnable;
import app.screens.BaseActivity;
import app.screens.CanalAdapter;
import app.screens.CategoryClickFunction;
import app.screens.CategoryFunction;
import app.screens.CategoryHelper;
import app.screens.ConstantAction;
import app.screens.FocusRunnable;
import app.screens.ItemSourceAdapter;
import app.screens.Lancar;
import app.screens.LiveChannelLambda;
import app.screens.LiveChannelsLoad;
import app.screens.LivePlayerStarter;
import app.screens.PlayerPositionPoller;
import app.screens.ProgramGuideTask;
import app.screens.TextOptionAdapter;
import app.screens.ValueSelector;

import app.ui.binding.PlayerLayoutBinding;

import kotlinx.coroutines.Job;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import net.jalralia.player.R;
import net.jalralia.player.api.Canal;
import net.jalralia.player.api.Categoria;
import net.jalralia.player.api.FonteKt;
import net.jalralia.player.api.Lista;
import net.jalralia.player.api.Programa;

import org.json.JSONObject;

public final class AoVivoActivity extends BaseActivity {

    /**
     * Set in onCreate. Nearly every method reads it and throws an uninitialized-property exception
     * if it is still null, so only keepScreenOn and playChannel may be reached before onCreate has
     * inflated the layout.
     */
    public PlayerLayoutBinding binding;

    /**
     * Created in onCreate and read for live delay, favourites, PIN lock and preview settings.
     * setupCategories and onResume build a fresh PlayerPrefs for the settings signature instead of
     * using this one.
     */
    public PlayerPrefs prefs;

    /**
     * An empty id means refreshChannels shows every visible channel. "###fav###" and
     * "###adulto###" select the favourites and adult branches there.
     */
    public String selectedCategoryId = "";

    /**
     * The channel list currently on screen, already filtered and URL-unique. selectedIndex and
     * switchChannel index into this list, not into ListState.liveChannels.
     */
    public List channels = CollectionsKt.emptyList();

    /**
     * When CategoryHelper.hasText accepts it, this query takes priority over selectedCategoryId in
     * refreshChannels and in the empty-list message.
     */
    public String searchQuery = "";
    /**
     * Position of currentChannel in channels, or -1 when it is absent. switchChannel treats -1 as
     * 0 before stepping, and updateOverlayInfo leaves the position text blank for it.
     */
    public int selectedIndex = -1;
    public TextOptionAdapter categoryAdapter;
    public CanalAdapter channelAdapter;
    public List programs = CollectionsKt.emptyList();
    /**
     * Replaced in bindCategoryAdapter by a function that runs the per-category count function on a
     * "###fav###" category.
     */
    public Function0 favoritesCount = ConstantAction.nullInstance;
    /**
     * The running guide load. switchChannel cancels it before launching the next one, so a slower
     * load for a previous channel cannot keep running alongside the new one.
     */
    public Job guideJob;
    /**
     * The job from the latest playChannel call. It is cancelled in playChannel, setupCategories,
     * onPause and onDestroy.
     */
    public Job playerJob;
    public ExoPlayer player;
    /**
     * Attempts made by retryPlayback for the current channel. switchChannel resets it to 0, and at
     * 3 retryPlayback gives up.
     */
    public int retryCount;
    /**
     * Holds "adultMode|hasSession" from the last setupCategories. It stays empty until the first
     * setup, and onResume skips its comparison while it is empty.
     */
    public String settingsSignature = "";
    /**
     * The channel last chosen for playback. loadLogo's listener compares by identity against it,
     * and refreshChannels finds its URL to set selectedIndex.
     */
    public Canal currentChannel;
    public boolean fullscreen;
    /**
     * Filled by updateProgramInfo from the first current programme and cleared by switchChannel.
     * updateOverlayInfo shows it and hides the line when it is blank.
     */
    public String programLine = "";
    /**
     * Bound to the main looper, so the posted runnables touch views on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Posted 5 s after each showControls call, and removed on exitFullscreen and onDestroy.
     */
    public final AoVivoRunnable hideControlsRunnable = new AoVivoRunnable(0, this);
    /**
     * Stopped whenever playback is torn down: in playChannel, setupCategories and onDestroy.
     */
    public final PlayerPositionPoller positionPoller = new PlayerPositionPoller(this.handler, new AoVivoAdultoAction(3, this));
    /** The periodic programme update: redraws the programme box every 30 s while programmes remain. */
    public final Runnable programUpdater = () -> {
        updateProgramInfo(this);
        // The same Runnable re-posts itself, so one removeCallbacks call, as in clearProgramInfo
        // or onDestroy, ends the whole chain. The chain also ends on its own once every programme
        // has ended.
        if (!getCurrentPrograms().isEmpty()) {
            this.handler.postDelayed(this.programUpdater, 30000L);
        }
    };
    /**
     * Fills the EPG box from the first programme that has not ended, or hides the box when none
     * remains. The progress bar runs on a 0–1000 scale.
     */
    public static final void updateProgramInfo(AoVivoActivity aoVivoActivity) {
        int visibility;
        Programa programaObj = CollectionsKt.firstOrNull(aoVivoActivity.getCurrentPrograms());
        if (programaObj == null) {
            PlayerLayoutBinding playerLayoutBinding = aoVivoActivity.binding;
            if (playerLayoutBinding != null) {
                playerLayoutBinding.epgLayout.setVisibility(View.GONE);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("v");
                throw null;
            }
        }
        PlayerLayoutBinding playerLayoutBinding2 = aoVivoActivity.binding;
        if (playerLayoutBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("v");
            throw null;
        }
        playerLayoutBinding2.epgTitleText.setText(programaObj.getTitulo());
        PlayerLayoutBinding playerLayoutBinding3 = aoVivoActivity.binding;
        if (playerLayoutBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("v");
            throw null;
        }
        playerLayoutBinding3.epgStartText.setText(programaObj.getInicio());
        PlayerLayoutBinding playerLayoutBinding4 = aoVivoActivity.binding;
        if (playerLayoutBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("v");
            throw null;
        }
        playerLayoutBinding4.epgEndText.setText(programaObj.getFim());
        // Requires a positive start and an end after it. That also keeps the divisor below above
        // zero, so unknown or inverted times hide the bar instead of dividing by zero.
        boolean hasTimes = programaObj.getInicioMs() > 0 && programaObj.getFimMs() > programaObj.getInicioMs();
        PlayerLayoutBinding playerLayoutBinding5 = aoVivoActivity.binding;
        if (playerLayoutBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("v");
            throw null;
        }
        if (hasTimes) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }
        playerLayoutBinding5.epgProgress.setVisibility(visibility);
        if (hasTimes) {
            // Example: start 10:00, end 11:00, now 10:15 gives 900000 × 1000 / 3600000 = 250. A
            // programme not yet started gives a negative value, which coerceIn raises to 0.
            int progress = (int) (((System.currentTimeMillis() - programaObj.getInicioMs()) * 1000) / (programaObj.getFimMs() - programaObj.getInicioMs()));
            PlayerLayoutBinding playerLayoutBinding6 = aoVivoActivity.binding;
            if (playerLayoutBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("v");
                throw null;
            }
            playerLayoutBinding6.epgProgress.setProgress(RangesKt.coerceIn(progress, 0, 1000));
        }
        PlayerLayoutBinding playerLayoutBinding7 = aoVivoActivity.binding;
        if (playerLayoutBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("v");
            throw null;
        }
        playerLayoutBinding7.epgLayout.setVisibility(View.VISIBLE);
        // Stored for the fullscreen overlay. When there is no programme this method returns early
        // and leaves the previous line in place.
        aoVivoActivity.programLine = programaObj.getLinha();
    }

    /**
     * Nothing happens without both a player and a current channel. Each call either spends one of
     * three attempts re-preparing the same URL or, once three are spent, stops the spinners and
     * shows the end message.
     */
    public static final void retryPlayback(AoVivoActivity aoVivoActivity) {
        Canal canal;
        ExoPlayer exoPlayer = aoVivoActivity.player;
        if (exoPlayer == null || (canal = aoVivoActivity.currentChannel) == null) {
            return;
        }
        // After attempts 1, 2 and 3 have been used, retryCount is 3, so the fourth call lands here
        // and does not touch the player.
        if (aoVivoActivity.retryCount >= 3) {
            PlayerLayoutBinding playerLayoutBinding = aoVivoActivity.binding;
            if (playerLayoutBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("v");
                throw null;
            }
            playerLayoutBinding.fullscreenLoading.setVisibility(View.GONE);
            PlayerLayoutBinding playerLayoutBinding2 = aoVivoActivity.binding;
            if (playerLayoutBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("v");
                throw null;
            }
            playerLayoutBinding2.previewLoading.setVisibility(View.GONE);
            PlayerLayoutBinding playerLayoutBinding3 = aoVivoActivity.binding;
            if (playerLayoutBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("v");
                throw null;
            }
            String string2 = aoVivoActivity.getString(R.string.demo_ended_msg);
            playerLayoutBinding3.previewStatusText.setText(string2);
            PlayerLayoutBinding playerLayoutBinding4 = aoVivoActivity.binding;
            if (playerLayoutBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("v");
                throw null;
            }
            playerLayoutBinding4.previewStatusText.setVisibility(View.VISIBLE);
            // In fullscreen the preview status is hidden behind the player, so the message is
            // repeated on the overlay line and the controls are shown.
            if (aoVivoActivity.fullscreen) {
                PlayerLayoutBinding playerLayoutBinding5 = aoVivoActivity.binding;
                if (playerLayoutBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("v");
                    throw null;
                }
                playerLayoutBinding5.overlayProgramLineText.setText(aoVivoActivity.getString(R.string.demo_ended_msg));
                PlayerLayoutBinding playerLayoutBinding6 = aoVivoActivity.binding;
                if (playerLayoutBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("v");
                    throw null;
                }
                playerLayoutBinding6.overlayProgramLineText.setVisibility(View.VISIBLE);
                aoVivoActivity.showControls();
                return;
            }
            return;
        }
        // Example: retryCount 0 becomes 1, and the text is formatted with (1, 3); the third call
        // formats (3, 3).
        int attempt = aoVivoActivity.retryCount + 1;
        aoVivoActivity.retryCount = attempt;
        String string3 = aoVivoActivity.getString(R.string.connection_attempt_fmt, attempt, 3);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        PlayerLayoutBinding playerLayoutBinding7 = aoVivoActivity.binding;
        if (playerLayoutBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("v");
            throw null;
        }
        playerLayoutBinding7.previewStatusText.setText(string3);
        PlayerLayoutBinding playerLayoutBinding8 = aoVivoActivity.binding;
        if (playerLayoutBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("v");
            throw null;
        }
        playerLayoutBinding8.previewStatusText.setVisibility(View.VISIBLE);
        if (aoVivoActivity.fullscreen) {
            PlayerLayoutBinding playerLayoutBinding9 = aoVivoActivity.binding;
            if (playerLayoutBinding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("v");
                throw null;
            }
            playerLayoutBinding9.overlayProgramLineText.setText(string3);
            PlayerLayoutBinding playerLayoutBinding10 = aoVivoActivity.binding;
            if (playerLayoutBinding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("v");
                throw null;
            }
            playerLayoutBinding10.overlayProgramLineText.setVisibility(View.VISIBLE);
            aoVivoActivity.showControls();
        }
        String url = canal.getUrl();
        int liveDelay = aoVivoActivity.prefs.getLiveDelay();
        Intrinsics.checkNotNullParameter(url, "url");
        // liveDelay is taken as seconds and becomes the live target offset in milliseconds: 10
        // becomes 10000 ms. A value of zero or below builds a plain item with no live
        // configuration, the same rule switchChannel uses.
        MediaItem mediaItem = liveDelay <= 0 ? MediaItem.fromUri(url) : new MediaItem.Builder().setUri(url).setLiveConfiguration(new MediaItem.LiveConfiguration.Builder().setTargetOffsetMs(liveDelay * 1000L).build()).build();
        Intrinsics.checkNotNullExpressionValue(mediaItem, "build(...)");
        exoPlayer.setMediaItem(mediaItem);
        exoPlayer.prepare();
        exoPlayer.setPlayWhenReady(true);
    }

    /**
     * Ignored in fullscreen and when the id is already selected. That avoids rebuilding the
     * channel adapter and scrolling the list back to the top for a repeated click.
     */
    public static final void selectCategory(AoVivoActivity aoVivoActivity, Categoria categoria, int position) {
        if (aoVivoActivity.fullscreen || Intrinsics.areEqual(categoria.getId(), aoVivoActivity.selectedCategoryId)) {
            return;
        }
        aoVivoActivity.selectedCategoryId = categoria.getId();
        TextOptionAdapter textOptionAdapter = aoVivoActivity.categoryAdapter;
        if (textOptionAdapter != null) {
            textOptionAdapter.select(position);
        }
        aoVivoActivity.refreshChannels();
    }

    /**
     * Fills the fullscreen overlay for the playing channel, or for the channel at selectedIndex
     * when none is playing. It returns with nothing changed if neither exists.
     */
    public final void updateOverlayInfo() {
        Canal canal = this.currentChannel;
        if (canal == null && (canal = (Canal) CollectionsKt.getOrNull(this.channels, this.selectedIndex)) == null) {
            return;
        }
        PlayerLayoutBinding binding = this.binding;
        String string2 = "";
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("v");
            throw null;
        }
        binding.overlayChannelText.setText(canal.getNome());
        PlayerLayoutBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("v");
            throw null;
        }
        int index = this.selectedIndex;
        // The position is 1-based: selectedIndex 4 in 20 channels is formatted with (5, 20). At -1
        // the text is cleared.
        binding2.overlayPositionText.setText(index >= 0 ? getString(R.string.canal_n_de_total, index + 1, Integer.valueOf(this.channels.size())) : string2);
        PlayerLayoutBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("v");
            throw null;
        }
        binding3.overlayProgramLineText.setText(this.programLine);
        PlayerLayoutBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("v");
            throw null;
        }
        binding4.overlayProgramLineText.setVisibility(StringsKt.isBlank(this.programLine) ? View.GONE : View.VISIBLE);
        Programa programa = CollectionsKt.firstOrNull(getCurrentPrograms());
        long currentTimeMillis = System.currentTimeMillis();
        // Stricter than updateProgramInfo: the programme must also have started and not yet ended.
        // A future or finished first programme therefore hides the progress block instead of
        // showing 0 or 1000.
        if (programa != null && programa.getInicioMs() > 0 && programa.getFimMs() > programa.getInicioMs() && currentTimeMillis < programa.getFimMs() && programa.getInicioMs() <= currentTimeMillis) {
            PlayerLayoutBinding binding5 = this.binding;
            if (binding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("v");
                throw null;
            }
            // Same 0–1000 scale as the EPG box: 30 minutes into a 2-hour programme gives 1800000 ×
            // 1000 / 7200000 = 250.
            int clamp = RangesKt.coerceIn((int) (((currentTimeMillis - programa.getInicioMs()) * 1000) / (programa.getFimMs() - programa.getInicioMs())), 0, 1000);
            binding5.overlayProgress.setProgress(clamp);
            PlayerLayoutBinding binding6 = this.binding;
            if (binding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("v");
                throw null;
            }
            binding6.overlayRemainingText.setText(getString(R.string.aovivo_faltam, CategoryHelper.formatDuration(programa.getFimMs() - currentTimeMillis)));
            PlayerLayoutBinding binding7 = this.binding;
            if (binding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("v");
                throw null;
            }
            binding7.overlayProgramLayout.setVisibility(View.VISIBLE);
            return;
        }
        PlayerLayoutBinding binding8 = this.binding;
        if (binding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("v");
            throw null;
        }
        binding8.overlayProgramLayout.setVisibility(View.GONE);
    }

    /**
     * Rebuilds channels and the channel adapter from ListState, then recomputes selectedIndex and
     * the empty-list message. It reads searchQuery and selectedCategoryId, so callers set those
     * first.
     */
    public final void refreshChannels() {
        // Channels in the categories CategoryHelper.adultCategoryIds returns are removed from
        // every branch below. When that set is empty, the shared ListState list is used as is
        // without copying.
        Set adultCategoryIds = CategoryHelper.adultCategoryIds(this, ListState.liveCategories);
        Iterable visibleChannels;
        if (adultCategoryIds.isEmpty()) {
            visibleChannels = ListState.liveChannels;
        } else {
            ArrayList filtered = new ArrayList();
            for (Object item : ListState.liveChannels) {
                if (!adultCategoryIds.contains(((Canal) item).getCategoriaId())) {
                    filtered.add(item);
                }
            }
            visibleChannels = filtered;
        }
        List list;
        if (CategoryHelper.hasText(this.searchQuery)) {
            String busca = this.searchQuery;
            Intrinsics.checkNotNullParameter(busca, "busca");
            // The query is trimmed and passed through FonteKt.paraBusca, then matched as a
            // substring of each channel's getChaveBusca. The search ignores the selected category.
            final String query = FonteKt.paraBusca(StringsKt.trim((CharSequence) busca).toString());
            // Results are made distinct by ValueSelector.channelUrl and capped at 400, so a broad
            // query cannot build an unbounded adapter.
            list = SequencesKt.toList(SequencesKt.take(SequencesKt.distinctBy(SequencesKt.filter(CollectionsKt.asSequence(visibleChannels), c -> ((Canal) c).getChaveBusca().contains(query)), ValueSelector.channelUrl), 400));
        } else if (Intrinsics.areEqual(selectedCategoryId, "###adulto###")) {
            // With the PIN lock on, the adult category is shown empty, and the empty-list branch
            // below then shows the blocked message.
            if (this.prefs.isPinLocked()) {
                list = CollectionsKt.emptyList();
            } else {
                final Set idSet = CategoryHelper.adultIds(ListState.liveCategories);
                ArrayList adultChannels = new ArrayList();
                for (Object item : visibleChannels) {
                    if (idSet.contains(((Canal) item).getCategoriaId())) {
                        adultChannels.add(item);
                    }
                }
                list = adultChannels;
            }
        } else if (!Intrinsics.areEqual(selectedCategoryId, "###fav###")) {
            // A blank category id shows every visible channel.
            ArrayList categoryChannels = new ArrayList();
            for (Object item : visibleChannels) {
                Canal canal = (Canal) item;
                if (!StringsKt.isBlank(selectedCategoryId) && !Intrinsics.areEqual(canal.getCategoriaId(), selectedCategoryId)) {
                    continue;
                }
                categoryChannels.add(item);
            }
            list = categoryChannels;
        } else {
            // Favourites are stored as channel URLs, so any channel sharing a favourite URL
            // matches.
            final Set favorites = this.prefs.getFavorites();
            ArrayList favoriteChannels = new ArrayList();
            for (Object item : visibleChannels) {
                if (favorites.contains(((Canal) item).getUrl())) {
                    favoriteChannels.add(item);
                }
            }
            list = favoriteChannels;
        }
        this.channels = list;
        // Keeps the first channel for each URL in order: [A(u1), B(u2), C(u1)] becomes [A, B].
        // This second pass also covers the category and favourite branches, which do no
        // deduplication themselves.
        final HashSet seenUrls = new HashSet();
        ArrayList canaisUnicos = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            final Canal canal = (Canal) it.next();
            if (seenUrls.add(canal.getUrl())) {
                canaisUnicos.add(canal);
            }
        }
        this.channels = canaisUnicos;
        // A new adapter is built on every refresh rather than updating the old one, which is why
        // the list is scrolled back to position 0 next.
        final CanalAdapter canalAdapter = new CanalAdapter(this.channels, new LiveChannelLambda(0, this), new LiveChannelLambda(1, this), new LiveChannelLambda(2, this));
        this.channelAdapter = canalAdapter;
        PlayerLayoutBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("v");
            throw null;
        }
        binding.channelList.setAdapter(canalAdapter);
        PlayerLayoutBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("v");
            throw null;
        }
        binding2.channelList.scrollToPosition(0);
        // Finds the playing channel by URL, not by identity, so it is still found after the list
        // is rebuilt. The index is -1 when nothing is playing or the channel is filtered out.
        Iterator it2 = this.channels.iterator();
        int index = 0;
        while (true) {
            if (!it2.hasNext()) {
                index = -1;
                break;
            }
            final String url = ((Canal) it2.next()).getUrl();
            Canal canal2 = this.currentChannel;
            if (Intrinsics.areEqual(url, canal2 != null ? canal2.getUrl() : null)) {
                break;
            } else {
                index++;
            }
        }
        this.selectedIndex = index;
        if (this.channels.isEmpty()) {
            PlayerLayoutBinding binding3 = this.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("v");
                throw null;
            }
            // Search text wins, and shows its no-results message with the query. Otherwise the
            // adult category gets the TV or touch variant of the blocked message, and any other
            // category gets the generic no-channels text.
            binding3.messageText.setText(CategoryHelper.hasText(this.searchQuery) ? getString(R.string.busca_sem_resultado, this.searchQuery) : Intrinsics.areEqual(selectedCategoryId, "###adulto###") ? getString(CategoryHelper.isTvDevice(this) ? R.string.adulto_bloqueado_tv : R.string.adulto_bloqueado_toque) : getString(R.string.aovivo_sem_canais));
            PlayerLayoutBinding binding4 = this.binding;
            if (binding4 != null) {
                binding4.messageText.setVisibility(View.VISIBLE);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("v");
                throw null;
            }
        }
        PlayerLayoutBinding binding5 = this.binding;
        if (binding5 != null) {
            binding5.messageText.setVisibility(View.GONE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("v");
            throw null;
        }
    }

    /**
     * Starts an asynchronous load of the saved list through LiveChannelsLoad. When
     * ListState.selectList finds no list for the stored id, the screen finishes instead.
     */
    public final void loadChannels() {
        JSONObject json = ListState.json;
        Lista lista = ListState.selectList(this.prefs.getListId());
        if (lista == null) {
            finish();
            return;
        }
        PlayerLayoutBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("v");
            throw null;
        }
        // The progress bar is shown and the message is hidden before the launch, so an old
        // empty-list message is not seen during loading.
        binding.progressBar.setVisibility(View.VISIBLE);
        PlayerLayoutBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("v");
            throw null;
        }
        binding2.progressText.setVisibility(View.GONE);
        PlayerLayoutBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("v");
            throw null;
        }
        binding3.messageText.setVisibility(View.GONE);
        Lancar.lancar(this, c -> new LiveChannelsLoad(this, lista).run(c));
    }

    /**
     * The order is favourites (only when any exist), then the fallback category, then the
     * categories from CategoryHelper.visibleCategories. setupCategories selects the first one by default.
     */
    public final ArrayList buildCategories() {
        List listCategories = CategoryHelper.visibleCategories(this, ListState.liveCategories);
        ArrayList arrayList = new ArrayList();
        if (!this.prefs.getFavorites().isEmpty()) {
            String string2 = getString(R.string.favoritos);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            arrayList.add(new Categoria("###fav###", string2));
        }
        arrayList.add(CategoryHelper.fallbackCategory(this));
        // CollectionsKt.plus builds a new list. Wrapping it in ArrayList gives the type that
        // bindCategoryAdapter and the category callbacks take.
        return new ArrayList(CollectionsKt.plus(arrayList, listCategories));
    }

    /**
     * With no player yet, it only starts the selected channel with force set and returns without
     * entering fullscreen. It does nothing if selectedIndex points past the list.
     */
    public final void enterFullscreen() {
        ExoPlayer exoPlayer = this.player;
        if (exoPlayer == null) {
            Canal canal = (Canal) CollectionsKt.getOrNull(this.channels, this.selectedIndex);
            if (canal != null) {
                playChannel(canal, true);
                return;
            }
            return;
        }
        PlayerLayoutBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("v");
            throw null;
        }
        // The player is detached from the preview view before it is attached to the fullscreen
        // view, so only one view renders it at a time.
        binding.previewPlayer.setPlayer(null);
        PlayerLayoutBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("v");
            throw null;
        }
        binding2.fullscreenPlayer.setPlayer(exoPlayer);
        PlayerLayoutBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("v");
            throw null;
        }
        binding3.fullscreenLayout.setVisibility(View.VISIBLE);
        PlayerLayoutBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("v");
            throw null;
        }
        // Fullscreen must take focus before the fullscreen flag is set, so that D-pad keys reach
        // onKeyDown's fullscreen branch and not the lists beneath.
        binding4.fullscreenLayout.requestFocus();
        this.fullscreen = true;
        exoPlayer.setPlayWhenReady(true);
        updateOverlayInfo();
        showControls();
    }

    /**
     * Stops the 30 s guide refresh, drops the loaded programmes and hides the EPG box and logo.
     * switchChannel calls it before loading the new channel's logo and guide.
     */
    public final void clearProgramInfo() {
        this.handler.removeCallbacks(this.programUpdater);
        this.programs = CollectionsKt.emptyList();
        PlayerLayoutBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("v");
            throw null;
        }
        binding.epgLayout.setVisibility(View.GONE);
        PlayerLayoutBinding binding2 = this.binding;
        if (binding2 != null) {
            binding2.channelLogo.setVisibility(View.GONE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("v");
            throw null;
        }
    }

    /**
     * Unlike most methods here, a missing binding is silently ignored. Both the root view flag and
     * the window flag are set or cleared together.
     */
    public final void keepScreenOn(boolean keepOn) {
        PlayerLayoutBinding playerLayoutBinding = this.binding;
        if (playerLayoutBinding == null) {
            return;
        }
        playerLayoutBinding.rootView.setKeepScreenOn(keepOn);
        if (keepOn) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            return;
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public final void setupCategories(String categoryId) {
        Canal canal = this.currentChannel;
        // With the PIN lock on and the playing channel in one of the categories from CategoryHelper.adultIds,
        // playback is fully torn down before the categories are rebuilt. The guide and current
        // selection are cleared too.
        if (canal != null && this.prefs.isPinLocked() && CategoryHelper.adultIds(ListState.liveCategories).contains(canal.getCategoriaId())) {
            if (this.fullscreen) {
                exitFullscreen();
            }
            Job job = this.playerJob;
            if (job != null) {
                job.cancel(null);
            }
            this.positionPoller.stop();
            ExoPlayer exoPlayer = this.player;
            if (exoPlayer != null) {
                exoPlayer.stop();
            }
            this.currentChannel = null;
            this.selectedIndex = -1;
            PlayerLayoutBinding playerLayoutBinding = this.binding;
            if (playerLayoutBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("v");
                throw null;
            }
            playerLayoutBinding.channelNameText.setText("");
            PlayerLayoutBinding playerLayoutBinding2 = this.binding;
            if (playerLayoutBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("v");
                throw null;
            }
            playerLayoutBinding2.previewStatusText.setVisibility(View.GONE);
            clearProgramInfo();
        }
        ArrayList arrayList = buildCategories();
        // Keep the requested category only if it still exists, otherwise fall back to the first one.
        String selected = null;
        if (categoryId != null) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                if (Intrinsics.areEqual(((Categoria) it.next()).getId(), categoryId)) {
                    selected = categoryId;
                    break;
                }
            }
        }
        if (selected == null) {
            selected = "";
            Categoria firstCategoria = (Categoria) CollectionsKt.firstOrNull(arrayList);
            if (firstCategoria != null) {
                selected = firstCategoria.getId();
            }
        }
        this.selectedCategoryId = selected;
        // A fresh PlayerPrefs is read so the signature reflects stored values at this moment.
        PlayerPrefs currentPrefs = new PlayerPrefs(this);
        // Snapshot of the settings that affect the lists; compared again in onResume.
        this.settingsSignature = currentPrefs.getAdultMode() + "|" + currentPrefs.hasSession();
        // The order matters. selectedCategoryId must be final before bindCategoryAdapter
        // highlights its row, and before refreshChannels filters by it.
        bindCategoryAdapter(arrayList);
        refreshChannels();
        Iterator it2 = arrayList.iterator();
        int index = -1;
        int position = 0;
        while (it2.hasNext()) {
            if (Intrinsics.areEqual(((Categoria) it2.next()).getId(), this.selectedCategoryId)) {
                index = position;
                break;
            }
            position++;
        }
        // Index 0 is already at the top after a new adapter, so scrolling is only needed for later
        // rows.
        if (index > 0) {
            PlayerLayoutBinding playerLayoutBinding3 = this.binding;
            if (playerLayoutBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("v");
                throw null;
            }
            playerLayoutBinding3.categoryList.scrollToPosition(index);
        }
        PlayerLayoutBinding playerLayoutBinding4 = this.binding;
        if (playerLayoutBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("v");
            throw null;
        }
        // Posted so focus is applied after the list has laid out the new adapter. FocusRunnable
        // receives the index found above.
        playerLayoutBinding4.categoryList.post(new FocusRunnable(index, this));
    }

    /**
     * Builds the category adapter. It counts channels with the same adult filtering as
     * refreshChannels, so category counts match what the channel list will show.
     */
    public final void bindCategoryAdapter(final ArrayList categorias) {
        int index;
        Set adultCategoryIds = CategoryHelper.adultCategoryIds(this, ListState.liveCategories);
        List list;
        if (adultCategoryIds.isEmpty()) {
            list = ListState.liveChannels;
        } else {
            ArrayList filtered = new ArrayList();
            for (Object item : ListState.liveChannels) {
                if (!adultCategoryIds.contains(((Canal) item).getCategoriaId())) {
                    filtered.add(item);
                }
            }
            list = filtered;
        }
        // GroupingKt.eachCount returns a LinkedHashMap of counts per key from ItemSourceAdapter.
        // The cast relies on that return type.
        final LinkedHashMap map = (LinkedHashMap) GroupingKt.eachCount(new ItemSourceAdapter(list, 3));
        final HashMap map2 = CategoryHelper.resolveScreenNames(ListState.liveCategories, "Ao vivo", CategoryHelper.liveLabels, true);
        CategoryFunction categoryFunction = new CategoryFunction(this, list, map, 1);
        TextOptionAdapter textOptionAdapter = new TextOptionAdapter(categorias.size(), new CategoryFunction(map2, categorias, categoryFunction, 0), new CategoryClickFunction(categorias, this, 0), new CategoryClickFunction(categorias, this, 1), new CategoryClickFunction(categorias, this, 2), R.layout.categoria_item, null, new CategoryClickFunction(this, categorias, 3), new CategoryClickFunction(this, categorias, 4), 64);
        this.categoryAdapter = textOptionAdapter;
        // Built from the same count function as the adapter, so the favourites count uses the same
        // filtered channels.
        this.favoritesCount = () -> categoryFunction.invoke(new Categoria("###fav###", ""));
        PlayerLayoutBinding playerLayoutBinding = this.binding;
        if (playerLayoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("v");
            throw null;
        }
        playerLayoutBinding.categoryList.setAdapter(textOptionAdapter);
        Iterator it = categorias.iterator();
        int position = 0;
        while (true) {
            if (!it.hasNext()) {
                index = -1;
                break;
            } else {
                if (Intrinsics.areEqual(((Categoria) it.next()).getId(), this.selectedCategoryId)) {
                    index = position;
                    break;
                }
                position++;
            }
        }
        // Selects the row whose id equals selectedCategoryId, or passes -1 when no row matches.
        textOptionAdapter.select(index);
    }

    /**
     * With preview enabled the tag is hidden. Otherwise the stored "previa_auto_off" flag picks
     * between the automatic and manual preview-off texts.
     */
    public final void updatePreviewTag() {
        int textRes;
        if (this.prefs.isPreviewEnabled()) {
            PlayerLayoutBinding binding = this.binding;
            if (binding != null) {
                binding.previewOffText.setVisibility(View.GONE);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("v");
                throw null;
            }
        }
        PlayerLayoutBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("v");
            throw null;
        }
        if (this.prefs.preferences.getBoolean("previa_auto_off", false)) {
            textRes = R.string.previa_desligada_auto;
        } else {
            textRes = R.string.previa_desligada;
        }
        binding2.previewOffText.setText(textRes);
        PlayerLayoutBinding binding3 = this.binding;
        if (binding3 != null) {
            binding3.previewOffText.setVisibility(View.VISIBLE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("v");
            throw null;
        }
    }

    /**
     * The pending hide is removed before it is re-posted. Repeated calls therefore restart the 5 s
     * window from the latest call instead of queuing several hides that would fire early.
     */
    public final void showControls() {
        PlayerLayoutBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("v");
            throw null;
        }
        binding.overlayControlsLayout.setVisibility(View.VISIBLE);
        this.handler.removeCallbacks(this.hideControlsRunnable);
        this.handler.postDelayed(this.hideControlsRunnable, 5000L);
    }

    /**
     * Loads the channel logo into the shared ImageView, which stays hidden until the load
     * succeeds.
     */
    public final void loadLogo(Canal canal) {
        PlayerLayoutBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("v");
            throw null;
        }
        binding.channelLogo.setVisibility(View.GONE);
        PlayerLayoutBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("v");
            throw null;
        }
        // Disposing the view's earlier request keeps a late logo from the previous channel from
        // landing in the view.
        CoilUtils.dispose(binding2.channelLogo);
        String logo = canal.getLogo();
        // A null or blank logo clears the image and leaves the view hidden, so the previous
        // channel's logo does not remain.
        if (logo == null || StringsKt.isBlank(logo)) {
            PlayerLayoutBinding binding3 = this.binding;
            if (binding3 != null) {
                binding3.channelLogo.setImageDrawable(null);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("v");
                throw null;
            }
        }
        PlayerLayoutBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("v");
            throw null;
        }
        ImageView imageView = binding4.channelLogo;
        String logo2 = canal.getLogo();
        ImageLoader imageLoader = ImageLoaderProvider.getImageLoader(imageView.getContext());
        ImageRequest.Builder imageRequest = new ImageRequest.Builder(imageView.getContext());
        imageRequest.data(logo2);
        imageRequest.target(imageView);
        imageRequest.crossfade(false);
        imageRequest.listener(new ImageRequest.Listener() {
            @Override
            public void onSuccess(ImageRequest request, SuccessResult result) {
                // The logo shows once loaded, unless another channel was chosen meanwhile.
                if (canal == currentChannel) {
                    AoVivoActivity.this.binding.channelLogo.setVisibility(View.VISIBLE);
                }
            }
        });
        imageLoader.enqueue(imageRequest.build());
    }

    /**
     * Reverses enterFullscreen. It stops the hide timer, hands the player back to the preview
     * view, refreshes the preview-off tag and returns focus to the channel list.
     */
    public final void exitFullscreen() {
        this.handler.removeCallbacks(this.hideControlsRunnable);
        PlayerLayoutBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("v");
            throw null;
        }
        binding.fullscreenPlayer.setPlayer(null);
        PlayerLayoutBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("v");
            throw null;
        }
        binding2.previewPlayer.setPlayer(this.player);
        PlayerLayoutBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("v");
            throw null;
        }
        binding3.fullscreenLayout.setVisibility(View.GONE);
        this.fullscreen = false;
        updatePreviewTag();
        PlayerLayoutBinding binding4 = this.binding;
        if (binding4 != null) {
            binding4.channelList.requestFocus();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("v");
            throw null;
        }
    }

    /**
     * Steps through channels with wrap-around and plays the result directly on the existing
     * player. It does not go through playChannel, so playerJob and the position poller are left as
     * they are.
     */
    public final void switchChannel(int step) {
        String url;
        if (this.channels.isEmpty()) {
            return;
        }
        int size = (this.selectedIndex < 0 ? 0 : this.selectedIndex) + step;
        // Example with 10 channels: index 9 with step +1 gives (10+10)%10 = 0, and index 0 with
        // step -1 gives (10-1)%10 = 9. With the ±1 steps from onKeyDown the sum is never negative.
        int size2 = (this.channels.size() + size) % this.channels.size();
        this.selectedIndex = size2;
        Canal canal = (Canal) this.channels.get(size2);
        this.currentChannel = canal;
        this.retryCount = 0;
        // Cleared so the overlay does not show the previous channel's programme line before the
        // new guide arrives.
        this.programLine = "";
        PlayerLayoutBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("v");
            throw null;
        }
        binding.channelNameText.setText(canal.getNome());
        clearProgramInfo();
        loadLogo(canal);
        PlayerLayoutBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("v");
            throw null;
        }
        // The loading indicator is shown even without a player. In that case only the labels, logo
        // and guide change.
        binding2.previewLoading.setVisibility(View.VISIBLE);
        ExoPlayer exoPlayer = this.player;
        if (exoPlayer != null) {
            url = canal.getUrl();
            int liveDelay = this.prefs.getLiveDelay();
            Intrinsics.checkNotNullParameter(url, "url");
            MediaItem mediaItem = liveDelay <= 0 ? MediaItem.fromUri(url) : new MediaItem.Builder().setUri(url).setLiveConfiguration(new MediaItem.LiveConfiguration.Builder().setTargetOffsetMs(liveDelay * 1000L).build()).build();
            Intrinsics.checkNotNullExpressionValue(mediaItem, "build(...)");
            exoPlayer.setMediaItem(mediaItem);
            exoPlayer.prepare();
            exoPlayer.setPlayWhenReady(true);
        }
        updateOverlayInfo();
        showControls();
        Job job = this.guideJob;
        if (job != null) {
            job.cancel(null);
        }
        // The previous guide load is cancelled first, so a result for an earlier channel cannot
        // arrive after this one starts.
        this.guideJob = Lancar.lancar(this, c -> new ProgramGuideTask(this, canal).run(c));
    }

    @Override
    public final void onBackPressed() {
        // In fullscreen, back only leaves fullscreen and the screen stays open.
        if (this.fullscreen) {
            exitFullscreen();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Any failure during setup is logged and routed to showCrashScreen instead of propagating
        // out of onCreate.
        try {
            PlayerLayoutBinding binding = PlayerLayoutBinding.inflate(getLayoutInflater());
            this.binding = binding;
            setContentView(binding.rootView);
            this.prefs = new PlayerPrefs(this);
            PlayerLayoutBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("v");
                throw null;
            }
            binding2.categoryList.setLayoutManager(new LinearLayoutManager(this));
            PlayerLayoutBinding binding3 = this.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("v");
                throw null;
            }
            binding3.channelList.setLayoutManager(new LinearLayoutManager(this));
            // The on-screen back text is shown only on devices CategoryHelper.isTvDevice rejects.
            if (!CategoryHelper.isTvDevice(this)) {
                PlayerLayoutBinding binding4 = this.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("v");
                    throw null;
                }
                binding4.backText.setVisibility(View.VISIBLE);
                PlayerLayoutBinding binding5 = this.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("v");
                    throw null;
                }
                binding5.backText.setOnClickListener(new AoVivoClickListener(0, this));
            }
            PlayerLayoutBinding binding6 = this.binding;
            if (binding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("v");
                throw null;
            }
            binding6.categoryList.setHasFixedSize(true);
            PlayerLayoutBinding binding7 = this.binding;
            if (binding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("v");
                throw null;
            }
            binding7.channelList.setHasFixedSize(true);
            PlayerLayoutBinding binding8 = this.binding;
            if (binding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("v");
                throw null;
            }
            // Change animations are turned off on both lists, so item change updates redraw in
            // place without that animation.
            RecyclerView.ItemAnimator itemAnimator = binding8.channelList.getItemAnimator();
            SimpleItemAnimator simpleAnimator;
            if (itemAnimator instanceof SimpleItemAnimator) {
                simpleAnimator = (SimpleItemAnimator) itemAnimator;
            } else {
                simpleAnimator = null;
            }
            if (simpleAnimator != null) {
                simpleAnimator.setSupportsChangeAnimations(false);
            }
            PlayerLayoutBinding binding9 = this.binding;
            if (binding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("v");
                throw null;
            }
            RecyclerView.ItemAnimator itemAnimator2 = binding9.categoryList.getItemAnimator();
            SimpleItemAnimator simpleAnimator2;
            if (itemAnimator2 instanceof SimpleItemAnimator) {
                simpleAnimator2 = (SimpleItemAnimator) itemAnimator2;
            } else {
                simpleAnimator2 = null;
            }
            if (simpleAnimator2 != null) {
                simpleAnimator2.setSupportsChangeAnimations(false);
            }
            PlayerLayoutBinding binding10 = this.binding;
            if (binding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("v");
                throw null;
            }
            CategoryHelper.addSearchWatcher(binding10.searchInput, new LiveChannelLambda(4, this));
            PlayerLayoutBinding binding11 = this.binding;
            if (binding11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("v");
                throw null;
            }
            binding11.previewPlayer.setOnClickListener(new AoVivoClickListener(1, this));
            PlayerLayoutBinding binding12 = this.binding;
            if (binding12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("v");
                throw null;
            }
            binding12.fullscreenLayout.setOnClickListener(new AoVivoClickListener(2, this));
            // When channels are already cached in ListState, the categories are built at once.
            // Otherwise loadChannels fetches them first.
            if (true ^ ListState.liveChannels.isEmpty()) {
                setupCategories(null);
            } else {
                loadChannels();
            }
        } catch (Throwable error) {
            Log.e("MIVA_FALHA", "Falha ao abrir a tela Ao vivo", error);
            showCrashScreen("abrir a tela Ao vivo", error);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The session is cleared only when the activity is really finishing, a session exists, and
        // ListState.session names this screen. A rotation or a session owned by another screen is
        // left alone.
        if (isFinishing() && new PlayerPrefs(this).hasSession() && Intrinsics.areEqual(ListState.session, AoVivoActivity.class.getName())) {
            PlayerPrefs.clearSession();
        }
        this.handler.removeCallbacks(this.hideControlsRunnable);
        this.handler.removeCallbacks(this.programUpdater);
        this.positionPoller.stop();
        Job job = this.playerJob;
        if (job != null) {
            job.cancel(null);
        }
        ExoPlayer exoPlayer = this.player;
        if (exoPlayer != null) {
            // The player is released and then nulled, so the player == null checks elsewhere see
            // that it is gone.
            exoPlayer.release();
        }
        this.player = null;
    }

    /**
     * Keys are handled here only in fullscreen. Up and channel-up both step back one channel, down
     * and channel-down step forward, and all other keys go to the superclass.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        if (this.fullscreen) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                exitFullscreen();
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
                showControls();
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                switchChannel(-1);
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                switchChannel(1);
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_CHANNEL_UP) {
                switchChannel(-1);
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_CHANNEL_DOWN) {
                switchChannel(1);
                return true;
            }
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    /**
     * Cancels a pending playback start and pauses the player without releasing it, so onResume can
     * continue the same item.
     */
    @Override
    public final void onPause() {
        super.onPause();
        Job job = this.playerJob;
        if (job != null) {
            job.cancel(null);
        }
        ExoPlayer exoPlayer = this.player;
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(false);
        }
        keepScreenOn(false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The settings check is skipped before the first setupCategories and while in fullscreen.
        // When adult mode or the session state changed, categories are rebuilt and the current
        // selection kept where it still exists.
        if (this.settingsSignature.length() > 0 && !this.fullscreen) {
            String signature = this.settingsSignature;
            final PlayerPrefs playerPrefs = new PlayerPrefs(this);
            if (!Intrinsics.areEqual(signature, playerPrefs.getAdultMode() + "|" + playerPrefs.hasSession())) {
                setupCategories(this.selectedCategoryId);
            }
        }
        ExoPlayer exoPlayer = this.player;
        // Playback resumes only when a channel has been chosen. A start job cancelled in onPause
        // is not relaunched here.
        if (exoPlayer != null && this.currentChannel != null) {
            exoPlayer.setPlayWhenReady(true);
        }
    }

    /**
     * Tears down any current playback before recording the new channel. The job that starts it is
     * launched only when preview is enabled or force is set.
     */
    public final void playChannel(Canal canal, boolean force) {
        this.positionPoller.stop();
        Job job = this.playerJob;
        if (job != null) {
            job.cancel(null);
        }
        ExoPlayer exoPlayer = this.player;
        if (exoPlayer != null) {
            exoPlayer.stop();
        }
        PlayerLayoutBinding binding = this.binding;
        // The binding is null-checked here instead of throwing, so the teardown does not throw
        // when the binding is missing.
        if (binding != null) {
            binding.fullscreenLoading.setVisibility(View.GONE);
            PlayerLayoutBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("v");
                throw null;
            }
            binding2.previewLoading.setVisibility(View.GONE);
        }
        keepScreenOn(false);
        this.currentChannel = canal;
        // With preview off and force false, the channel is recorded but nothing plays.
        // enterFullscreen passes force true to play it anyway.
        if (this.prefs.isPreviewEnabled() || force) {
            this.playerJob = Lancar.lancar(this, c -> new LivePlayerStarter(this, canal, force).run(c));
        }
    }

    /**
     * Returns a new list of programmes not yet over, keeping their order, so the first entry is
     * the one shown as current. An end time of 0 or less counts as unknown and is kept. Example at
     * 12:00: programmes ending 11:30, 12:30 and 0 leave the last two.
     */
    public final ArrayList<Programa> getCurrentPrograms() {
        long currentTimeMillis = System.currentTimeMillis();
        Iterable iterable = this.programs;
        ArrayList arrayList = new ArrayList();
        for (Object obj : iterable) {
            Programa programa = (Programa) obj;
            if (programa.getFimMs() <= 0 || programa.getFimMs() > currentTimeMillis) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    /** updateProgramInfo for this screen, as ProgramGuideTask calls it. */
    public final void updateProgramInfo() {
        updateProgramInfo(this);
    }
}
