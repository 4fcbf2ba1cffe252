package app.catalogcache;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import java.io.BufferedWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.storage.CacheStore;
import net.jalralia.player.api.Categoria;
import net.jalralia.player.api.Episodio;
import net.jalralia.player.api.Serie;

/**
 * Modos 0 e 1 leem linhas do cache (flag de primeira linha, flag de cabeçalho válido, destino e
 * callback de item ou id da série); o modo 2 grava categorias, séries e episódios por série.
 */
public final class CacheLineHandler extends Lambda implements Function1 {
    public final int mode;
    public final Object firstLine;
    public final Object validHeader;
    public final Object target;
    public final Object collected;

    public CacheLineHandler(Ref.BooleanRef first, Ref.BooleanRef valid, String target, ArrayList episodios) {
        super(1);
        this.mode = 1;
        this.firstLine = first;
        this.validHeader = valid;
        this.target = target;
        this.collected = episodios;
    }

    @Override
    public final Object invoke(Object var) {
        try {
            switch (this.mode) {
                case 0: {
                    String linha = (String) var;
                    Intrinsics.checkNotNullParameter(linha, "linha");
                    Ref.BooleanRef first = (Ref.BooleanRef) this.firstLine;
                    boolean isFirst = first.element;
                    Ref.BooleanRef valid = (Ref.BooleanRef) this.validHeader;
                    if (isFirst) {
                        first.element = false;
                        valid.element = linha.equals("miva-cache-2");
                    } else if (valid.element) {
                        List parts = CacheStore.split(linha);
                        if (parts.size() >= 3 && Intrinsics.areEqual(parts.get(0), "C")) {
                            Categoria categoria = new Categoria((String) parts.get(1), (String) parts.get(2));
                            ((ArrayList) this.collected).add(categoria);
                        } else if (Intrinsics.areEqual(parts.get(0), "I")) {
                            ((Function1) (Lambda) this.target).invoke(parts);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 1: {
                    String linha = (String) var;
                    Intrinsics.checkNotNullParameter(linha, "linha");
                    Ref.BooleanRef first = (Ref.BooleanRef) this.firstLine;
                    boolean isFirst = first.element;
                    Ref.BooleanRef valid = (Ref.BooleanRef) this.validHeader;
                    if (isFirst) {
                        first.element = false;
                        valid.element = linha.equals("miva-cache-2");
                    } else if (valid.element) {
                        List parts = CacheStore.split(linha);
                        boolean matches = parts.size() >= 7 && Intrinsics.areEqual(parts.get(0), "E") && Intrinsics.areEqual(parts.get(1), (String) this.target);
                        if (matches) {
                            Episodio episodio = new Episodio(
                                (String) parts.get(2),
                                (String) parts.get(3),
                                (String) parts.get(4),
                                (String) parts.get(5),
                                (String) parts.get(6),
                                0,
                                32,
                                null);
                            ((ArrayList) this.collected).add(episodio);
                        }
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    BufferedWriter saida = (BufferedWriter) var;
                    Intrinsics.checkNotNullParameter(saida, "saida");
                    Iterator iterator = ((List) this.firstLine).iterator();
                    CacheStore encoder;
                    while (true) {
                        boolean hasNext = iterator.hasNext();
                        encoder = (CacheStore) this.target;
                        if (!hasNext) {
                            break;
                        }
                        Categoria categoria = (Categoria) iterator.next();
                        saida.write(new StringBuilder("C\u0001").append(CacheStore.escape(encoder, categoria.getId()))
                                .append('\u0001').append(CacheStore.escape(encoder, categoria.getNome())).toString());
                        saida.newLine();
                    }
                    for (Serie serie : (List<Serie>) this.validHeader) {
                        saida.write(new StringBuilder("I\u0001").append(CacheStore.escape(encoder, serie.getId()))
                                .append('\u0001').append(CacheStore.escape(encoder, serie.getNome())).append('\u0001')
                                .append(CacheStore.escape(encoder, serie.getCapa())).append('\u0001')
                                .append(CacheStore.escape(encoder, serie.getCategoriaId())).toString());
                        saida.newLine();
                    }
                    for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.collected).entrySet()) {
                        String seriesId = (String) entry.getKey();
                        for (Episodio episodio : (List<Episodio>) entry.getValue()) {
                            saida.write(new StringBuilder("E\u0001").append(CacheStore.escape(encoder, seriesId)).append('\u0001')
                                    .append(CacheStore.escape(encoder, episodio.getId())).append('\u0001')
                                    .append(CacheStore.escape(encoder, episodio.getTitulo())).append('\u0001')
                                    .append(CacheStore.escape(encoder, episodio.getTemporada())).append('\u0001')
                                    .append(CacheStore.escape(encoder, episodio.getNumero())).append('\u0001')
                                    .append(CacheStore.escape(encoder, episodio.getUrl())).toString());
                            saida.newLine();
                        }
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public CacheLineHandler(Ref.BooleanRef first, Ref.BooleanRef valid, ArrayList categorias, Function1 onItem) {
        super(1);
        this.mode = 0;
        this.firstLine = first;
        this.validHeader = valid;
        this.collected = categorias;
        this.target = (Lambda) onItem;
    }

    public CacheLineHandler(List categorias, List series, Map episodios, CacheStore encoder) {
        super(1);
        this.mode = 2;
        this.firstLine = categorias;
        this.validHeader = series;
        this.collected = episodios;
        this.target = encoder;
    }

    // Lets checked IO exceptions pass through invoke unchanged.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
