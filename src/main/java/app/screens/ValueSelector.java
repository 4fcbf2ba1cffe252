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

/**
 * Shared one-argument selectors, chosen by kind. Each kind casts its argument and fails with
 * ClassCastException on any other type.
 */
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
    public final int kind;

    public ValueSelector(int i, int i2) {
        super(i);
        this.kind = i2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Categoria categoria = (Categoria) obj;
                Intrinsics.checkNotNullParameter(categoria, "it");
                return categoria.getNome();
            case 1:
                Canal canal = (Canal) obj;
                Intrinsics.checkNotNullParameter(canal, "it");
                return canal.getUrl();
            case 2:
                Programa programa = (Programa) obj;
                Intrinsics.checkNotNullParameter(programa, "it");
                String inicio = programa.getInicio();
                String titulo = programa.getTitulo();
                StringBuilder sb = new StringBuilder();
                sb.append(inicio);
                sb.append("   ");
                sb.append(titulo);
                // A start of "20:00" and a title of "Jornal" give "20:00   Jornal".
                return sb.toString();
            case 3:
                return "  " + (StackTraceElement) obj;
            case 4:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "it");
                Integer numNumeroNoTexto = FonteKt.numeroNoTexto(str);
                // Text with no number maps to Integer.MAX_VALUE, so it comes after every numbered
                // text when used as an ascending key.
                return numNumeroNoTexto == null ? Integer.valueOf(Integer.MAX_VALUE) : numNumeroNoTexto;
            case 5:
                String str2 = (String) obj;
                Intrinsics.checkNotNullParameter(str2, "it");
                return str2;
            case 6:
                Filme filme = (Filme) obj;
                Intrinsics.checkNotNullParameter(filme, "it");
                return filme.getUrl();
            case 7:
                ((Number) obj).intValue();
                return Unit.INSTANCE;
            // Any kind of 8 or above lands here.
            default:
                Serie serie = (Serie) obj;
                Intrinsics.checkNotNullParameter(serie, "it");
                return serie.getId();
        }
    }
}
