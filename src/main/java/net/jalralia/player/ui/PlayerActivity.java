/*
 * Full-screen playback screen that plays either one URL passed in the intent or a list of live
 * channels, optionally filtered by category, on a single ExoPlayer built in createPlayer. onCreate
 * inflates the binding, reads stored preferences, wires the buttons and then picks the mode:
 * single-URL mode may resume from a saved position, and channel mode steps through the list with
 * the D-pad or channel keys. One main-thread Handler carries the delayed task that showControls
 * reposts, the poll task started in onStart, and the position poller; onStop and onDestroy cancel
 * them. buildSettingsMenu rebuilds the settings panel from the player's current tracks, and
 * applyTrackOverride changes a selection and then rebuilds that panel. For single URLs,
 * savePlaybackProgress stores progress in SharedPreferences under keys built from the URL's
 * hashCode, which onCreate reads back.
 */
package net.jalralia.player.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;

import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import android.util.Pair;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import java.util.Collections;

import app.catalogcache.WatchedParser;

import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.SubtitleView;

import app.catalogcache.ListState;
import app.catalogcache.PlayerPrefs;
import app.catalogcache.TimestampComparator;
import app.catalogcache.Watched;

import app.ui.binding.PlayerControlsBinding;

import app.screens.ActionClickListener;
import app.screens.AjustesChoiceAction;
import app.screens.AudioTrackAction;
import app.screens.AutoQualityAction;
import app.screens.BaseActivity;
import app.screens.PlayerActionLambda;
import app.screens.PlayerActivityListener;
import app.screens.PlayerClickListener;
import app.screens.PlayerDelayedAction;
import app.screens.PlayerFactories;
import app.screens.PlayerPollRunnable;
import app.screens.PlayerPositionPoller;
import app.screens.PlayerSeekBarListener;
import app.screens.SubtitleTrackAction;
import app.screens.UrlDialogClickListener;
import app.screens.VideoTrackAction;
import app.screens.VolumeSeekBarListener;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import net.jalralia.player.R;
import net.jalralia.player.api.Canal;

import org.json.JSONObject;

public final class PlayerActivity extends BaseActivity {
    public static final int $stable = 0;
    /**
     * Inflated in onCreate before any other view work, so every method that touches views assumes
     * onCreate has already run.
     */
    public PlayerControlsBinding binding;
    /**
     * Stays null until createPlayer runs and again after onDestroy releases it, so each method
     * that uses it first checks for null.
     */
    public ExoPlayer player;
    /**
     * Position in channels of the channel playing now; onCreate clamps it and playChannel sets it
     * only for an index that exists.
     */
    public int channelIndex;
    /**
     * True when the intent carried a "url" extra; it decides which controls showControls reveals
     * and which key table onKeyDown uses.
     */
    public boolean singleUrlMode;
    /**
     * Set only in single-URL mode, so savePlaybackProgress does nothing in channel mode.
     */
    public String currentUrl;
    public PlayerPrefs prefs;
    public AudioManager audioManager;
    /**
     * Index into resizeModes, clamped in onCreate to 0..2 so applyResizeMode can index the list
     * directly.
     */
    public int sizeModeIndex;
    /**
     * While true, showControls returns at once and onKeyDown consumes every key.
     */
    public boolean controlsLocked;
    public boolean isSeeking;
    public boolean isSettingsPanelOpen;
    /**
     * Reset by restartPlayback(true); onKeyDown offers the retry on the center key only once this
     * reaches 3 while the error text shows.
     */
    public int retryCount;
    /**
     * Empty until channel mode fills it, so getOrNull in playChannel returns null and nothing
     * plays in single-URL mode.
     */
    public List channels = Collections.EMPTY_LIST;
    /**
     * Computed once on first use by PlayerActionLambda with tag 1, then read as a Boolean by
     * updateControlsVisibility and applyBrightness.
     */
    public final Lazy isTelevision$delegate;
    public final List resizeModes;
    public final List subtitleSizes;
    public final List playbackSpeeds;
    public int speedIndex;
    public final PlayerPollRunnable pollTask;
    public final Handler handler;
    public final PlayerPositionPoller positionPoller;
    public final PlayerPollRunnable autoHideTask;

    public PlayerActivity() {
        // Lazy, so the value is computed when it is first read rather than in the constructor.
        this.isTelevision$delegate = LazyKt.lazy(new PlayerActionLambda(this, 1));
        // Each pair holds an AspectRatioFrameLayout resize mode and the string resource shown on
        // the resize button for it.
        this.resizeModes = CollectionsKt.listOf(new Pair[]{
                new Pair(Integer.valueOf(AspectRatioFrameLayout.RESIZE_MODE_FIT), Integer.valueOf(R.string.tamanho_ajustar)),
                new Pair(Integer.valueOf(AspectRatioFrameLayout.RESIZE_MODE_ZOOM), Integer.valueOf(R.string.tamanho_zoom)),
                new Pair(Integer.valueOf(AspectRatioFrameLayout.RESIZE_MODE_FILL), Integer.valueOf(R.string.tamanho_preencher))});
        // Each pair holds a subtitle size in sp and its menu label; 20 matches the default used
        // for "legenda_sp".
        this.subtitleSizes = CollectionsKt.listOf(new Pair[]{
                new Pair(Integer.valueOf(16), "Pequena"), new Pair(Integer.valueOf(20), "Normal"),
                new Pair(Integer.valueOf(24), "Grande"), new Pair(Integer.valueOf(30), "Muito grande")});
        // speedIndex selects from this list; updateSpeedLabel shows the chosen value.
        this.playbackSpeeds = CollectionsKt.listOf(new Float[]{
                0.5f, 1.0f, Float.valueOf(1.25f), Float.valueOf(1.5f), 2.0f});
        // Index 1 is 1.0f, so playback starts at normal speed.
        this.speedIndex = 1;
        this.pollTask = new PlayerPollRunnable(this, 0);
        // Bound to the main looper, so every runnable posted here runs on the UI thread and may
        // touch views.
        this.handler = new Handler(Looper.getMainLooper());
        // The poller shares the activity's handler and is stopped in onDestroy.
        this.positionPoller = new PlayerPositionPoller(this.handler, new PlayerActionLambda(this, 2));
        this.autoHideTask = new PlayerPollRunnable(this, 1);
    }

