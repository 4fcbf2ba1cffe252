/*
 * Runs one AjustesActivity settings action, chosen by kind, as a zero-argument function. Most
 * kinds change PlayerPrefs, the CacheStore or ListState and then call reloadSection, often ending
 * with a toast; others open dialogs. Two return a value instead of Unit: kind 1 returns the
 * display density, and any kind outside 0 to 16 returns CategoryHelper.isTvDevice. Kinds 9 and 13
 * build further instances (kinds 8 and 16) and hand them to PinDialogs.pedir. The activity's prefs
 * must be initialized before a kind that reads it runs, or UninitializedPropertyAccessException is
 * thrown.
 */
package app.screens;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import app.catalogcache.ListState;
import app.catalogcache.PlayerPrefs;
import app.storage.CacheStore;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;
import net.jalralia.player.R;
import net.jalralia.player.ui.AjustesActivity;

public final class SettingsActionLambda extends Lambda<Object> implements Function0<Object> {
    public final int kind;
    public final AjustesActivity activity;

    public SettingsActionLambda(AjustesActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        EmptyList emptyList = EmptyList.INSTANCE;
        AjustesActivity ajustesActivity = this.activity;
        switch (this.kind) {
            case 0:
                // Kind 0 is the full reset. The disk cache is cleared, every key in PlayerPrefs'
                // shared preferences is removed, and the in-memory lists are reset and replaced by
                // an empty list before the section reloads.
                new CacheStore(ajustesActivity).clear();
                PlayerPrefs playerPrefs = ajustesActivity.prefs;
                if (playerPrefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                playerPrefs.prefs.edit().clear().apply();
                ListState.resetLists();
                ListState.lists = emptyList;
                ajustesActivity.reloadSection();
                String restaurado = ajustesActivity.getString(R.string.ajustes_restaurado);
                Intrinsics.checkNotNullExpressionValue(restaurado, "getString(...)");
                ajustesActivity.showToast(restaurado);
                return Unit.INSTANCE;
            case 1:
                // Kind 1 changes nothing and returns the screen density as a boxed Float, for
                // example 2.0 on a 320 dpi screen.
                return Float.valueOf(ajustesActivity.getResources().getDisplayMetrics().density);
            case 2:
                PlayerPrefs playerPrefs2 = ajustesActivity.prefs;
                if (playerPrefs2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                // Kinds 2 and 3 store "simples" or "capas" under tela_inicial, then reload the
                // section.
                playerPrefs2.prefs.edit().putString("tela_inicial", "simples").apply();
                ajustesActivity.reloadSection();
                return Unit.INSTANCE;
            case 3:
                PlayerPrefs playerPrefs3 = ajustesActivity.prefs;
                if (playerPrefs3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                playerPrefs3.prefs.edit().putString("tela_inicial", "capas").apply();
                ajustesActivity.reloadSection();
                return Unit.INSTANCE;
            case 4:
                String title = ajustesActivity.getString(R.string.ajustes_colunas);
                String texto = ajustesActivity.getString(R.string.ajustes_colunas_texto);
                // Kind 4 offers one choice per column count from 3 to 7 inclusive, five rows in
                // all.
                IntRange range = new IntRange(3, 7);
                int size = CollectionsKt.collectionSizeOrDefault(range, 10);
                ArrayList escolhas = new ArrayList(size);
                IntIterator it = range.iterator();
                while (it.hasNext()) {
                    int colunas = it.nextInt();
                    // When CategoryHelper.columnCount returns less than the requested count, the
                    // subtitle shows the returned number. Otherwise counts 3, 5 and 7 get their
                    // own subtitle, and 4 and 6 get an empty one. Example: requesting 7 with a
                    // result of 5 gives the limit text with 5.
                    int columnCount = CategoryHelper.columnCount(ajustesActivity, colunas);
                    String subtitulo = columnCount < colunas ? ajustesActivity.getString(R.string.ajustes_colunas_limite, Integer.valueOf(columnCount)) : colunas == 3 ? ajustesActivity.getString(R.string.ajustes_colunas_3) : colunas == 5 ? ajustesActivity.getString(R.string.ajustes_colunas_5) : colunas == 7 ? ajustesActivity.getString(R.string.ajustes_colunas_7) : "";
                    Intrinsics.checkNotNull(subtitulo);
                    String rotulo = ajustesActivity.getString(R.string.ajustes_colunas_n, Integer.valueOf(colunas));
                    Intrinsics.checkNotNullExpressionValue(rotulo, "getString(...)");
                    PlayerPrefs playerPrefs4 = ajustesActivity.prefs;
                    if (playerPrefs4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefs");
                        throw null;
                    }
                    // The row matching the stored column count is marked selected; if the stored
                    // value lies outside 3 to 7, no row is.
                    boolean selected = playerPrefs4.getColumns() == colunas;
                    // Each row's action is an AjustesChoiceAction built with that row's count and
                    // kind 0.
                    AjustesChoiceAction choiceAction = new AjustesChoiceAction(ajustesActivity, colunas, 0);
                    escolhas.add(new ChoiceItem(rotulo, subtitulo, selected, choiceAction));
                }
                AjustesActivity.mostrarEscolhas(ajustesActivity, title, texto, escolhas);
                return Unit.INSTANCE;
            case 5:
                // Kind 5 clears only the in-memory lists and the disk cache and leaves preferences
                // untouched, unlike kind 0.
                ListState.resetLists();
                ListState.lists = emptyList;
                new CacheStore(ajustesActivity).clear();
                ajustesActivity.reloadSection();
                String cacheLimpo = ajustesActivity.getString(R.string.ajustes_cache_limpo);
                Intrinsics.checkNotNullExpressionValue(cacheLimpo, "getString(...)");
                ajustesActivity.showToast(cacheLimpo);
                return Unit.INSTANCE;
            case 6:
                PlayerPrefs playerPrefs5 = ajustesActivity.prefs;
                if (playerPrefs5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                // Kind 6 removes only the favoritos key and resets the lists. Unlike kinds 0 and
                // 5, it does not replace ListState.lists with the empty list.
                playerPrefs5.prefs.edit().remove("favoritos").apply();
                ListState.resetLists();
                ajustesActivity.reloadSection();
                String favoritosLimpos = ajustesActivity.getString(R.string.ajustes_favoritos_limpos);
                Intrinsics.checkNotNullExpressionValue(favoritosLimpos, "getString(...)");
                ajustesActivity.showToast(favoritosLimpos);
                return Unit.INSTANCE;
            case 7:
                PlayerPrefs playerPrefs6 = ajustesActivity.prefs;
                if (playerPrefs6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                // Matching is case-sensitive. Example: pos_42 and vis_42 are removed, while
                // favoritos and tela_inicial stay.
                List prefixes = CollectionsKt.listOf(new String[]{"pos_", "dur_", "fim_", "quando_", "vis_"});
                SharedPreferences sharedPreferences = playerPrefs6.prefs;
                SharedPreferences.Editor editor = sharedPreferences.edit();
                Iterable keys = sharedPreferences.getAll().keySet();
                ArrayList keysToRemove = new ArrayList();
                // Collect every playback-progress key that starts with one of the prefixes
                for (Object key : keys) {
                    String keyName = (String) key;
                    if (prefixes.isEmpty()) {
                        continue;
                    }
                    for (String prefix : (List<String>) prefixes) {
                        Intrinsics.checkNotNull(keyName);
                        if (StringsKt.startsWith(keyName, prefix, false)) {
                            keysToRemove.add(key);
                            break;
                        }
                    }
                }
                // All matches are removed through one editor and committed by a single apply, so
                // the keys disappear together.
                for (String key : (ArrayList<String>) keysToRemove) {
                    editor.remove(key);
                }
                editor.apply();
                ajustesActivity.reloadSection();
                String historicoLimpo = ajustesActivity.getString(R.string.ajustes_historico_limpo);
                Intrinsics.checkNotNullExpressionValue(historicoLimpo, "getString(...)");
                ajustesActivity.showToast(historicoLimpo);
                return Unit.INSTANCE;
            case 8:
                // Kind 8 opens the confirmation dialog with no PIN check; it is also the action
                // that kind 9 hands to PinDialogs.pedir.
                AjustesActivity.showConfirmDialog(ajustesActivity);
                return Unit.INSTANCE;
            case 9:
                PlayerPrefs playerPrefs7 = ajustesActivity.prefs;
                if (playerPrefs7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                // With adult content enabled and a PIN set, the confirm dialog is reached through
                // a kind-8 lambda handed to PinDialogs.pedir with a message. In every other case it opens
                // directly.
                if (playerPrefs7.isAdultEnabled()) {
                    PlayerPrefs pinPrefs = ajustesActivity.prefs;
                    if (pinPrefs == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefs");
                        throw null;
                    }
                    if (pinPrefs.getPin() != null) {
                        String pedidoRestaurar = ajustesActivity.getString(R.string.ajustes_pin_restaurar);
                        Intrinsics.checkNotNullExpressionValue(pedidoRestaurar, "getString(...)");
                        PinDialogs.pedir(ajustesActivity, pedidoRestaurar, new SettingsActionLambda(ajustesActivity, 8));
                    } else {
                        AjustesActivity.showConfirmDialog(ajustesActivity);
                    }
                } else {
                    AjustesActivity.showConfirmDialog(ajustesActivity);
                }
                return Unit.INSTANCE;
            case 10:
                // Kinds 10 to 12 pass the strings desligado, pin and esconder to openPinDialog.
                AjustesActivity.openPinDialog(ajustesActivity, "desligado");
                return Unit.INSTANCE;
            case 11:
                AjustesActivity.openPinDialog(ajustesActivity, "pin");
                return Unit.INSTANCE;
            case 12:
                AjustesActivity.openPinDialog(ajustesActivity, "esconder");
                return Unit.INSTANCE;
            case 13:
                AjustesActivity ajustesActivity2 = ajustesActivity;
                ajustesActivity2.getClass();
                // Kind 16 runs at once when no PIN is set. Otherwise it is wrapped in a
                // SettingsActionLambda and handed to PinDialogs.pedir.
                SettingsActionLambda settingsActionLambda = new SettingsActionLambda(ajustesActivity, 16);
                PlayerPrefs playerPrefs8 = ajustesActivity.prefs;
                if (playerPrefs8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                if (playerPrefs8.getPin() == null) {
                    settingsActionLambda.invoke();
                } else {
                    String pedidoPinAtual = ajustesActivity2.getString(R.string.ajustes_pin_atual);
                    Intrinsics.checkNotNullExpressionValue(pedidoPinAtual, "getString(...)");
                    PinDialogs.pedir(ajustesActivity2, pedidoPinAtual, settingsActionLambda);
                }
                return Unit.INSTANCE;
            case 14:
                // Kinds 14 and 15 call setLiveFormat with true and false respectively.
                AjustesActivity.setLiveFormat(ajustesActivity, true);
                return Unit.INSTANCE;
            case 15:
                AjustesActivity.setLiveFormat(ajustesActivity, false);
                return Unit.INSTANCE;
            case 16:
                // Kind 16 opens PinDialogs.criar with a lambda that, when run, reads the current
                // PIN from prefs and passes it to a kind-1 SettingsChangeListener. prefs is read
                // when the lambda runs, not when the dialog opens.
                PinDialogs.criar(ajustesActivity, () -> new SettingsChangeListener(ajustesActivity, 1).invoke(ajustesActivity.prefs.getPin()));
                return Unit.INSTANCE;
            default:
                // Any kind outside 0 to 16 returns CategoryHelper.isTvDevice's result and changes
                // nothing itself.
                return CategoryHelper.isTvDevice(ajustesActivity);
        }
    }
}
