/*
 * Supplies one of two image caches, picked by mode when invoke runs. Mode 0 builds a new memory
 * cache from the stored context on every call. Any other mode returns a disk cache kept in
 * image_cache under the app cache directory. That disk cache sits in the static holder, so it is
 * built at most once per process, and every factory instance, whatever its context, gets that same
 * object afterwards.
 */
package app.imageloader;

import android.content.Context;

import coil.disk.DiskCache;
import coil.memory.MemoryCache;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import okio.Path;

import java.io.File;

public final class LazyCacheFactory extends Lambda<Object> implements Function0<Object> {
   /** The process-wide disk cache (coil keeps its own in an internal holder). */
   static final class DiskCacheHolder {
      static final DiskCacheHolder INSTANCE = new DiskCacheHolder();
      static DiskCache diskCache;
   }

   public final int mode;
   public final Context builder; // coil's builder keeps its context private

   public LazyCacheFactory(Context builder, int mode) {
      super(0);
      this.mode = mode;
      this.builder = builder;
   }

   @Override
   public final Object invoke() {
      switch (this.mode) {
         case 0:
            return (new MemoryCache.Builder(this.builder)).build();
         default: {
            DiskCacheHolder lock = DiskCacheHolder.INSTANCE;
            Context ctx = this.builder;
            DiskCache cache;
            synchronized(lock) {
               // Read and set under the holder's lock, so two threads invoking at once cannot both
               // build a cache over the same directory.
               cache = DiskCacheHolder.diskCache;
               if (cache == null) {
                  File dir;
                  DiskCache.Builder cacheBuilder = new DiskCache.Builder();
                  dir = ctx.getCacheDir();
                  if (dir == null) {
                     // Throwing here leaves diskCache null, so the next invoke tries again from
                     // scratch.
                     throw new IllegalStateException("cacheDir == null");
                  }

                  dir.mkdirs();

                  dir = FilesKt.resolve(dir, "image_cache");
                  String separator = Path.DIRECTORY_SEPARATOR;

                  cacheBuilder.directory(Path.get(dir));
                  cache = cacheBuilder.build();
                  DiskCacheHolder.diskCache = cache;
               }
            }

            return cache;
         }
      }
   }
}
