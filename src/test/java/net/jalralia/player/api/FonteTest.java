/*
 * Plain JUnit checks of the parsing rules in the api package, with no Android runtime.
 * credenciaisDoGetPhp turns a get.php URL into base, user and password, and returns null whenever
 * the URL is not exactly that form. Fonte reads a stream's section and id from its URL path and
 * splits an episode name into its parts.
 */
package net.jalralia.player.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** The rules the lists rest on: get.php links become Xtream, M3U entries are sorted by section and name. */
public class FonteTest {

    @Test
    public void getPhpViraXtreamSoNoFormatoClassico() {
        Lista.Credenciais c = Lista.Companion.credenciaisDoGetPhp(
                "http://tv.exemplo.com:8080/GET.PHP?username=ana&password=x1&type=m3u_plus&output=ts");
        // The base keeps scheme, host and port but drops the path. The upper-case GET.PHP still
        // matches, and the extra type and output parameters do not block it.
        assertEquals(new Lista.Credenciais("http://tv.exemplo.com:8080", "ana", "x1"), c);
        // An IPv6 literal keeps its brackets, and the default https port 443 is left out of the
        // base.
        assertEquals("https://[::1]", Lista.Companion.credenciaisDoGetPhp(
                "https://[::1]:443/get.php?username=ana&password=x1").getBase());
        // Each null case breaks one rule: get.php under a subpath, a blank password, an unexpected
        // extra parameter, a scheme such as ftp.
        assertNull(Lista.Companion.credenciaisDoGetPhp("http://h/x/get.php?username=ana&password=x1"));
        assertNull(Lista.Companion.credenciaisDoGetPhp("http://h/get.php?username=ana&password=%20"));
        assertNull(Lista.Companion.credenciaisDoGetPhp("http://h/get.php?username=ana&password=x1&token=9"));
        assertNull(Lista.Companion.credenciaisDoGetPhp("ftp://h/get.php?username=ana&password=x1"));
    }

    @Test
    public void secaoEIdPelaUrlENomeDoEpisodioPartido() {
        assertEquals(Fonte.Secao.FILME, Fonte.INSTANCE.secao("http://h/movie/u/p/12.mp4"));
        assertEquals(Fonte.Secao.SERIE, Fonte.INSTANCE.secao("http://h/series/u/p/40.mkv"));
        assertEquals(Fonte.Secao.CANAL, Fonte.INSTANCE.secao("http://h/live/u/p/7.ts"));
        assertEquals(Fonte.Secao.OUTRO, Fonte.INSTANCE.secao("#EXTM3U"));
        assertEquals("12", Fonte.INSTANCE.idDaUrl("http://h/movie/u/p/12.mp4"));
        assertNull(Fonte.INSTANCE.idDaUrl("http://h/canal-sete.m3u8"));

        // S02E07 gives season 2 and episode 7 without leading zeros. The words before it become
        // the series and the words after it the title.
        Fonte.NomePartido n = Fonte.INSTANCE.partirNome("Casa de Papel S02E07 O Plano");
        assertEquals("Casa de Papel", n.getSerie());
        assertEquals("2", n.getTemporada());
        assertEquals("7", n.getNumero());
        assertEquals("O Plano", n.getTitulo());
        // A name with no season marker keeps the whole text as the series.
        assertEquals("Avulso", Fonte.INSTANCE.partirNome("Avulso").getSerie());
    }
}
