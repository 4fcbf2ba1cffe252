/*
 * One Function1 class whose kind field picks among nine one-argument selectors. The static
 * instances return a category name, a channel or movie URL, a series id, a programme line, an
 * indented stack-frame line, a number found in text, the text itself, or Unit. Callers pass an
 * instance wherever a transform or sort key is expected, such as the joinToString in
 * CategoryHelper's log line.
 */
package app.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import net.jalralia.player.api.Canal;
import net.jalralia.player.api.Categoria;
import net.jalralia.player.api.Filme;
import net.jalralia.player.api.FonteKt;
import net.jalralia.player.api.Programa;
import net.jalralia.player.api.Serie;

public final class ValueSelector extends Lambda implements Function1 {
    public static final ValueSelector categoryName = new ValueSelector(1, 0);
    public static final ValueSelector channelUrl = new ValueSelector(1, 1);
    public static final ValueSelector programLabel = new ValueSelector(1, 2);
    public static final ValueSelector stackFrameLine = new ValueSelector(1, 3);
    public static final ValueSelector numberInText = new ValueSelector(1, 4);
    public static final ValueSelector identity = new ValueSelector(1, 5);
    public static final ValueSelector movieUrl = new ValueSelector(1, 6);
    public static final ValueSelector noOp = new ValueSelector(1, 7);
    public static final ValueSelector seriesId = new ValueSelector(1, 8);
    /**
     * Chooses the branch in invoke; each static instance uses its own value from 0 to 8.
     */
    public final int kind;

    public ValueSelector(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        // Each branch casts arg to the type it expects, so passing the wrong instance throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                Categoria categoria = (Categoria) arg;
                Intrinsics.checkNotNullParameter(categoria, "it");
                return categoria.getNome();
            case 1:
                Canal canal = (Canal) arg;
                Intrinsics.checkNotNullParameter(canal, "it");
                return canal.getUrl();
            case 2:
                Programa programa = (Programa) arg;
                Intrinsics.checkNotNullParameter(programa, "it");
                String inicio = programa.getInicio();
                String titulo = programa.getTitulo();
                StringBuilder sb = new StringBuilder();
                // Start, three spaces, then title: start "20:00" and title "News" give "20:00
                // News".
                sb.append(inicio);
                sb.append("   ");
                sb.append(titulo);
                return sb.toString();
            case 3:
                // Prefixes the stack frame's text with two spaces to indent it.
                return "  " + (StackTraceElement) arg;
            case 4:
                String texto = (String) arg;
                Intrinsics.checkNotNullParameter(texto, "it");
                Integer numero = FonteKt.numeroNoTexto(texto);
                // Text with no number maps to Integer.MAX_VALUE, so in an ascending sort it lands
                // after every numbered text.
                return numero == null ? Integer.valueOf(Integer.MAX_VALUE) : numero;
            case 5:
                String texto2 = (String) arg;
                Intrinsics.checkNotNullParameter(texto2, "it");
                return texto2;
            case 6:
                Filme filme = (Filme) arg;
                Intrinsics.checkNotNullParameter(filme, "it");
                return filme.getUrl();
            // Reads the argument as a Number, discards it and returns Unit.
            case 7:
                ((Number) arg).intValue();
                return Unit.INSTANCE;
            // Kind 8 and any other kind end here and return a series id.
            default:
                Serie serie = (Serie) arg;
                Intrinsics.checkNotNullParameter(serie, "it");
                return serie.getId();
        }
    }
}
