/*
 * Stores a list's catalogue on the device as text files, one per section and list id, and reads it
 * back. Saving hands the section's writer to a CacheSession, which commits on success and rolls
 * back on any failure. Reading passes every line to a CacheLineHandler along with a first flag and
 * a valid flag, and the result depends on valid. Freshness comes only from each file's
 * modification time compared with prefs.cacheHours.
 */
package app.storage

import android.content.Context
import app.catalogcache.CacheLineHandler
import app.catalogcache.CacheSession
import app.catalogcache.CacheWriter
import app.catalogcache.ItemRowAdder
import app.catalogcache.PlayerPrefs
import java.io.BufferedWriter
import java.io.File
import kotlin.jvm.internal.Ref
import net.jalralia.player.api.Canal
import net.jalralia.player.api.Categoria
import net.jalralia.player.api.Episodio
import net.jalralia.player.api.Filme
import net.jalralia.player.api.Lista
import net.jalralia.player.api.Serie

/**
 * The catalogue kept on the device: one "miva-cache-2" line file per section ("canais", "filmes",
 * "series") and list, under filesDir/catalogo. A file is fresh while younger than the cache hours
 * of the settings; 0 hours means no catalogue on the device (nothing is saved or read).
 * Lines: `C␁id␁nome` categories, `I␁…` items, `E␁serieId␁…` episodes; fields go through [escape].
 */
class CacheStore(ctx: Context) {
    @JvmField val dir = File(ctx.filesDir, "catalogo")
    @JvmField val prefs = PlayerPrefs(ctx)

    /** Forgets every stored catalogue. */
    fun clear() {
        // listFiles gives null when the directory is absent, so clearing then does nothing.
        dir.listFiles()?.forEach { it.delete() }
    }

    /**
     * The defaults of this version: live streams as m3u8 with the 40 s live delay. The stored
     * catalogue holds stream URLs of the old format, so it goes too.
     */
    fun aplicarPadroes() {
        prefs.prefs.edit().putString("formato", "m3u8").putInt("atraso_vivo", 40).apply()
        clear()
    }

    fun file(section: String, listId: Long) = File(dir, "${section}_$listId.txt")

    private fun ativo() = prefs.cacheHours > 0

    /**
     * The test is strict. With 6 cache hours, a file modified 5 h 59 min ago is fresh and one
     * modified exactly 6 h ago is not; a future modification time gives a negative age and counts
     * as fresh.
     */
    private fun idadeOk(f: File) = System.currentTimeMillis() - f.lastModified() < prefs.cacheHours * 3_600_000L

    /** A copy of [section] younger than the cache hours exists. */
    fun isCached(section: String, listId: Long) = ativo() && file(section, listId).let { it.isFile && idadeOk(it) }

    /** Only an expired copy of [section] exists (shown while a fresh one loads). */
    fun hasStale(section: String, listId: Long) = ativo() && file(section, listId).let { it.isFile && !idadeOk(it) }

    /** Some copy of [section], fresh or not, exists. */
    fun hasArchive(section: String, listId: Long) = ativo() && file(section, listId).isFile

    /** Writes [section] through [write] (which gets the file after its header), replacing the old copy at once. */
    fun saveSection(section: String, listId: Long, write: Function1<BufferedWriter, *>) {
        if (!ativo()) return
        // If the session holds no writer for this section, the !! throws inside the try, so
        // rollback still runs before the exception leaves.
        val session = CacheSession(this, listId, setOf(section))
        try {
            write.invoke(session.selected[section]!!)
            // commit runs only after write returns. Any Throwable, cancellation included, rolls
            // back and is rethrown to the caller.
            session.commit()
        } catch (e: Throwable) {
            session.rollback()
            throw e
        }
    }

    fun saveSeries(listId: Long, cats: List<Categoria>, series: List<Serie>, episodios: Map<String, List<Episodio>>) =
        saveSection("series", listId, CacheLineHandler(cats, series, episodios, this))

    /** The writer of a channels or films section (by the kind of [items]). */
    fun json(cats: List<Categoria>, items: List<*>): Function1<BufferedWriter, *> =
        CacheWriter(cats, items, this, if (items.firstOrNull() is Canal) 0 else 1)

