/*
 * Opens PlayerActivity with the extras the detail screen sends and drives it through its controls,
 * settings, errors and exit, checking what lands in the shared preferences. Once ExoPlayer has its
 * media item, decodificando swaps a.player for a dynamic proxy whose FalsoPlayer handler records
 * seeks, speed, play state, prepare calls and track parameters, so the assertions read that
 * handler's fields. Time moves with esperarMs, which idles the main looper, so timed hides,
 * retries and hints fire at known moments. Progress is stored under keys that end in the URL's
 * hashCode: pos_, dur_, vis_, quando_ and fim_.
 */
package net.jalralia.player.ui;

import static net.jalralia.player.TestSupport.prefs;
import static net.jalralia.player.TestSupport.textos;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.ExoPlayer;

import com.google.common.collect.ImmutableList;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Arrays;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.catalogcache.ListState;
import app.catalogcache.PlayerPrefs;
import app.catalogcache.Watched;
import app.screens.BaseActivity;
import app.screens.PlayerActivityListener;
import app.screens.PlayerFactories;
import net.jalralia.player.R;
import net.jalralia.player.api.Canal;
import stubs.XtreamStub;

/**
 * Job 15: the player, opened as the detail screen opens it, on a stream of the provider stand-in.
 * Decoding is a device here: once the media item is in ExoPlayer, a stand-in Player reports the
 * position, duration and tracks, and the test drives the player's listener as ExoPlayer would.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    private XtreamStub provedor;
    /**
     * Film stream on the local server; its hashCode ends every progress key.
     */
    private String url;

    @Before
    public void setUp() {
        provedor = new XtreamStub();
        provedor.start();
        url = provedor.base() + "/movie/u/p/201.mp4";
        BaseActivity.lastResumeRefresh = System.currentTimeMillis();
    }

    @After
    public void tearDown() {
        provedor.stop();
    }

    /** What ExoPlayer would report once decoding; every other call answers zero / nothing. */
    static final class FalsoPlayer implements InvocationHandler {
        /**
         * posicao changes only through seekTo(long) and direct writes from the test; the
         * one-argument check skips seekTo(index, position).
         */
        long posicao, duracao;
        boolean playWhenReady = true;
        /**
         * Counts prepare() calls, which the retry checks use to see each reconnect.
         */
        int prepares;
        float velocidade = 1f;
        TrackSelectionParameters parametros;
        Tracks faixas = Tracks.EMPTY;

        @Override
        public Object invoke(Object proxy, Method m, Object[] a) {
            switch (m.getName()) {
                case "getCurrentPosition": return posicao;
                case "getDuration": return duracao;
                case "seekTo": if (a.length == 1) posicao = (Long) a[0]; return null;
                case "getPlayWhenReady": return playWhenReady;
                case "setPlayWhenReady": playWhenReady = (Boolean) a[0]; return null;
                case "prepare": prepares++; return null;
                case "setPlaybackSpeed": velocidade = (Float) a[0]; return null;
                case "getTrackSelectionParameters": return parametros;
                case "setTrackSelectionParameters": parametros = (TrackSelectionParameters) a[0]; return null;
                case "getCurrentTracks": return faixas;
                // equals by identity lets the proxy be compared with itself, and toString gives a
                // readable name in failures.
                case "equals": return proxy == a[0];
                case "toString": return "FalsoPlayer";
                default:
            }
            // Any other call answers the zero value of a primitive return type, or null for
            // objects and void, so unhandled getters never fail on unboxing null.
            Class<?> r = m.getReturnType();
            return r == boolean.class ? (Object) false : r == long.class ? (Object) 0L : r == int.class ? (Object) 0
                    : r == float.class ? (Object) 0f : null;
        }
    }

    /**
     * Moves the main looper's clock forward by ms and runs everything due, so postDelayed work up
     * to that time fires.
     */
    private static void esperarMs(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * The record the detail screen passes; its JSON is also what leaving the player must store
     * under vis_.
     */
    private Watched visto() {
        return new Watched("filme", "201", "O Último Voo", provedor.base() + "/img/filme-201.png", "10", false, 1L,
                "", "", "", url);
    }

    /**
     * desdeMs is the start position: -1 means none given, so a saved position brings up the resume
     * question, while 0 or more starts there without asking.
     */
    private Intent filme(long desdeMs) {
        return new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class).putExtra("url", url)
                .putExtra("titulo", "O Último Voo").putExtra("desde_ms", desdeMs).putExtra("visto", visto().toJson());
    }

    /** ExoPlayer has its media item; from here the stand-in reports what decoding would. */
    private static FalsoPlayer decodificando(PlayerActivity a, long duracao) {
        FalsoPlayer f = new FalsoPlayer();
        // Carries over where ExoPlayer stood, e.g. 150000 after Continuar, so the proxy starts at
        // the same position.
        f.posicao = a.player.getCurrentPosition();
        f.duracao = duracao;
        // Default parameters give the settings panel a base to build track overrides on.
        f.parametros = TrackSelectionParameters.getDefaults(a);
        // The real player is released and the activity's poller stopped before the swap, so only
        // the proxy answers from here on.
        a.player.release();
        a.positionPoller.stop();
        a.player = (ExoPlayer) Proxy.newProxyInstance(FalsoPlayer.class.getClassLoader(),
                new Class<?>[] {ExoPlayer.class}, f);
        return f;
    }

    private static AlertDialog pergunta() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Clicks the settings row whose second child shows the text; performClick must return true,
     * meaning the row has a click listener, or the search goes on and finally fails with every
     * row's text.
     */
    private static void tocar(PlayerActivity a, String texto) {
        ViewGroup lista = a.binding.settingsList;
        for (int i = 0; i < lista.getChildCount(); i++) {
            ViewGroup linha = (ViewGroup) lista.getChildAt(i);
            if (((TextView) linha.getChildAt(1)).getText().toString().equals(texto) && linha.performClick()) {
                return;
            }
        }
        throw new AssertionError("no item " + texto + " in\n" + textos(lista));
    }

    /**
     * Tracks as ExoPlayer would report them: a selected 720p video with a bitrate and a 360p one,
     * one Portuguese AAC audio and one English VTT subtitle labelled Inglês, all handled.
     */
    private static Tracks faixas() {
        Format hd = new Format.Builder().setSampleMimeType(MimeTypes.VIDEO_H264).setWidth(1280).setHeight(720)
                .setAverageBitrate(2_000_000).build();
        Format sd = new Format.Builder().setSampleMimeType(MimeTypes.VIDEO_H264).setWidth(640).setHeight(360).build();
        Format audio = new Format.Builder().setSampleMimeType(MimeTypes.AUDIO_AAC).setLanguage("pt").build();
        Format legenda = new Format.Builder().setSampleMimeType(MimeTypes.TEXT_VTT).setLanguage("en")
                .setLabel("Inglês").build();
        int[] ok = {C.FORMAT_HANDLED, C.FORMAT_HANDLED};
        return new Tracks(ImmutableList.of(
                new Tracks.Group(new TrackGroup("v", hd, sd), false, ok, new boolean[] {true, false}),
                new Tracks.Group(new TrackGroup("a", audio), false, new int[] {C.FORMAT_HANDLED}, new boolean[] {true}),
                new Tracks.Group(new TrackGroup("t", legenda), false, new int[] {C.FORMAT_HANDLED}, new boolean[] {true})));
    }

    @Test
    public void assisteUmFilmeComOsControlesEAoSairGuardaOProgresso() {
        // 150000 ms is 2.5 min, and the question says 2 min, so the minutes are truncated.
        int h = url.hashCode();
        prefs().edit().putLong("pos_" + h, 150_000).commit();
        ActivityController<PlayerActivity> c = Robolectric.buildActivity(PlayerActivity.class, filme(-1)).setup();
        PlayerActivity a = c.get();
        // Saved at 2:30 and no start given: it asks, and "Continuar" hands ExoPlayer the stream there.
        AlertDialog d = pergunta();
        assertEquals("Continuar de 2 min?", ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the posted work so the media item and the seek reach ExoPlayer before they are
        // read.
        esperarMs(0);
        assertEquals(Uri.parse(url), a.player.getCurrentMediaItem().localConfiguration.uri);
        assertEquals(150_000, a.player.getCurrentPosition());
        assertEquals("O Último Voo", a.binding.titleText.getText().toString());
        // From here the proxy reports a 90 min duration and starts at 150000.
        FalsoPlayer p = decodificando(a, 5_400_000);

        // Controls: shown, gone 4 s after the last touch, back on a tap or on OK, which focuses
        // play/pause (kept up while a control has focus); time labels follow the player.
        assertEquals(View.VISIBLE, a.binding.controlsFrame.getVisibility());
        // 4.1 s is just past the 4 s hide delay.
        esperarMs(4_100);
        assertEquals(View.GONE, a.binding.controlsFrame.getVisibility());
        // Labels use m:ss under an hour and h:mm:ss from an hour: 150000 ms is 2:30 and 5400000 ms
        // is 1:30:00.
        assertEquals("2:30", a.binding.positionText.getText().toString());
        assertEquals("1:30:00", a.binding.durationText.getText().toString());
        a.binding.root.performClick();
        assertEquals(View.VISIBLE, a.binding.controlsFrame.getVisibility());
        esperarMs(4_100);
        assertEquals(View.GONE, a.binding.controlsFrame.getVisibility());
        // OK brings the controls back with focus on play/pause, and while a control has focus they
        // stay up past 4 s.
        a.onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER, new KeyEvent(KeyEvent.ACTION_DOWN, 23));
        assertTrue(a.binding.playPauseButton.hasFocus());
        esperarMs(4_100);
        assertEquals(View.VISIBLE, a.binding.controlsFrame.getVisibility());

        a.binding.playPauseButton.performClick();
        assertFalse(p.playWhenReady);
        // One rewind and two forwards from 150000 net +10 s, landing on 160000.
        a.binding.rewindButton.performClick();
        a.binding.forwardButton.performClick();
        a.binding.forwardButton.performClick();
        assertEquals(160_000, p.posicao);
        SeekBar barra = a.binding.progressSeek;
        SeekBar.OnSeekBarChangeListener arrasto = shadowOf(barra).getOnSeekBarChangeListener();
        // While the bar is dragged only the label follows it (1:00:00) and the player stays at
        // 160000; the seek to 3600000 happens on release.
        arrasto.onStartTrackingTouch(barra);
        barra.setProgress(3_600_000);
        arrasto.onProgressChanged(barra, 3_600_000, true);
        assertEquals("1:00:00", a.binding.positionText.getText().toString());
        assertEquals(160_000, p.posicao);
        arrasto.onStopTrackingTouch(barra);
        assertEquals(3_600_000, p.posicao);

        // Four taps from 1x end on 0.5x, and the proxy received 0.5 as its playback speed.
        a.binding.speedButton.performClick();
        assertEquals("1.25x", a.binding.speedButton.getText().toString());
        for (int i = 0; i < 3; i++) {
            a.binding.speedButton.performClick();
        }
        assertEquals("0.5x", a.binding.speedButton.getText().toString());
        assertEquals(0.5f, p.velocidade, 0f);
        // One tap on resize shows Zoom and stores mode 1 under modo_tamanho.
        a.binding.resizeButton.performClick();
        assertEquals("Zoom", a.binding.resizeButton.getText().toString());
        assertEquals(1, prefs().getInt("modo_tamanho", 0));

        // Settings: the tracks as ExoPlayer reports them, then subtitle size.
        p.faixas = faixas();
        a.binding.settingsButton.performClick();
        assertEquals(View.VISIBLE, a.binding.settingsPanel.getVisibility());
        // Language names come from Locale, so the expected text follows the JVM's default display
        // language.
        String pt = new Locale("pt").getDisplayLanguage();
        String en = new Locale("en").getDisplayLanguage();
        // Video rows show width×height, plus kbps only where a bitrate is known (2000000 bps is
        // 2000 kbps); the subtitle row joins its label and language.
        assertEquals("Qualidade do vídeo\nAutomática\n1280×720 · 2000 kbps\n640×360\nÁudio\n" + pt + "\nLegendas\n"
                + "Desligadas\nInglês (" + en + ")\nTamanho da legenda\nPequena (16)\nNormal (20)\nGrande (24)\n"
                + "Muito grande (30)\n", textos(a.binding.settingsList));
        // Choosing 640×360 sets an override on the video group that selects track index 1.
        tocar(a, "640×360");
        assertEquals(Arrays.asList(1), p.parametros.overrides.get(p.faixas.getGroups().get(0).getMediaTrackGroup())
                .trackIndices);
        // Turning subtitles off disables the text track type rather than overriding a group.
        tocar(a, "Desligadas");
        assertTrue(p.parametros.disabledTrackTypes.contains(C.TRACK_TYPE_TEXT));
        // Picking a size stores 24 under legenda_sp and closes the panel.
        tocar(a, "Grande (24)");
        assertEquals(24, prefs().getInt("legenda_sp", 0));
        assertEquals(View.GONE, a.binding.settingsPanel.getVisibility());

        // Brightness and volume.
        SeekBar brilho = a.binding.brightnessSeek;
        // Progress 30 is stored as is and applied as window brightness 0.3, i.e. progress / 100.
        shadowOf(brilho).getOnSeekBarChangeListener().onProgressChanged(brilho, 30, true);
        assertEquals(30, prefs().getInt("brilho", -1));
        assertEquals(0.3f, a.getWindow().getAttributes().screenBrightness, 0.001f);
        SeekBar volume = a.binding.volumeSeek;
        shadowOf(volume).getOnSeekBarChangeListener().onProgressChanged(volume, 5, true);
        // Volume progress 5 sets the music stream to 5 directly.
        assertEquals(5, ((AudioManager) a.getSystemService("audio")).getStreamVolume(AudioManager.STREAM_MUSIC));

        // Lock: keys do nothing, the hint goes after 2.5 s, the unlock button unlocks.
        a.binding.lockButton.performClick();
        assertEquals(View.GONE, a.binding.controlsFrame.getVisibility());
        assertEquals(View.VISIBLE, a.binding.unlockButton.getVisibility());
        // While locked, onKeyDown still reports the key as consumed, and DPAD_RIGHT leaves the
        // position at 3600000.
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, 22)));
        assertEquals(3_600_000, p.posicao);
        esperarMs(2_600);
        assertEquals(View.GONE, a.binding.lockedText.getVisibility());
        a.binding.unlockButton.performClick();
        assertEquals(View.GONE, a.binding.unlockButton.getVisibility());
        assertEquals(View.VISIBLE, a.binding.controlsFrame.getVisibility());

        // A playback error retries after 2, 4 and 6 s, then gives up; OK tries again.
        PlayerActivityListener exo = new PlayerActivityListener(a);
        PlaybackException erro = new PlaybackException("", null, PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED);
        int antes = p.prepares;
        // Retry n fires n × 2 s after its error, i.e. at 2000, 4000 and 6000 ms: 100 ms before
        // that the prepare count is unchanged, at that moment it has grown by one.
        for (int n = 1; n <= 3; n++) {
            exo.onPlayerError(erro);
            assertEquals("Reconectando… tentativa " + n + " de 3", a.binding.errorText.getText().toString());
            esperarMs(n * 2_000 - 100);
            assertEquals(antes + n - 1, p.prepares);
            esperarMs(100);
            assertEquals(antes + n, p.prepares);
        }
        // A fourth error with all retries used shows loading_error and schedules nothing: 10 s
        // later the count is still antes + 3.
        exo.onPlayerError(erro);
        assertEquals(a.getString(R.string.loading_error), a.binding.errorText.getText().toString());
        esperarMs(10_000);
        assertEquals(antes + 3, p.prepares);
        // OK then prepares once by hand and resets the retry count, so the next error is attempt 1
        // of 3 again.
        a.onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER, new KeyEvent(KeyEvent.ACTION_DOWN, 23));
        assertEquals(antes + 4, p.prepares);
        exo.onPlayerError(erro);
        assertEquals("Reconectando… tentativa 1 de 3", a.binding.errorText.getText().toString());
        // Playing clears the error text.
        exo.onIsPlayingChanged(true);
        assertEquals(View.GONE, a.binding.errorText.getVisibility());
        exo.onIsPlayingChanged(false);

        // Leaving at 10 min saves the position, the duration and the watched record.
        p.posicao = 600_000;
        c.pause().stop().destroy();
        SharedPreferences sp = prefs();
        assertEquals(600_000, sp.getLong("pos_" + h, 0));
        assertEquals(5_400_000, sp.getLong("dur_" + h, 0));
        assertEquals(visto().toJson(), sp.getString("vis_" + h, null));
        // quando_ holds a time, so only its presence is checked.
        assertTrue(sp.getLong("quando_" + h, 0) > 0);
    }

    @Test
    public void perguntaSoQuandoHaPosicaoSalvaENenhumInicioFoiDado() {
        prefs().edit().putLong("pos_" + url.hashCode(), 150_000).commit();
        // An explicit start of 30000 wins over the saved 150000: no question and playback at
        // 30000.
        PlayerActivity dado = Robolectric.buildActivity(PlayerActivity.class, filme(30_000)).setup().get();
        assertEquals(0, ShadowDialog.getShownDialogs().size());
        assertEquals(30_000, dado.player.getCurrentPosition());

        PlayerActivity salvo = Robolectric.buildActivity(PlayerActivity.class, filme(-1)).setup().get();
        // Declining starts from 0 but still loads the same URL.
        pergunta().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        esperarMs(0);
        assertEquals(0, salvo.player.getCurrentPosition());
        assertEquals(Uri.parse(url), salvo.player.getCurrentMediaItem().localConfiguration.uri);

        prefs().edit().clear().commit();
        PlayerActivity nada = Robolectric.buildActivity(PlayerActivity.class, filme(-1)).setup().get();
        // With no saved position this screen asks nothing; the count stays at 1 because shown
        // dialogs from the earlier screen in this test are still listed.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(Uri.parse(url), nada.player.getCurrentMediaItem().localConfiguration.uri);
    }

    @Test
    public void progressoGuardadoPelosLimitesEAte200Vistos() {
        // filme(0) gives a start, so no question is asked.
        PlayerActivity a = Robolectric.buildActivity(PlayerActivity.class, filme(0)).setup().get();
        FalsoPlayer p = decodificando(a, 5_400_000);
        SharedPreferences sp = prefs();
        int h = url.hashCode();
        // 90 min: under a minute clears, from a minute saves, in the last 2 min it is finished.
        p.posicao = 59_000;
        a.savePlaybackProgress();
        assertFalse(sp.contains("pos_" + h) || sp.contains("vis_" + h));
        p.posicao = 60_000;
        a.savePlaybackProgress();
        assertEquals(60_000, sp.getLong("pos_" + h, 0));
        p.posicao = 5_400_000 - 119_000;
        a.savePlaybackProgress();
        assertFalse(sp.contains("pos_" + h));
        assertTrue(sp.getLong("fim_" + h, 0) > 0);
        // 90 s: all of it is the last 2 min; before half it only clears, past half it is finished.
        sp.edit().clear().commit();
        // At 90000 the last 2 min cover the whole film; 30000 is under half (45000) so it only
        // clears, while 50000 is past half so fim_ is written.
        p.duracao = 90_000;
        p.posicao = 30_000;
        a.savePlaybackProgress();
        assertFalse(sp.contains("pos_" + h) || sp.contains("fim_" + h));
        p.posicao = 50_000;
        a.savePlaybackProgress();
        assertTrue(sp.contains("fim_" + h));

        // 200 watched records at most: the oldest by "quando_" goes.
        SharedPreferences.Editor e = sp.edit().clear();
        for (int i = 0; i < 200; i++) {
            e.putString("vis_" + i, "{}").putLong("quando_" + i, 1_000 + i);
        }
        e.commit();
        p.duracao = 5_400_000;
        p.posicao = 600_000;
        a.savePlaybackProgress();
        long vistos = sp.getAll().keySet().stream().filter(k -> k.startsWith("vis_")).count();
        assertEquals(200, vistos);
        assertFalse(sp.contains("vis_0"));
        assertTrue(sp.contains("vis_1") && sp.contains("vis_" + h));
    }

    @Test
    public void listaDeCanaisTrocaComCimaEBaixoEDaAVolta() {
        String live = provedor.base() + "/live/u/p/";
        // Three channels are in category 1 (Jornal, Notícias, Esporte) and one in 2, so the
        // player's list for category 1 holds those three in this order.
        ListState.liveChannels = Arrays.asList(new Canal("101", "Jornal", null, "1", live + "101.ts", "jornal"),
                new Canal("201", "Filmes 24h", null, "2", live + "201.ts", "filmes"),
                new Canal("102", "Notícias", null, "1", live + "102.ts", "noticias"),
                new Canal("103", "Esporte", null, "1", live + "103.ts", "esporte"));
        // indice 2 is the third channel of category 1, Esporte, hence 3 de 3.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class).putExtra("categoria", "1")
                .putExtra("indice", 2);
        PlayerActivity a = Robolectric.buildActivity(PlayerActivity.class, i).setup().get();
        assertEquals("Esporte", a.binding.titleText.getText().toString());
        assertEquals("3 de 3", a.binding.counterText.getText().toString());
        // Live channels have no time bar.
        assertEquals(View.GONE, a.binding.timeBarLayout.getVisibility());
        // DOWN from the last channel wraps to Jornal and plays its URL; UP from the first wraps
        // back to the last; CHANNEL_UP then steps back one, to Notícias, as UP does.
        a.onKeyDown(KeyEvent.KEYCODE_DPAD_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, 20));
        assertEquals("Jornal", a.binding.titleText.getText().toString());
        assertEquals(Uri.parse(live + "101.ts"), a.player.getCurrentMediaItem().localConfiguration.uri);
        a.onKeyDown(KeyEvent.KEYCODE_DPAD_UP, new KeyEvent(KeyEvent.ACTION_DOWN, 19));
        assertEquals("3 de 3", a.binding.counterText.getText().toString());
        a.onKeyDown(KeyEvent.KEYCODE_CHANNEL_UP, new KeyEvent(KeyEvent.ACTION_DOWN, 166));
        assertEquals("Notícias", a.binding.titleText.getText().toString());
    }

    @Test
    public void modoDeBufferDecideOCarregamento() throws Exception {
        android.content.Context ctx = RuntimeEnvironment.getApplication();
        PlayerPrefs pp = new PlayerPrefs(ctx);
        // Default is auto; buffer overrides it, and painel_reserva wins over buffer when both are
        // set.
        assertEquals("auto", pp.getBufferMode());
        prefs().edit().putString("buffer", "medio").commit();
        assertEquals("medio", pp.getBufferMode());
        prefs().edit().putString("painel_reserva", "longo").commit();
        assertEquals("longo", pp.getBufferMode());

        // curto holds 10/40 s, medio 20/80 s and longo 45/180 s; the start and after-rebuffer
        // thresholds and the 96 MB target stay the same.
        assertEquals("10000 40000 2500 5000 96", carga(PlayerFactories.INSTANCE.createLoadControl(ctx, "curto")));
        assertEquals("20000 80000 2500 5000 96", carga(PlayerFactories.INSTANCE.createLoadControl(ctx, "medio")));
        assertEquals("45000 180000 2500 5000 96", carga(PlayerFactories.INSTANCE.createLoadControl(ctx, "longo")));
        // auto matches longo normally, but on a low-RAM device it falls to curto's durations with
        // a 24 MB target.
        assertEquals("45000 180000 2500 5000 96", carga(PlayerFactories.INSTANCE.createLoadControl(ctx, "auto")));
        shadowOf((android.app.ActivityManager) ctx.getSystemService("activity")).setIsLowRamDevice(true);
        assertEquals("10000 40000 2500 5000 24", carga(PlayerFactories.INSTANCE.createLoadControl(ctx, "auto")));
    }

    /** min / max / start / after-rebuffer buffer in ms, and the target in MB. */
    private static String carga(DefaultLoadControl lc) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (String campo : new String[] {"minBufferUs", "maxBufferUs", "bufferForPlaybackUs",
                "bufferForPlaybackAfterRebufferUs", "targetBufferBytesOverwrite"}) {
            // Private fields are read by reflection; microsecond fields are divided by 1000 into
            // ms and the byte target by 1048576 into MB, e.g. 10000000 us gives 10000.
            Field f = DefaultLoadControl.class.getDeclaredField(campo);
            f.setAccessible(true);
            long v = ((Number) f.get(lc)).longValue();
            sb.append(sb.length() > 0 ? " " : "").append(campo.endsWith("Us") ? v / 1000 : v / (1024 * 1024));
        }
        return sb.toString();
    }
}
