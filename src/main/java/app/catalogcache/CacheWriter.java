package app.catalogcache;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.BufferedWriter;
import java.util.Iterator;
import java.util.List;

import app.storage.CacheStore;
import net.jalralia.player.api.Canal;
import net.jalralia.player.api.Categoria;
import net.jalralia.player.api.Filme;

public final class CacheWriter extends Lambda implements Function1 {
    public final int mode;
    public final List categories;
    public final List entries;
    public final CacheStore encoder;

    public CacheWriter(List cats, List entries, CacheStore store, int mode) {
        super(1);
        this.mode = mode;
        this.categories = cats;
        this.entries = entries;
        this.encoder = store;
    }

    @Override
    public final Object invoke(Object var) {
        try {
            BufferedWriter saida = (BufferedWriter)var;
            Iterator iterator;
            switch (mode) {
                case 0: {
                    Intrinsics.checkNotNullParameter(saida, "saida");

                    iterator = this.categories.iterator();

                    while (iterator.hasNext()) {
                        Categoria cat = (Categoria)iterator.next();
                        saida.write(new StringBuilder("C\u0001").append(CacheStore.escape(this.encoder, cat.getId()))
                            .append('\u0001').append(CacheStore.escape(this.encoder, cat.getNome())).toString());
                        saida.newLine();
                    }

                    iterator = this.entries.iterator();

                    while (iterator.hasNext()) {
                        Canal c = (Canal) iterator.next();
                        saida.write(new StringBuilder("I\u0001")
                            .append(CacheStore.escape(this.encoder, c.getId()))
                            .append('\u0001')
                            .append(CacheStore.escape(this.encoder, c.getNome()))
                            .append('\u0001')
                            .append(CacheStore.escape(this.encoder, c.getLogo()))
                            .append('\u0001')
                            .append(CacheStore.escape(this.encoder, c.getCategoriaId()))
                            .append('\u0001')
                            .append(CacheStore.escape(this.encoder, c.getUrl()))
                            .toString());
                        saida.newLine();
                    }

                    return Unit.INSTANCE;
                }
                default: {
                    Intrinsics.checkNotNullParameter(saida, "saida");

                    iterator = this.categories.iterator();

                    while (iterator.hasNext()) {
                        Categoria cat = (Categoria) iterator.next();
                        saida.write(new StringBuilder("C\u0001").append(CacheStore.escape(this.encoder, cat.getId()))
                            .append('\u0001').append(CacheStore.escape(this.encoder, cat.getNome())).toString());
                        saida.newLine();
                    }

                    iterator = this.entries.iterator();

                    while (iterator.hasNext()) {
                        Filme f = (Filme) iterator.next();
                        saida.write(new StringBuilder("I\u0001")
                            .append(CacheStore.escape(this.encoder, f.getId()))
                            .append('\u0001')
                            .append(CacheStore.escape(this.encoder, f.getNome()))
                            .append('\u0001')
                            .append(CacheStore.escape(this.encoder, f.getCapa()))
                            .append('\u0001')
                            .append(CacheStore.escape(this.encoder, f.getCategoriaId()))
                            .append('\u0001')
                            .append(CacheStore.escape(this.encoder, f.getUrl()))
                            .toString());
                        saida.newLine();
                    }

                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Lets checked IO exceptions pass through invoke unchanged.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
