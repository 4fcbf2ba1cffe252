/*
 * Maps a selector position to its label. It takes the season text at that position in the
 * activity's temporadas list and formats it through a string resource when it is numeric or blank.
 * It then passes it, with its episode count from porTemporada, to CategoryHelper.withCountSuffix.
 */
package app.screens;

import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import net.jalralia.player.R;
import net.jalralia.player.ui.DetalheActivity;

/**
 * Label of the detail screen's season selector at a position: "Temporada 2" (or the season's own
 * text when it is not a number) followed by its episode count. The detail screen passes kind 3,
 * the only kind there is.
 */
public final class LabelFunction extends Lambda<CharSequence> implements Function1<Integer, CharSequence> {
    public final DetalheActivity activity;
    public final int kind;
    /** Episode count by season. */
    public final Map porTemporada;

    public LabelFunction(DetalheActivity activity, int kind, Map porTemporada) {
        super(1);
        this.activity = activity;
        this.kind = kind;
        this.porTemporada = porTemporada;
    }

    @Override
    public CharSequence invoke(Integer position) {
        // getOrNull turns a position past either end of the list into null, which yields an empty
        // label instead of an exception.
        String temporada = CollectionsKt.getOrNull(activity.temporadas, position);
        if (temporada == null) {
            return "";
        }
        // For example " 2 " trims to "2" and parses, so the resource gets "2"; a blank entry gets
        // "?"; "Especial" is used unchanged, and its count is still looked up by the untrimmed
        // text.
        String nome = StringsKt.toIntOrNull(temporada.trim()) != null || StringsKt.isBlank(temporada)
                ? activity.getString(R.string.detalhes_temporada, StringsKt.isBlank(temporada) ? "?" : temporada.trim())
                : temporada;
        return CategoryHelper.withCountSuffix(nome, (Integer) porTemporada.get(temporada));
    }
}