    /**
     * buildJson runs while the argument is evaluated, before saveSection checks whether caching is
     * on, so the writer is built even when nothing is saved.
     */
    fun save(type: String, listId: Long, buildJson: () -> Function1<BufferedWriter, *>) = saveSection(type, listId, buildJson())

    fun saveMovies(lista: Lista, result: Pair<List<Categoria>, List<Filme>>) =
        saveSection("filmes", lista.id, CacheWriter(result.first, result.second, this, 1))

    /** Reads each line after the header of [section] into [handler]; false when there is no valid copy. */
    private fun ler(section: String, listId: Long, handler: (Ref.BooleanRef, Ref.BooleanRef) -> Function1<String, *>): Boolean {
        val f = file(section, listId)
        // With caching off or no file, the read returns false before opening anything. Otherwise
        // the result is whatever valid holds after every line, so a handler that never sets it
        // makes the copy count as missing.
        if (!ativo() || !f.isFile) return false
        val first = Ref.BooleanRef().apply { element = true }
        val valid = Ref.BooleanRef()
        val h = handler(first, valid)
        // useLines closes the reader even when the handler throws, and the exception reaches the
        // caller.
        f.bufferedReader().useLines { lines -> lines.forEach { h.invoke(it) } }
        return valid.element
    }

    private fun <T> lerSecao(section: String, listId: Long, mode: Int): Pair<List<Categoria>, List<T>>? {
        val cats = ArrayList<Categoria>()
        val items = ArrayList<T>()
        // The handler fills cats and items in place; they are returned only for a valid copy and
        // dropped otherwise.
        val ok = ler(section, listId) { first, valid ->
            CacheLineHandler(first, valid, cats, ItemRowAdder(items, mode))
        }
        return if (ok) Pair(cats, items) else null
    }

    /** The stored channels (categories, channels), stale or not. */
    fun loadCached(listId: Long): Pair<List<Categoria>, List<Canal>>? = lerSecao("canais", listId, 0)

    /** The stored films (categories, films), stale or not. */
    fun loadMovies(listId: Long): Pair<List<Categoria>, List<Filme>>? = lerSecao("filmes", listId, 1)

    /** The stored series (categories, series), stale or not. */
    fun readItems(listId: Long): Pair<List<Categoria>, List<Serie>>? = lerSecao("series", listId, 2)

    /** The stored episodes of one series (empty when unknown). */
    fun episodiosDaSerie(serieId: String, listId: Long): List<Episodio> {
        val eps = ArrayList<Episodio>()
        // The list is returned as filled; with caching off or no file nothing is read and it stays
        // empty.
        ler("series", listId) { first, valid -> CacheLineHandler(first, valid, serieId, eps) }
        return eps
    }

    companion object {
        const val HEADER = "miva-cache-2"

        /** One field of a line: null becomes "", and '\\', U+0001 and line breaks are escaped with '\\'. */
        @JvmStatic
        fun escape(store: CacheStore?, s: String?): String {
            if (s == null) return ""
            val b = StringBuilder(s.length)
            // For example, x\y, a line break and z become x\\y\nz as plain characters on one line,
            // and U+0001 becomes \1. A raw U+0001 in a stored line is therefore always a field
            // separator.
            for (c in s) when (c) {
                '\\' -> b.append("\\\\")
                '\u0001' -> b.append("\\1")
                '\n' -> b.append("\\n")
                '\r' -> b.append("\\r")
                else -> b.append(c)
            }
            return b.toString()
        }

        /**
         * split cuts on raw U+0001 before unescaping each field, so escaped separators inside a
         * field survive the split.
         */
        @JvmStatic
        fun unescape(s: String): String {
            if (s.indexOf('\\') < 0) return s
            val b = StringBuilder(s.length)
            var i = 0
            while (i < s.length) {
                val c = s[i++]
                // A trailing lone backslash is kept, and a backslash before any other character
                // yields that character, so \\ gives \ and \t gives t.
                if (c != '\\' || i == s.length) { b.append(c); continue }
                b.append(when (val n = s[i++]) { '1' -> '\u0001'; 'n' -> '\n'; 'r' -> '\r'; else -> n })
            }
            return b.toString()
        }

        /** The fields of one line, unescaped. */
        @JvmStatic
        fun split(line: String): List<String> = line.split('\u0001').map(::unescape)
    }
}
