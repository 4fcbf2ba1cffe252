package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.catalogcache.CacheSession;
import app.catalogcache.CatalogCollector;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Ref;
import net.jalralia.player.api.Canal;
import net.jalralia.player.api.Categoria;
import net.jalralia.player.api.Episodio;
import net.jalralia.player.api.Filme;
import net.jalralia.player.api.FonteKt;
import net.jalralia.player.api.Serie;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The "miva-cache-2" catalogue on the device: sessions, read back, freshness by the cache hours. */
@RunWith(RobolectricTestRunner.class)
public class CacheStoreTest {
    private static final String ODD = "a\u0001b\nc\\1\r";
    private Context ctx;
    private CacheStore store;

    @Before
    public void setUp() {
        ctx = RuntimeEnvironment.getApplication();
        store = new CacheStore(ctx);
        horas(24);
    }

    private void horas(int h) {
        store.prefs.prefs.edit().putInt("cache_horas", h).commit();
    }

    private static Filme filme(String id, String nome) {
        return new Filme(id, nome, null, "9", "http://x/" + id, FonteKt.paraBusca(nome), 0L, false);
    }

    private static Set<String> secoes(String... s) {
        return new LinkedHashSet<>(Arrays.asList(s));
    }

    @Test
    public void collectorWritesThroughSessionAndCommitReadsBack() {
        CacheSession session = new CacheSession(store, 7L, secoes("canais"));
        CatalogCollector coletor = new CatalogCollector(session, new Ref.IntRef(), new HashMap(), new Ref.LongRef(),
                p -> Unit.INSTANCE, new Ref.LongRef(), new Ref.IntRef(), new HashSet(), new Ref.IntRef(), new LinkedHashSet<>(secoes("canais")));
        Categoria cat = new Categoria("1", ODD);
        Canal canal = new Canal("10", ODD, null, "1", "http://x/10", FonteKt.paraBusca(ODD));
        coletor.canal(cat, canal);
        coletor.filme(cat, filme("2", "fora da passada"));
        assertFalse(store.isCached("canais", 7L));
        session.commit();

        Pair<List<Categoria>, List<Canal>> lido = store.loadCached(7L);
        assertEquals(Collections.singletonList(cat), lido.getFirst());
        assertEquals(Collections.singletonList(canal), lido.getSecond());
        assertTrue(store.isCached("canais", 7L));
        assertFalse(store.hasArchive("filmes", 7L));

        // series: categories, series and episodes of one section, escapes undone on read
        Episodio ep = new Episodio("e1", ODD, "1", "2", "http://x/e1", 0);
        store.saveSeries(7L, Collections.singletonList(cat),
                Collections.singletonList(new Serie("s1", "S", "", "1", FonteKt.paraBusca("S"), 0L, false)),
                Collections.singletonMap("s1", Collections.singletonList(ep)));
        assertEquals(Collections.singletonList(ep), store.episodiosDaSerie("s1", 7L));
        assertEquals("s1", store.readItems(7L).getSecond().get(0).getId());
        assertEquals(ODD, CacheStore.unescape(CacheStore.escape(store, ODD)));
    }

    @Test
    public void rollbackKeepsTheStoredCopy() {
        Pair<List<Categoria>, List<Filme>> velho = new Pair<>(Collections.singletonList(new Categoria("9", "Ação")),
                Collections.singletonList(filme("1", "Velho")));
        store.saveSection("filmes", 3L, store.json(velho.getFirst(), velho.getSecond()));

        CacheSession session = new CacheSession(store, 3L, secoes("filmes"));
        session.write("filmes", "I\u00012\u0001Novo\u0001\u00019\u0001http://x/2");
        session.rollback();

        assertEquals(velho, store.loadMovies(3L));
        assertEquals(1, store.dir.list().length);
    }

    @Test
    public void freshnessFollowsTheCacheHours() {
        store.saveSection("filmes", 4L, store.json(Collections.emptyList(), Collections.singletonList(filme("1", "F"))));
        assertTrue(store.isCached("filmes", 4L));
        assertFalse(store.hasStale("filmes", 4L));

        File f = store.file("filmes", 4L);
        f.setLastModified(System.currentTimeMillis() - 25 * 3_600_000L);
        assertFalse(store.isCached("filmes", 4L));
        assertTrue(store.hasStale("filmes", 4L));
        assertEquals(1, store.loadMovies(4L).getSecond().size());
        horas(26);
        assertTrue(store.isCached("filmes", 4L));

        // 0 hours: no catalogue on the device, neither read nor written
        horas(0);
        assertFalse(store.hasArchive("filmes", 4L));
        assertNull(store.loadMovies(4L));
        store.saveSection("filmes", 5L, store.json(Collections.emptyList(), Collections.emptyList()));
        assertFalse(store.file("filmes", 5L).exists());
    }
}
