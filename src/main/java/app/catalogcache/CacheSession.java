/*
 * Writes a list's stored catalogue sections in one pass. The constructor opens a temporary writer
 * per requested section and starts it with CacheStore.HEADER, write appends lines, and commit
 * closes every writer before renaming each temporary file over the path CacheStore.file gives for
 * that section and listId. The selected map is the state these share, and its insertion order is
 * the order of writing and renaming. An I/O failure in the constructor or in commit runs rollback,
 * which closes the writers and deletes the temporary files, and is rethrown as
 * UncheckedIOException.
 */
package app.catalogcache;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import app.storage.CacheStore;

/**
 * One write pass over the stored catalogue of a list: each selected section is written to a
 * temporary file that replaces the stored one on {@link #commit()}; {@link #rollback()} drops them
 * and keeps the old copies.
 */
public final class CacheSession {
    public final CacheStore store;
    public final long listId;
    /** Open writer of each section of this pass, by section name. */
    public final LinkedHashMap<String, BufferedWriter> selected = new LinkedHashMap<>();

    public CacheSession(CacheStore store, long listId, Set<String> sections) {
        this.store = store;
        this.listId = listId;
        store.dir.mkdirs();
        try {
            for (String section : sections) {
                BufferedWriter out = new BufferedWriter(new FileWriter(temp(section), StandardCharsets.UTF_8));
                // The writer goes into the map before the header is written, so a failed header
                // write still lets rollback close and delete its file.
                selected.put(section, out);
                out.write(CacheStore.HEADER);
                out.newLine();
            }
        } catch (IOException e) {
            rollback();
            throw new UncheckedIOException(e);
        }
    }

    /**
     * The temporary file is the stored file's own path plus ".tmp", so commit only renames it
     * beside its target.
     */
    private File temp(String section) {
        File f = store.file(section, listId);
        return new File(f.getPath() + ".tmp");
    }

    /** Adds one line to [section]; sections not in this pass are ignored. */
    public void write(String section, String line) {
        BufferedWriter out = selected.get(section);
        if (out == null) {
            return;
        }
        try {
            out.write(line);
            out.newLine();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Closes the files and puts each one in place of the stored copy of its section. */
    public void commit() {
        // Every writer is closed, and so flushed, before any rename, so no section is moved into
        // place half written.
        try {
            for (BufferedWriter out : selected.values()) {
                out.close();
            }
        } catch (IOException e) {
            rollback();
            throw new UncheckedIOException(e);
        }
        for (String section : selected.keySet()) {
            File dest = store.file(section, listId);
            // renameTo reports failure by returning false rather than throwing, so the result is
            // turned into an IOException here.
            if (!temp(section).renameTo(dest)) {
                rollback();
                throw new UncheckedIOException(new IOException("não gravou " + dest));
            }
        }
    }

    /** Drops what this pass wrote; the stored copies stay as they were. */
    public void rollback() {
        for (Map.Entry<String, BufferedWriter> e : selected.entrySet()) {
            try {
                // A failed close is swallowed so that the remaining sections are still closed and
                // deleted.
                e.getValue().close();
            } catch (IOException ignored) {
                // the file goes anyway
            }
            temp(e.getKey()).delete();
        }
    }
}
