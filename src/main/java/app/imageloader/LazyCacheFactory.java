package app.imageloader;

import android.content.Context;
import android.graphics.Bitmap;

import app.builder.ImageLoaderBuilder;
import app.disk.DiskCache;
import app.disk.DiskCacheBuilder;
import app.files.FileUtils;
import app.functions.Producer;
import app.io.FilePath;
import app.io.FilePathFactory;
import app.lambda.FunctionBase;
import app.memory.MemoryCacheBuilder;
import app.util.BitmapUtils;
import app.util.DiskCacheHolder;

import java.io.File;

/**
 * The mode picks the cache. Mode 0 builds a new memory cache on every call. Any other value
 * returns the one process-wide disk cache.
 */
public final class LazyCacheFactory extends FunctionBase implements Producer {
   public final int mode;
   public final ImageLoaderBuilder builder;

   public LazyCacheFactory(ImageLoaderBuilder builder, int mode) {
      super(0);
      this.mode = mode;
      this.builder = builder;
   }

   @Override
   public final Object produce() {
      switch (this.mode) {
         case 0:
            return (new MemoryCacheBuilder((Context)this.builder.context)).build();
         default: {
            DiskCacheHolder lock = DiskCacheHolder.INSTANCE;
            Context ctx = (Context)this.builder.context;
            DiskCache cache;
            // The holder lock makes the disk cache a singleton: every call after the first returns
            // the same instance.
            synchronized(lock) {
               cache = DiskCacheHolder.diskCache;
               if (cache == null) {
                  File dir;
                  DiskCacheBuilder cacheBuilder = new DiskCacheBuilder();
                  Bitmap.Config[] configs = BitmapUtils.CONFIGS;
                  dir = ctx.getCacheDir();
                  // With no cache directory no disk cache can be built, so this fails fast with
                  // IllegalStateException.
                  if (dir == null) {
                     throw new IllegalStateException("cacheDir == null");
                  }

                  // The parent directory is created before the subdirectory is resolved. The
                  // result is ignored, so an existing directory is fine.
                  dir.mkdirs();

                  dir = FileUtils.resolve(dir, "image_cache");
                  String separator = FilePath.SEPARATOR;

                  cacheBuilder.directory = FilePathFactory.fromFile(dir);
                  cache = cacheBuilder.build();
                  DiskCacheHolder.diskCache = cache;
               }
            }

            return cache;
         }
      }
   }
}
