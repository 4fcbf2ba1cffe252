/*
 * Helpers that turn loosely formatted panel JSON and episode text into usable values: trimmed
 * strings, integers, durations in seconds and timestamps in milliseconds. They also build a
 * comparator that orders episodes by season and then by number. That comparator reads numbers
 * through numeroNoTexto, which shares the DIGITOS pattern built in the static block. Inputs that
 * cannot be read come back as null or 0 rather than as thrown errors.
 */
package net.jalralia.player.api;

import kotlin.jvm.functions.Function1;

import kotlin.comparisons.ComparisonsKt;


import kotlin.jvm.internal.Intrinsics;

import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import java.text.Normalizer;
import java.util.Comparator;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public final class FonteKt {
    /**
     * Matches a run of one or more digits; numeroNoTexto uses only the first run it finds.
     */
    private static final Regex DIGITOS;
    private static final Comparator<Episodio> ORDEM_DE_EPISODIO;

    static {
        Regex digitos = new Regex("\\d+");
        DIGITOS = digitos;
        // Sorts by season number, season text, episode number, episode text; missing numbers go last
        Function1[] selectors = {
                o -> {
                    Episodio episodio = (Episodio) o;
                    Integer temporada = numeroNoTexto(episodio.getTemporada());
                    if (temporada != null) {
                        return temporada;
                    }
                    return Integer.MAX_VALUE;
                },
                o -> ((Episodio) o).getTemporada(),
                o -> {
                    Episodio episodio = (Episodio) o;
                    Integer numero = numeroNoTexto(episodio.getNumero());
                    if (numero != null) {
                        return numero;
                    }
                    return Integer.MAX_VALUE;
                },
                o -> ((Episodio) o).getNumero()
        };
        // compareBy tries the selectors in order and moves to the next only on a tie. The raw text
        // therefore only separates entries whose extracted numbers are equal.
        ORDEM_DE_EPISODIO = ComparisonsKt.compareBy(selectors);

    }

    /**
     * Gives null for a null object, a missing key, a JSON null or an empty string. Unlike
     * textoDoPainel, it does not trim surrounding whitespace.
     */
    public static final String credencialDoPainel(JSONObject json, String chave) {
        Intrinsics.checkNotNullParameter(chave, "chave");
        if (json == null || !json.has(chave) || json.isNull(chave)) {
            return null;
        }
        String valor = json.optString(chave);
        if (valor.length() == 0) {
            return null;
        }
        return valor;
    }

    public static final Comparator<Episodio> getORDEM_DE_EPISODIO() {
        return ORDEM_DE_EPISODIO;
    }

    /**
     * Reads the first digit run and strips its leading zeros, so "Ep 007b" gives 7. An all-zero
     * run such as "000" becomes "0" and gives 0. Text with no digits, or a run too long for an
     * int, gives null.
     */
    public static final Integer numeroNoTexto(String texto) {
        if (texto == null) {
            return null;
        }
        MatchResult match = DIGITOS.find(texto, 0);
        if (match != null) {
            String group = match.getValue();
            Intrinsics.checkNotNullExpressionValue(group, "group(...)");
            String semZeros = StringsKt.trimStart(group, new char[]{'0'});
            if (semZeros != null) {
                return StringsKt.toIntOrNull(semZeros.length() == 0 ? "0" : semZeros);
            }
            return null;
        }
        return null;
    }

    /**
     * NFD splits accented letters into a base letter plus combining marks, and \p{M} removes the
     * marks, so "Ação" becomes "acao". Lowercasing with Locale.ROOT keeps the result the same
     * under any default locale.
     */
    public static final String paraBusca(String texto) {
        Intrinsics.checkNotNullParameter(texto, "texto");
        String normalizado = Normalizer.normalize(texto, Normalizer.Form.NFD);
        Intrinsics.checkNotNullExpressionValue(normalizado, "normalize(...)");
        Pattern pattern = Pattern.compile("\\p{M}");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
        String semAcentos = pattern.matcher(normalizado).replaceAll("");
        Intrinsics.checkNotNullExpressionValue(semAcentos, "replaceAll(...)");
        String minusculo = semAcentos.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(minusculo, "toLowerCase(...)");
        return minusculo;
    }


    /**
     * Tries three formats in order. "1:02:03" gives 3723 and "2h 15min" gives 8100. "1h" gives
     * 3600, because its empty minutes group turns into 0. "45 min" gives 2700. Any other text
     * gives 0.
     */
    public static final int segundosDaDuracao(String texto) {
        int minutos;
        if (texto == null || (texto = StringsKt.trim((CharSequence) texto).toString()) == null) {
            return 0;
        }
        String minusculo = texto.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(minusculo, "toLowerCase(...)");
        Pattern pattern = Pattern.compile("^(\\d{1,2}):(\\d{2}):(\\d{2})$");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
        Matcher matcher = pattern.matcher(minusculo);
        Intrinsics.checkNotNullExpressionValue(matcher, "matcher(...)");
        // The Regex is rebuilt from the Pattern's source. Because of the ^ and $ anchors, find
        // matches only the whole trimmed string.
        MatchResult match = new Regex(matcher.pattern().pattern()).find(minusculo, 0);
        if (match != null) {
            return Integer.parseInt(match.getGroupValues().get(1)) * 3600 + Integer.parseInt(match.getGroupValues().get(2)) * 60 + Integer.parseInt(match.getGroupValues().get(3));
        }
        Pattern pattern2 = Pattern.compile("^(\\d{1,2})\\s*h\\s*(?:(\\d{1,2})\\s*m(?:in)?)?$");
        Intrinsics.checkNotNullExpressionValue(pattern2, "compile(...)");
        Matcher matcher2 = pattern2.matcher(minusculo);
        Intrinsics.checkNotNullExpressionValue(matcher2, "matcher(...)");
        MatchResult match2 = new Regex(matcher2.pattern().pattern()).find(minusculo, 0);
        if (match2 != null) {
            int horas = Integer.parseInt(match2.getGroupValues().get(1)) * 3600;
            Integer minutosExtras = StringsKt.toIntOrNull(match2.getGroupValues().get(2));
            return horas + (60 * (minutosExtras != null ? minutosExtras.intValue() : 0));
        }
        // This pattern has no $ anchor, so trailing text is allowed: "90 min extra" gives 5400.
        Pattern pattern3 = Pattern.compile("^(\\d{1,3})\\s*min");
        Intrinsics.checkNotNullExpressionValue(pattern3, "compile(...)");
        Matcher matcher3 = pattern3.matcher(minusculo);
        Intrinsics.checkNotNullExpressionValue(matcher3, "matcher(...)");
        MatchResult match3 = new Regex(matcher3.pattern().pattern()).find(minusculo, 0);
        if (match3 == null || (minutos = Integer.parseInt(match3.getGroupValues().get(1))) == 0) {
            return 0;
        }
        return 60 * minutos;
    }

    /**
     * Reads whole seconds after trimming and multiplies them by 1000. Non-numeric text or a value
     * outside the accepted window gives 0.
     */
    public static final long segundosParaMs(String texto) {
        if (texto == null) {
            return 0L;
        }
        String semEspacos = StringsKt.trim((CharSequence) texto).toString();
        Long segundos = semEspacos != null ? StringsKt.toLongOrNull(semEspacos) : null;
        if (segundos != null) {
            long ms = segundos.longValue() * 1000;
            // The upper bound moves with the clock, so the same input can pass or fail depending
            // on when it is checked.
            long limite = System.currentTimeMillis() + 86400000;
            // Accepts only timestamps from 2005-01-01 up to one day from now
            if (1104537600000L > ms || ms > limite) {
                return 0L;
            }
            return ms;
        }
        return 0L;
    }

    /**
     * Returns the first key whose trimmed value is non-empty and is not "null" or "n/a" in any
     * case. optString yields "" for missing keys, so those are skipped. For example, with keys
     * ("nome", "titulo") and nome set to " N/A ", the value of titulo is used instead.
     */
    public static final String textoDoPainel(JSONObject json, String... chaves) {
        Intrinsics.checkNotNullParameter(chaves, "chaves");
        if (json != null) {
            for (String chave : chaves) {
                String valor = json.optString(chave);
                Intrinsics.checkNotNullExpressionValue(valor, "optString(...)");
                String texto = StringsKt.trim((CharSequence) valor).toString();
                if (texto.length() > 0 && !texto.equalsIgnoreCase("null") && !texto.equalsIgnoreCase("n/a")) {
                    return texto;
                }
            }
        }
        return null;
    }
}