    /**
     * Splits milliseconds into hours, minutes and seconds and drops the hour field when it is
     * zero. For example, 3725000 ms gives sec 3725, hours 1, min 2, sec 5, so the result is
     * "1:02:05", while 65000 ms gives "1:05". Fractions of a second are truncated.
     */
    public static String formatDuration(long msec) {
        long sec = msec / 1000;
        long hours = sec / 3600;
        long min = (sec % 3600) / 60;
        sec %= 60;
        return hours > 0
                ? String.format("%d:%02d:%02d", Arrays.copyOf(new Object[] { hours, min, sec }, 3))
                : String.format("%d:%02d", Arrays.copyOf(new Object[] { min, sec }, 2));
    }

    /**
     * Static helper that changes the selected track of one type. A null group clears the overrides
     * of that type, which returns that type to automatic selection. Otherwise the override pins
     * the single track at trackIndex. The settings menu is then rebuilt so its radio marks follow
     * the new selection. Does nothing when there is no player.
     */
    public static final void applyTrackOverride(final PlayerActivity playerActivity, final int trackType, final Tracks.Group group, final int trackIndex) {
        final Player player = playerActivity.player;
        if (player == null) {
            return;
        }
        // The type is re-enabled first, so choosing a track also works after that type was
        // disabled.
        final TrackSelectionParameters.Builder buildUpon = player.getTrackSelectionParameters().buildUpon()
                .setTrackTypeDisabled(trackType, false);
        if (group == null) {
            buildUpon.clearOverridesOfType(trackType);
        } else {
            // Media3's setOverrideForType replaces any existing override of the same track type,
            // so only one pinned track per type remains.
            buildUpon.setOverrideForType(new TrackSelectionOverride(group.getMediaTrackGroup(), trackIndex));
        }
        player.setTrackSelectionParameters(buildUpon.build());
        // Rebuilding right away lets the panel show the selection the player now holds.
        playerActivity.buildSettingsMenu();
    }

    /**
     * Builds the player with the media source factory and the load control from PlayerFactories;
     * the load control uses the buffer mode stored in prefs. Callers must therefore create prefs
     * and binding before calling this. The player is attached to the view with the built-in
     * controller turned off, because this screen draws its own controls.
     */
    public final void createPlayer() {
        final ExoPlayer.Builder builder = new ExoPlayer.Builder(this)
                .setMediaSourceFactory(PlayerFactories.INSTANCE.createMediaSourceFactory(this));
        final ExoPlayer build = builder
                .setLoadControl(PlayerFactories.INSTANCE.createLoadControl(this, this.prefs.getBufferMode()))
                .build();
        this.binding.playerView.setPlayer(build);
        this.binding.playerView.setUseController(false);
        // Called again here after the player is attached to the view, in addition to the call in
        // onCreate.
        this.applySubtitleSize();
        // PlayerActivityListener receives the player's events for this activity.
        build.addListener(new PlayerActivityListener(this));
        this.player = build;
    }

    /**
     * The top and bottom bars are shown only on a non-television device whose root view is in
     * touch mode; in every other case they are GONE.
     */
    public final void updateControlsVisibility() {
        final int visibility;
        if (!(Boolean) this.isTelevision$delegate.getValue()) {
            if (this.binding.root.isInTouchMode()) {
                visibility = View.VISIBLE;
            } else {
                visibility = View.GONE;
            }
        } else {
            visibility = View.GONE;
        }
        this.binding.topLayout.setVisibility(visibility);
        this.binding.bottomLayout.setVisibility(visibility);
    }

