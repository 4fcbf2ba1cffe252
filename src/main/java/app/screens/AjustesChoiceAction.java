/*
 * Turns a numeric choice into an action for the settings screen or the player screen. The mode
 * fixed at construction picks the branch in invoke, and value carries either the chosen number or
 * the current one. Modes 0, 1 and the default clamp value, store it as an int in the activity's
 * prefs, and then refresh the screen. Mode 2 builds a list of cache-duration choices, each holding
 * a mode 1 instance of this class. Modes 3 and 4 open a confirm dialog only when their count is
 * nonzero.
 */
package app.screens;

import android.util.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.RangesKt;
import app.catalogcache.PlayerPrefs;
import java.util.ArrayList;
import net.jalralia.player.R;
import net.jalralia.player.ui.AjustesActivity;
import net.jalralia.player.ui.PlayerActivity;

public final class AjustesChoiceAction extends Lambda implements Function0 {
    /**
     * Selects the branch in invoke. Modes 0 to 4 cast activity to AjustesActivity and any other
     * mode casts it to PlayerActivity.
     */
    public final int mode;
    /**
     * Holds the picked number in modes 0, 1 and the default, the current cache hours in mode 2,
     * and the item count in modes 3 and 4.
     */
    public final int value;
    /**
     * If this is not the type that mode casts to, invoke throws ClassCastException.
     */
    public final BaseActivity activity;

    /**
     * Takes the same fields as the constructor further down, in a different argument order.
     */
    public AjustesChoiceAction(int value, AjustesActivity ajustesActivity, int mode) {
        super(0);
        this.mode = mode;
        this.value = value;
        this.activity = ajustesActivity;
    }

    @Override
    public final Object invoke() {
        int value = this.value;
        BaseActivity baseActivity = this.activity;
        switch (this.mode) {
            case 0: {
                AjustesActivity ajustesActivity = (AjustesActivity) baseActivity;
                PlayerPrefs playerPrefs = ajustesActivity.prefs;
                // prefs is a lateinit property, so calling invoke before it is set throws instead
                // of writing.
                if (playerPrefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                // The column count is clamped to 3..7 before saving, so 9 is stored as 7 and 1 as
                // 3. The reload runs only after the new value has been written.
                playerPrefs.prefs.edit().putInt("colunas", RangesKt.coerceIn(value, 3, 7)).apply();
                ajustesActivity.reloadSection();
                return Unit.INSTANCE;
            }
            case 1: {
                AjustesActivity ajustes = (AjustesActivity) baseActivity;
                PlayerPrefs playerPrefs = ajustes.prefs;
                if (playerPrefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                // Cache hours are clamped to 0..168, so 200 is stored as 168 and -5 as 0.
                playerPrefs.prefs.edit().putInt("cache_horas", RangesKt.coerceIn(value, 0, 168)).apply();
                ajustes.reloadSection();
                return Unit.INSTANCE;
            }
            case 2: {
                AjustesActivity ajustes = (AjustesActivity) baseActivity;
                String titulo = ajustes.getString(R.string.ajustes_cache);
                String texto = ajustes.getString(R.string.ajustes_cache_texto);
                // Each option pairs a cache duration in hours with its description text
                Iterable options = CollectionsKt.listOf(new Pair[]{new Pair(Integer.valueOf(0), Integer.valueOf(R.string.ajustes_cache_0_texto)), new Pair(Integer.valueOf(6), Integer.valueOf(R.string.ajustes_cache_6_texto)), new Pair(Integer.valueOf(24), Integer.valueOf(R.string.ajustes_cache_24_texto)), new Pair(Integer.valueOf(72), Integer.valueOf(R.string.ajustes_cache_72_texto))});
                // Sized from the option list, which has four entries. The 10 is only a fallback
                // for inputs that are not collections.
                ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(options, 10));
                for (Pair pair : (Iterable<Pair>) options) {
                    int horas = ((Number) pair.first).intValue();
                    int textoId = ((Number) pair.second).intValue();
                    String rotulo;
                    // Zero hours gets a label of its own instead of an hour count formatted into
                    // text.
                    if (horas == 0) {
                        rotulo = ajustes.getString(R.string.ajustes_cache_nao_guardar);
                    } else {
                        rotulo = ajustes.getString(R.string.ajustes_cache_horas, Integer.valueOf(horas));
                    }
                    Intrinsics.checkNotNull(rotulo);
                    String descricao = ajustes.getString(textoId);
                    Intrinsics.checkNotNullExpressionValue(descricao, "getString(...)");
                    // An item is marked only when the current value equals its hours, so 24 marks
                    // the third item and 12 marks none. Picking an item runs mode 1 with that
                    // item's hours.
                    ChoiceItem choiceItem = new ChoiceItem(rotulo, descricao, value == horas, new AjustesChoiceAction(ajustes, horas, 1));
                    arrayList.add(choiceItem);
                }
                AjustesActivity.mostrarEscolhas(ajustes, titulo, texto, arrayList);
                return Unit.INSTANCE;
            }
            case 3:
                // A zero count shows no dialog and just returns Unit.
                if (value != 0) {
                    AjustesActivity ajustes = (AjustesActivity) baseActivity;
                    // The count both selects the plural form and fills its placeholder, so 3 gives
                    // the form for three.
                    String titulo = ajustes.getResources().getQuantityString(R.plurals.ajustes_limpar_favoritos_n, value, Integer.valueOf(value));
                    String texto = ajustes.getString(R.string.ajustes_limpar_favoritos_texto);
                    String confirmar = ajustes.getString(R.string.ajustes_limpar);
                    Intrinsics.checkNotNullExpressionValue(confirmar, "getString(...)");
                    // SettingsActionLambda mode 6 is passed as the dialog's confirm action
                    // together with the true flag. Mode 4 below does the same with mode 7.
                    ajustes.showDialog(titulo, texto, confirmar, true, new SettingsActionLambda(ajustes, 6));
                }
                return Unit.INSTANCE;
            case 4:
                if (value != 0) {
                    AjustesActivity ajustes = (AjustesActivity) baseActivity;
                    String titulo = ajustes.getResources().getQuantityString(R.plurals.ajustes_limpar_historico_n, value, Integer.valueOf(value));
                    String texto = ajustes.getString(R.string.ajustes_limpar_historico_texto);
                    String confirmar = ajustes.getString(R.string.ajustes_limpar);
                    Intrinsics.checkNotNullExpressionValue(confirmar, "getString(...)");
                    ajustes.showDialog(titulo, texto, confirmar, true, new SettingsActionLambda(ajustes, 7));
                }
                return Unit.INSTANCE;
            default: {
                // Handles every mode other than 0 to 4, which is why only this branch needs a
                // PlayerActivity.
                PlayerActivity playerActivity = (PlayerActivity) baseActivity;
                PlayerPrefs playerPrefs = playerActivity.prefs;
                if (playerPrefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                // Subtitle size is clamped to 14..40, so 50 is stored as 40. The size is then
                // reapplied and the overlays are hidden.
                playerPrefs.prefs.edit().putInt("legenda_sp", RangesKt.coerceIn(value, 14, 40)).apply();
                playerActivity.applySubtitleSize();
                playerActivity.hideOverlays();
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Mode 2 uses this constructor to give each option its own hours.
     */
    public AjustesChoiceAction(BaseActivity baseActivity, int value, int mode) {
        super(0);
        this.mode = mode;
        this.activity = baseActivity;
        this.value = value;
    }
}
