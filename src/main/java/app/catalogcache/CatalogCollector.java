package app.catalogcache;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.AbstractCollection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import app.storage.CacheStore;
import net.jalralia.player.api.Canal;
import net.jalralia.player.api.Categoria;
import net.jalralia.player.api.Episodio;
import net.jalralia.player.api.Filme;
import net.jalralia.player.api.Fonte;
import net.jalralia.player.api.Serie;

/**
 * Coletor de catálogo que grava cada item no arquivo do seu tipo e conta os itens
 * até o limite de cada tipo.
 */
public final class CatalogCollector implements Fonte.Coletor {
    public final CacheSession session;
    public final Ref.IntRef channelCount;
    public final HashMap categoryItems;
    public final Ref.LongRef bytesWritten;
    public final Function1 listener;
    public final Ref.LongRef bytesRead;
    public final Ref.IntRef movieCount;
    public final HashSet seenSeriesIds;
    public final Ref.IntRef seriesCount;
    public final LinkedHashSet wantedKinds;

    public CatalogCollector(CacheSession s, Ref.IntRef ch, HashMap ci, Ref.LongRef bw, Function1 l,
                     Ref.LongRef br, Ref.IntRef mc, HashSet sids, Ref.IntRef sc, LinkedHashSet wk) {
        this.session = s;
        this.channelCount = ch;
        this.categoryItems = ci;
        this.bytesWritten = bw;
        this.listener = l;
        this.bytesRead = br;
        this.movieCount = mc;
        this.seenSeriesIds = sids;
        this.seriesCount = sc;
        this.wantedKinds = wk;
    }

    @Override
    public final void canal(Categoria cat, Canal c) {
        Intrinsics.checkNotNullParameter(cat, "categoria");
        Intrinsics.checkNotNullParameter(c, "c");

        CacheSession session = this.session;
        if (((LinkedHashMap) session.selected).containsKey("canais")) {
            Ref.IntRef count = this.channelCount;
            if (count.element < 30000) {
                PlaylistLoader.addCategory(this.categoryItems, session, "canais", cat);
                StringBuilder builder = new StringBuilder("I\u0001");
                String id = c.getId();
                CacheStore store = session.store;
                session.write("canais", builder.append(CacheStore.escape(store, id)).append('\u0001').append(CacheStore.escape(store, c.getNome())).append('\u0001').append(CacheStore.escape(store, c.getLogo())).append('\u0001').append(CacheStore.escape(store, c.getCategoriaId())).append('\u0001').append(CacheStore.escape(store, c.getUrl())).toString());
                count.element++;
                PlaylistLoader.reportProgress(this.bytesWritten, this.listener, this.bytesRead, count, this.movieCount, this.seenSeriesIds, false);
            }
        }
    }

    @Override
    public final boolean continuar() {
        AbstractCollection kinds = this.wantedKinds;

        return kinds.contains("canais") && this.channelCount.element < 30000 || kinds.contains("filmes") && this.movieCount.element < 30000 || kinds.contains("series") && this.seriesCount.element < 80000;
    }

    @Override
    public final void episodio(Categoria cat, Serie s, Episodio e) {
        Intrinsics.checkNotNullParameter(cat, "categoria");
        Intrinsics.checkNotNullParameter(s, "s");
        Intrinsics.checkNotNullParameter(e, "e");

        CacheSession session = this.session;
        if (((LinkedHashMap) session.selected).containsKey("series")) {
            Ref.IntRef count = this.seriesCount;
            if (count.element < 80000) {
                PlaylistLoader.addCategory(this.categoryItems, session, "series", cat);
                HashSet seen = this.seenSeriesIds;
                boolean added = seen.add(s.getId());
                CacheStore store = session.store;
                if (added) {
                    session.write("series", new StringBuilder("I\u0001").append(CacheStore.escape(store, s.getId())).append('\u0001').append(CacheStore.escape(store, s.getNome())).append('\u0001').append(CacheStore.escape(store, s.getCapa())).append('\u0001').append(CacheStore.escape(store, s.getCategoriaId())).toString());
                }

                String seriesId = s.getId();
                Intrinsics.checkNotNullParameter(seriesId, "idSerie");
                session.write("series", new StringBuilder("E\u0001").append(CacheStore.escape(store, seriesId)).append('\u0001').append(CacheStore.escape(store, e.getId())).append('\u0001').append(CacheStore.escape(store, e.getTitulo())).append('\u0001').append(CacheStore.escape(store, e.getTemporada())).append('\u0001').append(CacheStore.escape(store, e.getNumero())).append('\u0001').append(CacheStore.escape(store, e.getUrl())).toString());
                count.element++;
                PlaylistLoader.reportProgress(this.bytesWritten, this.listener, this.bytesRead, this.channelCount, this.movieCount, seen, false);
            }
        }
    }

    @Override
    public final void filme(Categoria cat, Filme f) {
        Intrinsics.checkNotNullParameter(cat, "categoria");
        Intrinsics.checkNotNullParameter(f, "f");

        CacheSession session = this.session;
        if (((LinkedHashMap) session.selected).containsKey("filmes")) {
            Ref.IntRef count = this.movieCount;
            if (count.element < 30000) {
                PlaylistLoader.addCategory(this.categoryItems, session, "filmes", cat);
                StringBuilder builder = new StringBuilder("I\u0001");
                String id = f.getId();
                CacheStore store = session.store;
                session.write("filmes", builder.append(CacheStore.escape(store, id)).append('\u0001').append(CacheStore.escape(store, f.getNome())).append('\u0001').append(CacheStore.escape(store, f.getCapa())).append('\u0001').append(CacheStore.escape(store, f.getCategoriaId())).append('\u0001').append(CacheStore.escape(store, f.getUrl())).toString());
                count.element++;
                PlaylistLoader.reportProgress(this.bytesWritten, this.listener, this.bytesRead, this.channelCount, count, this.seenSeriesIds, false);
            }
        }
    }

    @Override
    public final void lidos(long n) {
        Ref.LongRef read = this.bytesRead;
        read.element = n;
        PlaylistLoader.reportProgress(this.bytesWritten, this.listener, read, this.channelCount, this.movieCount, this.seenSeriesIds, false);
    }
}