    /**
     * Scales dp by the display density and truncates. For example, at density 2.0, 10 dp gives 20
     * px, and at density 1.5, 11 dp gives 16 px.
     */
    public final int dpToPx(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    /**
     * trackType is the Media3 type (1 audio, 2 video, 3 text as used here). Unsupported groups are dropped,
     * and an empty list comes back while there is no player.
     */
    public final List getSupportedGroups(int trackType) {
        final Player player = this.player;
        if (player != null) {
            final Tracks currentTracks = player.getCurrentTracks();
            if (currentTracks != null) {
                final Iterable groups = currentTracks.getGroups();
                if (groups != null) {
                    final ArrayList collection = new ArrayList();
                    for (final Object next : groups) {
                        final Tracks.Group group = (Tracks.Group) next;
                        // Groups the player cannot play are left out, so the settings menu never
                        // offers them.
                        if (group.getType() == trackType && group.isSupported()) {
                            collection.add(next);
                        }
                    }
                    return collection;
                }
            }
        }
        return Collections.EMPTY_LIST;
    }

    /**
     * Returns early when the panel is already closed, so a stray call neither shows the controls
     * nor moves focus.
     */
    public final void hideSettingsPanel() {
        if (!this.isSettingsPanelOpen) {
            return;
        }
        this.isSettingsPanelOpen = false;
        this.binding.settingsPanel.setVisibility(View.GONE);
        showControls();
        // Focus goes back to the settings button so D-pad users land where they opened the panel.
        this.binding.settingsButton.requestFocus();
    }

    /**
     * Records where the current URL stopped, keyed by currentUrl.hashCode(). Near the end it marks
     * the item finished and drops the resume position. After the first minute it stores the
     * position. Otherwise it removes the position. "quando_" and "vis_" are written with each
     * finish or stored position, and "vis_" entries are then trimmed to 200. Returns early with no
     * URL or no player.
     */
    public final void savePlaybackProgress() {
        final String currentUrl = this.currentUrl;
        if (currentUrl == null) {
            return;
        }
        final Player player = this.player;
        if (player != null) {
            final PlayerPrefs prefs = this.prefs;
            final long currentPosition = player.getCurrentPosition();
            final long duration = player.getDuration();
            // The "visto" extra is parsed into a Watched record; when it is null no "vis_" entry
            // is written and no trimming happens.
            final Watched watched = WatchedParser.parse(this.getIntent().getStringExtra("visto"));
            final int hashCode = currentUrl.hashCode();
            final long currentTimeMillis = System.currentTimeMillis();
            final SharedPreferences sharedPreferences = prefs.preferences;
            final SharedPreferences.Editor edit = sharedPreferences.edit();
            // An unknown or zero duration is not stored.
            if (duration > 0L) {
                edit
                        .putLong("dur_" + hashCode, duration);
            }
            // The last two minutes count as the end of the video
            final boolean nearEnd = duration > 0L
                    && currentPosition > duration - 120000L;
            // Counts as finished only when both hold. With a one-hour duration of 3600000 ms, a
            // position of 3500000 passes the near-end check (over 3480000) and the half check
            // (over 1800000). With a 100000 ms video, a position of 10000 counts as near the end
            // but falls short of the half, so it ends in the removing branch.
            if (nearEnd && currentPosition >= duration / 2) {
                edit
                        .remove("pos_" + hashCode)
                        .putLong(
                                "fim_" + hashCode, currentTimeMillis)
                        .putLong(
                                "quando_" + hashCode, currentTimeMillis);
                if (watched != null) {
                    edit
                            .putString(
                                    "vis_" + hashCode, watched.toJson());
                }
            } else if (currentPosition >= 60000L
                    && !nearEnd) {
                // With a one-hour duration, a position of 600000 ms lands here and becomes the
                // resume point that onCreate later offers.
                edit
                        .putLong("pos_" + hashCode, currentPosition)
                        .putLong(
                                "quando_" + hashCode, currentTimeMillis);
                if (watched != null) {
                    edit
                            .putString(
                                    "vis_" + hashCode, watched.toJson());
                }
            } else {
                // Covers positions before the first minute, and short videos stopped near the end
                // before their halfway point; both leave no resume point.
                edit
                        .remove("pos_" + hashCode);
            }
            // apply commits asynchronously; the trimming below reads getAll() and edits
            // separately.
            edit.apply();
            if (watched == null) {
                return;
            }
            // Only "vis_" keys are counted; the other per-URL keys are not trimmed.
            final Iterable iterable = sharedPreferences.getAll()
                    .keySet();
            final ArrayList list = new ArrayList();
            for (final Object next : iterable) {
                if (StringsKt.startsWith(
                        (String)
                                next, "vis_", false)) {
                    list.add(next);
                }
            }
            // Keep at most 200 "vis_" entries
            if (list.size()
                    <= 200) {
                return;
            }
            final SharedPreferences.Editor edit2 = sharedPreferences.edit();
            // Sorts the keys with TimestampComparator and removes the first size - 200 in that
            // order. For example, with 205 keys, the first 5 are removed.
            final Iterator iterator = CollectionsKt
                    .take(CollectionsKt.sortedWith(list,
                                    new TimestampComparator(prefs)),
                            list.size()
                                    - 200)
                    .iterator();
            while (iterator.hasNext()) {
                edit2
                        .remove((String) iterator.next());
            }
            edit2.apply();
        }
    }

    /**
     * The view flag and the window flag are set and cleared together, so onResume turns both on
     * and onStop turns both off.
     */
    public final void setKeepScreenOn(final boolean keepScreenOn) {
        this.binding.root.setKeepScreenOn(keepScreenOn);
        // The view flag and the window flag are set and cleared together.
        if (keepScreenOn) {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Clears the settings list and rebuilds four sections from the player's current tracks:
     * quality, audio, subtitles and subtitle size. Each row is built by createMenuItem, with its
     * selected state read from the track selection or from preferences. applyTrackOverride calls
     * this again after each change. Does nothing when there is no player.
     */
    public final void buildSettingsMenu() {
        final Player player = this.player;
        if (player == null) {
            return;
        }
        final ViewGroup settingsList = this.binding.settingsList;
        settingsList.removeAllViews();
        settingsList.addView(this.createSectionHeader(R.string.secao_qualidade, R.drawable.ic_secao_video));

        // The video tracks of all supported groups are counted; a single track or none means there
        // is nothing to choose, so only an info line is shown.
        final Iterable videoGroups = this.getSupportedGroups(2);
        int videoTrackCount = 0;
        for (Tracks.Group group : (Iterable<Tracks.Group>) videoGroups) {
            videoTrackCount += group.length;
        }
        if (videoTrackCount <= 1) {
            final String string = this.getString(R.string.qualidade_sem_opcoes);
            settingsList.addView(this.createInfoText(string));
        } else {
            // The keys of the override map are track groups; any group of video type means a
            // quality has been pinned.
            final AbstractCollection overrideGroups = player.getTrackSelectionParameters().overrides.keySet();
            boolean hasVideoOverride = false;
            if (!overrideGroups.isEmpty()) {
                final Iterator iterator = overrideGroups.iterator();
                while (iterator.hasNext()) {
                    if (((TrackGroup) iterator.next()).type == 2) {
                        hasVideoOverride = true;
                        break;
                    }
                }
            }
            final String string2 = this.getString(R.string.qualidade_auto);
            // "Auto" is marked exactly when no video override exists.
            settingsList.addView(this.createMenuItem(string2, !hasVideoOverride, new AutoQualityAction(this)));

            for (Tracks.Group videoGroup : (Iterable<Tracks.Group>) videoGroups) {
                final int length = videoGroup.length;
                for (int i = 0; i < length; i++) {
                    final Format trackFormat = videoGroup.getTrackFormat(i);
                    final int width = trackFormat.width;
                    String s;
                    // Labels the row by width and height, adding kbps (bitrate / 1000, for example
                    // 2500000 gives 2500) when the bitrate is known; when the size is unknown it
                    // falls back to a 1-based track number.
                    if (width > 0 && trackFormat.height > 0) {
                        if (trackFormat.bitrate > 0) {
                            s = this.getString(
                                    R.string.faixa_video_kbps, (Object) width, (Object) trackFormat.height,
                                    (Object) (trackFormat.bitrate
                                            / 1000));
                        } else {
                            s = this.getString(
                                    R.string.faixa_video, (Object) width, (Object) trackFormat.height);
                        }
                    } else {
                        s = this.getString(
                                R.string.faixa_n, i + 1);
                    }
                    // While in auto mode no quality row is marked, even though the player does
                    // have a track selected.
                    settingsList.addView(this.createMenuItem(
                            s, hasVideoOverride && videoGroup.isTrackSelected(i),
                            new VideoTrackAction(this, videoGroup, i)));
                }
            }
        }

        settingsList.addView(this.createSectionHeader(R.string.secao_audio, R.drawable.ic_secao_audio));
        final List audioGroups = this.getSupportedGroups(1);
        if (audioGroups.isEmpty()) {
            final String string3 = this.getString(R.string.audio_sem_faixas);
            settingsList.addView(this.createInfoText(string3));
        } else {
            for (Tracks.Group audioGroup : (List<Tracks.Group>) audioGroups) {
                final int length = audioGroup.length;
                for (int i = 0; i < length; ++i) {
                    settingsList.addView(this.createMenuItem(
                            this.trackLabel(audioGroup, i),
                            audioGroup.isTrackSelected(i),
                            new AudioTrackAction(this, audioGroup, i)));
                }
            }
        }

        settingsList.addView(this.createSectionHeader(R.string.secao_legendas, R.drawable.ic_secao_legendas));
        final List textGroups = this.getSupportedGroups(3);
        // With no subtitle tracks the method returns here, so the subtitle-size section is added
        // only when subtitles exist.
        if (textGroups.isEmpty()) {
            final String string4 = this.getString(R.string.legendas_sem_faixas);
            settingsList.addView(this.createInfoText(string4));
            return;
        }
        // Stops at the first selected text track; "off" is marked only when no subtitle track is
        // selected in any group.
        boolean anySubtitleSelected = false;
        if (!textGroups.isEmpty()) {
            search:
            for (Tracks.Group group : (List<Tracks.Group>) textGroups) {
                final IntIterator iterator = RangesKt.until(0, group.length).iterator();
                while (iterator.hasNext()) {
                    if (group.isTrackSelected(iterator.nextInt())) {
                        anySubtitleSelected = true;
                        break search;
                    }
                }
            }
        }
        final String string5 = this.getString(R.string.legendas_desligadas);
        settingsList.addView(this.createMenuItem(string5, !anySubtitleSelected,
                new PlayerActionLambda(this, 0)));

        for (Tracks.Group textGroup : (List<Tracks.Group>) textGroups) {
            final int length = textGroup.length;
            for (int i = 0; i < length; ++i) {
                settingsList.addView(
                        this.createMenuItem(this.trackLabel(textGroup, i), textGroup.isTrackSelected(i),
                                new SubtitleTrackAction(this, textGroup, i)));
            }
        }

        settingsList.addView(this.createSectionHeader(R.string.secao_tamanho_legenda, R.drawable.ic_secao_legendas));
        // Each size row shows its label and sp value, for example "Normal (20)", and is marked
        // when it equals the stored "legenda_sp" (default 20).
        for (final Pair pair : (List<Pair>) this.subtitleSizes) {
            final int intValue = ((Number) pair.first).intValue();
            final String label = (String) pair.second + " (" + intValue + ")";
            final PlayerPrefs prefs = this.prefs;
            settingsList.addView(
                    this.createMenuItem(label, prefs.preferences
                                    .getInt("legenda_sp", 20)
                                    == intValue,
                            new AjustesChoiceAction(
                                    this, intValue, 5)));
        }
    }

    /**
     * Shows the control frame and restarts the delayed task. Returns while the controls are
     * locked, so nothing reappears through a locked screen.
     */
    public final void showControls() {
        if (this.controlsLocked) {
            return;
        }
        // Time bar, rewind, forward and speed are shown only in single-URL mode.
        final int visibility = this.singleUrlMode ? View.VISIBLE : View.GONE;
        this.binding.timeBarLayout.setVisibility(visibility);
        this.binding.rewindButton.setVisibility(visibility);
        this.binding.forwardButton.setVisibility(visibility);
        this.binding.speedButton.setVisibility(visibility);
        final AudioManager manager = this.audioManager;
        if (manager != null) {
            // Stream 3 is AudioManager.STREAM_MUSIC; the seek bar is resynced each time in case
            // the volume changed by other means.
            final int streamVolume = manager.getStreamVolume(3);
            this.binding.volumeSeek.setProgress(streamVolume);
        }
        this.updateControlsVisibility();
        this.binding.controlsFrame.setVisibility(View.VISIBLE);
        final Handler handler = this.handler;
        final PlayerPollRunnable playerPollRunnable = this.autoHideTask;
        // Removing before posting keeps exactly one pending run, so each call pushes it 4000 ms
        // past the latest interaction.
        handler.removeCallbacks(playerPollRunnable);
        handler.postDelayed(playerPollRunnable, 4000L);
    }

    /**
     * String.valueOf on the float formats the speed, for example 1.0f as "1.0" and 1.25f as
     * "1.25".
     */
    public final void updateSpeedLabel() {
        this.binding.speedButton
                .setText(this.getString(
                        R.string.velocidade_fmt,
                        String.valueOf(((Number) this.playbackSpeeds.get(this.speedIndex))
                                .floatValue())));
    }

    /**
     * Builds one radio-style row for the settings list: an icon and a label, with the icon and
     * text color chosen by selected. The given action runs on click through ActionClickListener.
     */
    public final LinearLayout createMenuItem(final String text, final boolean selected, final Function0 action) {
        final LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.setBackgroundResource(R.drawable.item_ajuste_fundo);
        // Focusable as well as clickable, so the rows can be reached and pressed with a D-pad.
        linearLayout.setFocusable(true);
        linearLayout.setClickable(true);
        linearLayout.setPadding(this.dpToPx(10), this.dpToPx(11), this.dpToPx(10), this.dpToPx(11));
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin = this.dpToPx(2);
        linearLayout.setLayoutParams((ViewGroup.LayoutParams) layoutParams);
        final ImageView imageView = new ImageView(this);
        final int icon = selected ? R.drawable.radio_marcado : R.drawable.radio_desmarcado;
        imageView.setImageResource(icon);
        final LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
                this.dpToPx(22), this.dpToPx(22));
        layoutParams2.rightMargin = this.dpToPx(12);
        imageView.setLayoutParams((ViewGroup.LayoutParams) layoutParams2);
        linearLayout.addView(imageView);
        final TextView textView = new TextView(this);
        textView.setText((CharSequence) text);
        textView.setTextColor(
                ContextCompat.getColor(this, selected ? R.color.player_selecionado : R.color.player_texto));
        textView.setTextSize(15.0f);
        linearLayout.addView(textView);
        linearLayout.setOnClickListener(new ActionClickListener(action));
        return linearLayout;
    }

    /**
     * Asks whether to resume at positionMs or to start from zero. Each button gets a
     * UrlDialogClickListener holding the URL and its start position: 0 for the negative button and
     * positionMs for the positive one.
     */
    public final void showResumeDialog(final String url, final long positionMs) {
        // Whole minutes only: 150000 ms shows as 2.
        final int minutes = (int) (positionMs / 60000);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.retomar_titulo);
        builder.setMessage(this.getString(R.string.retomar_mensagem, (Object) minutes));
        // Not cancelable, so one of the two buttons must be chosen.
        builder.setCancelable(false);
        builder.setNegativeButton(R.string.retomar_do_inicio, new UrlDialogClickListener(this, url, 0L))
                .setPositiveButton(R.string.retomar_continuar, new UrlDialogClickListener(this, url, positionMs)).show();
    }

    /**
     * Shows the stored brightness on the seek bar. It applies that brightness to the window only
     * when a value was stored and the device is not a television. When nothing is stored (-1), the
     * bar shows 60 and the window keeps its default brightness.
     */
    public final void applyBrightness() {
        final PlayerPrefs prefs = this.prefs;
        final int stored = prefs.preferences.getInt("brilho", -1);
        int progress;
        if (stored < 0) {
            progress = 60;
        } else {
            progress = stored;
        }
        this.binding.brightnessSeek.setProgress(progress);
        if (stored >= 0 && !(Boolean) this.isTelevision$delegate.getValue()) {
            final WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
            // Clamped so the screen never goes fully dark: a stored 3 becomes 5, giving 0.05f; a
            // stored 80 gives 0.8f.
            attributes.screenBrightness = RangesKt
                    .coerceIn(stored, 5, 100) / 100.0f;
            this.getWindow().setAttributes(attributes);
        }
        this.binding.brightnessSeek
                .setOnSeekBarChangeListener(new PlayerSeekBarListener(this, 1));
    }

    /**
     * When no AudioManager is available, the field stays null and the volume bar is left unwired;
     * showControls checks for that null.
     */
    public final void setupVolumeControl() {
        final Object systemService = this.getSystemService("audio");
        AudioManager audioManager;
        if (systemService instanceof AudioManager) {
            audioManager = (AudioManager) systemService;
        } else {
            audioManager = null;
        }
        if (audioManager == null) {
            return;
        }
        this.audioManager = audioManager;
        this.binding.volumeSeek
                .setMax(audioManager.getStreamMaxVolume(3));
        this.binding.volumeSeek
                .setProgress(audioManager.getStreamVolume(3));
        this.binding.volumeSeek
                .setOnSeekBarChangeListener(new VolumeSeekBarListener(audioManager, this));
    }

    /**
     * Seeks relative to the current position and clamps below at zero. For example, at 4000 ms, an
     * offset of -10000 seeks to 0. No upper clamp is applied here. The controls are then shown so
     * the user sees the result.
     */
    public final void seekBy(final long offsetMs) {
        final Player player = this.player;
        if (player == null) {
            return;
        }
        long currentPosition = player.getCurrentPosition() + offsetMs;
        if (currentPosition < 0L) {
            currentPosition = 0L;
        }
        player.seekTo(currentPosition);
        this.showControls();
    }

    /**
     * Re-prepares the current item after an error and resumes playing.
     */
    public final void restartPlayback(final boolean resetRetries) {
        final Player player = this.player;
        if (player == null) {
            return;
        }
        // Passing true also resets retryCount, which gates the center-key retry.
        if (resetRetries) {
            this.retryCount = 0;
        }
        this.binding.bufferingBar.setVisibility(View.VISIBLE);
        final long currentPosition = player.getCurrentPosition();
        // Seeking to the current position before prepare keeps the place reached; at position 0
        // the seek is skipped.
        if (currentPosition > 0L) {
            player.seekTo(currentPosition);
        }
        player.prepare();
        player.setPlayWhenReady(true);
    }

    /**
     * Builds a track label from the format's label and its language, named in the default locale.
     * With both present it gives "label (language)". With only a language it gives the language.
     * With neither it gives the 1-based track number from R.string.faixa_n.
     */
    public final String trackLabel(final Tracks.Group group, final int index) {
        final Format trackFormat = group.getTrackFormat(index);
        final String language = trackFormat.language;
        String displayLanguage;
        if (language != null) {
            displayLanguage = new Locale(language).getDisplayLanguage();
        } else {
            displayLanguage = null;
        }
        if (displayLanguage == null) {
            displayLanguage = "";
        }
        String label = trackFormat.label;
        if (label == null) {
            if (StringsKt.isBlank(displayLanguage)) {
                label = this.getString(R.string.faixa_n, index + 1);
            } else {
                label = displayLanguage;
            }
        }
        // The raw format label is checked again, so the language is appended only when a real
        // label exists and is not appended twice.
        if (!StringsKt.isBlank(displayLanguage) && trackFormat.label != null) {
            return label + " (" + displayLanguage + ")";
        }
        return label;
    }

    /**
     * Builds a non-clickable header row with an icon and a bold title that starts each section of
     * the settings list.
     */
    public final LinearLayout createSectionHeader(final int titleRes, final int iconRes) {
        final LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.setPadding(this.dpToPx(4), this.dpToPx(18), this.dpToPx(4),
                this.dpToPx(8));
        final ImageView imageView = new ImageView(this);
        imageView.setImageResource(iconRes);
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                this.dpToPx(22), this.dpToPx(22));
        layoutParams.rightMargin = this.dpToPx(10);
        imageView.setLayoutParams((ViewGroup.LayoutParams) layoutParams);
        linearLayout.addView(imageView);
        final TextView textView = new TextView(this);
        textView.setText(titleRes);
        textView.setTextColor(ContextCompat.getColor(this, R.color.player_selecionado));
        textView.setTextSize(17.0f);
        // Style 1 is Typeface.BOLD.
        textView.setTypeface(textView.getTypeface(), 1);
        linearLayout.addView(textView);
        return linearLayout;
    }

    /**
     * Plays the channel at index, updating the title, the 1-based "n of total" counter and the
     * controls. An index outside the list is ignored because getOrNull returns null. With no
     * player, only the views change.
     */
    public final void playChannel(final int index) {
        final Canal channel = (Canal) CollectionsKt.getOrNull(this.channels, index);
        if (channel == null) {
            return;
        }
        this.channelIndex = index;
        this.binding.errorText.setVisibility(View.GONE);
        this.binding.bufferingBar.setVisibility(View.VISIBLE);
        this.binding.titleText.setText(
                (CharSequence) channel.getNome());
        final String counter = this.getString(
                R.string.canal_n_de_total, (Object) (index
                        + 1),
                (Object) this.channels.size());
        this.binding.counterText.setText((CharSequence) counter);
        this.showControls();
        final Player player = this.player;
        // setMediaItem replaces whatever was playing, so switching channels needs no stop first.
        if (player != null) {
            player.setMediaItem(
                    MediaItem.fromUri(channel.getUrl()));
            player.prepare();
            player.setPlayWhenReady(true);
        }
    }

    /**
     * Plays url, seeking first when positionMs is positive, so a resumed item starts at the saved
     * point. With no player, only the buffering bar and the controls appear.
     */
    public final void playUrl(final String url, final long positionMs) {
        this.binding.bufferingBar.setVisibility(View.VISIBLE);
        final Player player = this.player;
        if (player != null) {
            player.setMediaItem(
                    MediaItem.fromUri(url));
            if (positionMs > 0L) {
                player.seekTo(positionMs);
            }
            player.prepare();
            player.setPlayWhenReady(true);
        }
        this.showControls();
    }

    /**
     * Locking hides the settings panel and the controls, and shows the unlock button and the
     * locked text; PlayerDelayedAction runs 2500 ms later. Unlocking clears the flag before
     * calling showControls, because showControls returns while the flag is set.
     */
    public final void setControlsLocked(final boolean controlsLocked) {
        this.controlsLocked = controlsLocked;
        if (controlsLocked) {
            this.hideSettingsPanel();
            this.binding.controlsFrame
                    .setVisibility(View.GONE);
            this.binding.unlockButton.setVisibility(View.VISIBLE);
            this.binding.lockedText.setVisibility(View.VISIBLE);
            this.handler.postDelayed(new PlayerDelayedAction(this, 0),
                    2500L);
            return;
        }
        this.binding.unlockButton.setVisibility(View.GONE);
        this.binding.lockedText.setVisibility(View.GONE);
        this.showControls();
    }

    /**
     * Sets up the screen in a fixed order: the binding and prefs come first, because resize mode,
     * subtitle size, brightness and createPlayer all read them. Then the buttons are wired, and
     * then the intent decides between single-URL and channel mode. Any Throwable raised during
     * setup is logged and handed to showCrashScreen instead of propagating.
     */
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            final PlayerControlsBinding binding = PlayerControlsBinding.inflate(this.getLayoutInflater());
            this.binding = binding;
            this.setContentView(binding.root);
            this.setKeepScreenOn(true);
            this.prefs = new PlayerPrefs(this);
            // A stored mode beyond the list is clamped, so a stored 7 becomes 2.
            this.sizeModeIndex = RangesKt.coerceIn(
                    this.prefs.preferences.getInt("modo_tamanho", 0), 0,
                    CollectionsKt.getLastIndex(this.resizeModes));

            this.applyResizeMode();
            this.applySubtitleSize();
            this.binding.root
                    .setOnClickListener(new PlayerClickListener(this, 0));
            this.binding.controlsFrame
                    .setOnClickListener(new PlayerClickListener(this, 5));
            this.binding.playPauseButton
                    .setOnClickListener(new PlayerClickListener(this, 2));
            this.binding.rewindButton
                    .setOnClickListener(new PlayerClickListener(this, 7));
            this.binding.forwardButton
                    .setOnClickListener(new PlayerClickListener(this, 8));
            this.binding.lockButton
                    .setOnClickListener(new PlayerClickListener(this, 9));
            this.binding.unlockButton
                    .setOnClickListener(new PlayerClickListener(this, 10));
            this.binding.closeButton
                    .setOnClickListener(new PlayerClickListener(this, 11));
            this.binding.settingsButton
                    .setOnClickListener(new PlayerClickListener(this, 1));
            this.binding.subtitleButton
                    .setOnClickListener(new PlayerClickListener(this, 6));
            this.binding.speedButton
                    .setOnClickListener(new PlayerClickListener(this, 3));
            this.binding.progressSeek
                    .setOnSeekBarChangeListener(new PlayerSeekBarListener(this, 0));

            this.updateSpeedLabel();
            this.binding.resizeButton
                    .setOnClickListener(new PlayerClickListener(this, 4));

            this.applyBrightness();
            this.setupVolumeControl();
            this.updateControlsVisibility();
            final String url = this.getIntent().getStringExtra("url");
            String category = "";
            if (url != null) {
                this.singleUrlMode = true;
                this.createPlayer();
                final TextView titleText = this.binding.titleText;
                final String title = this.getIntent().getStringExtra("titulo");
                titleText.setText((CharSequence)
                        (title == null ? "" : title));
                this.binding.counterText
                        .setText(
                                (CharSequence) "");
                this.binding.bufferingBar
                        .setVisibility(View.VISIBLE);
                this.currentUrl = url;
                final PlayerPrefs prefs = this.prefs;
                // Looks up the key that savePlaybackProgress wrote for the same URL, so a stored
                // position can be offered for resuming.
                final long savedPosition = prefs.preferences
                        .getLong("pos_" + url.hashCode(),
                                0L);
                final long startMs = this.getIntent().getLongExtra("desde_ms", -1L);
                // An explicit "desde_ms" of 0 or more wins over the stored position, and no dialog
                // is shown. Without it, a stored position opens the resume dialog, and otherwise
                // playback starts from zero.
                if (startMs >= 0L) {
                    this.playUrl(url, startMs);
                } else if (savedPosition > 0L) {
                    this.showResumeDialog(url, savedPosition);
                } else {
                    this.playUrl(url, 0L);
                }
            } else {
                final JSONObject json = ListState.json;
                final String extra = this.getIntent().getStringExtra("categoria");
                if (extra != null) {
                    category = extra;
                }
                List channelList;
                // A missing or blank "categoria" keeps all live channels; otherwise only channels
                // whose category id equals it are kept.
                if (StringsKt.isBlank(category)) {
                    channelList = ListState.liveChannels;
                } else {
                    final Iterable iterable = ListState.liveChannels;
                    final ArrayList collection = new ArrayList();
                    for (final Object next : iterable) {
                        if (Objects.equals(((Canal)
                                                next).getCategoriaId(), category)) {
                            collection.add(next);
                        }
                    }
                    channelList = collection;
                }
                this.channels = channelList;
                // With an empty list, lastIndex is -1 and the upper bound becomes 0, so coerceIn
                // still gets a valid range.
                final int lastIndex = this.channels.size() - 1;
                this.channelIndex = RangesKt.coerceIn(
                        this.getIntent().getIntExtra("indice", 0), 0,
                        lastIndex < 0 ? 0 : lastIndex);
                // An empty list ends the activity before any player is created, so later callbacks
                // see a null player.
                if (this.channels.isEmpty()) {
                    this.finish();
                    return;
                }
                this.createPlayer();
                this.playChannel(this.channelIndex);
            }
        } catch (final Throwable t) {
            Log.e("MIVA_FALHA", "Falha ao abrir o player", t);
            this.showCrashScreen("abrir o player", t);
        }
    }

    /**
     * Progress is saved before the player is released, because savePlaybackProgress reads the
     * player's position and duration. Then every runnable on the shared handler and the poller is
     * stopped, so none of them runs against the released player.
     */
    @Override
    public final void onDestroy() {
        this.savePlaybackProgress();
        super.onDestroy();
        final Handler handler = this.handler;
        handler.removeCallbacks((Runnable) this.autoHideTask);
        handler.removeCallbacks((Runnable) this.pollTask);
        this.positionPoller.stop();
        final Player player = this.player;
        if (player != null) {
            player.release();
        }
        // Cleared so that null checks elsewhere see that the player is gone.
        this.player = null;
    }

    /**
     * Keys are handled by state, in priority order: locked, settings panel open, single-URL mode,
     * then channel mode. While locked every key is consumed and only Back unlocks. With the panel
     * open, only Back is handled here and other keys go to super, so the D-pad can move through
     * the list.
     */
    @Override
    public final boolean onKeyDown(final int keyCode, final KeyEvent keyEvent) {
        if (this.controlsLocked) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                this.setControlsLocked(false);
            }
            return true;
        }
        if (this.isSettingsPanelOpen) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                this.hideSettingsPanel();
                return true;
            }
            return super.onKeyDown(keyCode, keyEvent);
        }
        else if (this.singleUrlMode) {
            // Single-URL mode: play/pause and space toggle playback, left and right seek 10 s, and
            // center or enter either retries or shows the controls.
            switch (keyCode) {
                default:
                    return super.onKeyDown(keyCode, keyEvent);
                case KeyEvent.KEYCODE_SPACE:
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE: {
                    this.togglePlayPause();
                    return true;
                }
                case KeyEvent.KEYCODE_DPAD_LEFT: {
                    this.seekBy(-10000L);
                    return true;
                }
                case KeyEvent.KEYCODE_DPAD_RIGHT: {
                    this.seekBy(10000L);
                    return true;
                }
                case KeyEvent.KEYCODE_DPAD_CENTER:
                case KeyEvent.KEYCODE_ENTER: {
                    // After repeated failures the center key retries playback
                    if (this.binding.errorText.getVisibility() == View.VISIBLE && this.retryCount >= 3) {
                        this.restartPlayback(true);
                        return true;
                    }
                    this.showControls();
                    this.binding.playPauseButton
                            .requestFocus();
                    return true;
                }
            }
        }
        else {
            switch (keyCode) {
                default: {
                    return super.onKeyDown(keyCode, keyEvent);
                }
                // Moving past the last channel wraps to 0: with 5 channels at index 4, the next
                // index would be 5, which is past lastIndex 4, so channel 0 plays.
                case KeyEvent.KEYCODE_DPAD_DOWN:
                case KeyEvent.KEYCODE_CHANNEL_DOWN: {
                    int next = 0;
                    if (this.channelIndex + 1 <= CollectionsKt.getLastIndex(
                            this.channels)) {
                        next = this.channelIndex + 1;
                    }
                    this.playChannel(next);
                    return true;
                }
                case KeyEvent.KEYCODE_DPAD_UP:
                case KeyEvent.KEYCODE_CHANNEL_UP: {
                    final int previous = this.channelIndex - 1;
                    // Moving before the first channel wraps to the last: from index 0 the previous
                    // index is -1, so lastIndex is used.
                    final int target = (previous < 0) ? CollectionsKt.getLastIndex(this.channels) : previous;
                    this.playChannel(target);
                    return true;
                }
                case KeyEvent.KEYCODE_DPAD_CENTER:
                case KeyEvent.KEYCODE_ENTER: {
                    this.showControls();
                    this.binding.settingsButton
                            .requestFocus();
                    return true;
                }
            }
        }
    }

    /**
     * Turns keep-screen-on back on, since onStop turns it off.
     */
    @Override
    public final void onResume() {
        super.onResume();
        this.setKeepScreenOn(true);
    }

    /**
     * The poll task runs while the activity is visible; onStop removes the same runnable.
     */
    @Override
    public final void onStart() {
        super.onStart();
        this.handler.post((Runnable)
                this.pollTask);
    }

    @Override
    public final void onStop() {
        super.onStop();
        this.handler.removeCallbacks((Runnable)
                this.pollTask);
        // Saving here as well records progress when the screen is left without being destroyed.
        this.savePlaybackProgress();
        final Player player = this.player;
        if (player != null) {
            // Only pauses; the player keeps its media so playback can continue after a restart.
            player.setPlayWhenReady(false);
        }
        this.setKeepScreenOn(false);
    }

    @Override
    public final boolean shouldCheckSession() {
        return false;
    }

    /**
     * Flips playWhenReady and then reads it back to pick the icon, so the icon follows the
     * player's own state.
     */
    public final void togglePlayPause() {
        final Player player = this.player;
        if (player == null) {
            return;
        }
        player.setPlayWhenReady(!player.getPlayWhenReady());
        final int icon = player.getPlayWhenReady() ? R.drawable.ic_pause : R.drawable.ic_play;
        this.binding.playPauseButton.setImageResource(icon);
        this.showControls();
    }

    public final void applyResizeMode() {
        // Requires sizeModeIndex within resizeModes (0..2); onCreate's clamp provides that.
        final Pair pair = (Pair) this.resizeModes.get(this.sizeModeIndex);
        final int resizeMode = ((Number) pair.first).intValue();
        final int labelRes = ((Number) pair.second).intValue();
        this.binding.playerView.setResizeMode(resizeMode);
        this.binding.resizeButton.setText(labelRes);
    }

    /**
     * Applies the stored "legenda_sp" size (default 20) to the player view's subtitle view, in
     * unit 2, which is TypedValue.COMPLEX_UNIT_SP. Returns when the view has no subtitle view.
     */
    public final void applySubtitleSize() {
        final SubtitleView subtitleView = this.binding.playerView
                .getSubtitleView();
        if (subtitleView == null) {
            return;
        }
        final PlayerPrefs prefs = this.prefs;
        subtitleView.setFixedTextSize(2, (float)
                prefs.preferences
                        .getInt("legenda_sp", 20));
    }

    /**
     * Plain, non-focusable text used for empty sections of the settings list.
     */
    public final TextView createInfoText(final String text) {
        final TextView textView = new TextView(this);
        textView.setText((CharSequence) text);
        textView.setTextColor(ContextCompat.getColor(this, R.color.player_texto));
        textView.setTextSize(14.0f);
        textView.setPadding(this.dpToPx(10), this.dpToPx(4), this.dpToPx(10), this.dpToPx(8));
        return textView;
    }

    /** Hides the controls and the settings panel, with no auto-hide left pending. */
    public final void hideOverlays() {
        // Removing the pending task first keeps a stale run from acting on controls that are
        // already hidden.
        this.handler.removeCallbacks(this.autoHideTask);
        this.binding.controlsFrame.setVisibility(View.GONE);
        this.isSettingsPanelOpen = false;
        this.binding.settingsPanel.setVisibility(View.GONE);
    }

    /** The subtitles button: opens the settings panel, whose list holds the subtitle tracks and sizes. */
    public final void openSubtitleMenu() {
        // Uses the same listener tag (1) that onCreate gives the settings button.
        new PlayerClickListener(this, 1).onClick(this.binding.subtitleButton);
    }
}
