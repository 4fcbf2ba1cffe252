package app.imageloader;

import android.content.Context;

import coil.Coil;
import coil.ImageLoader;
import coil.ImageLoaderFactory;

import net.jalralia.player.MivaApp;

public final class ImageLoaderProvider {
   public static ImageLoader imageLoader;
   public static final ImageLoaderProvider INSTANCE = new ImageLoaderProvider();

   /**
    * Creates the shared loader at most once. The unlocked read is the fast path, and the re-read
    * under the INSTANCE lock keeps two racing threads from each building a loader.
    */
   public static final ImageLoader getImageLoader(Context context) {
      ImageLoader loader = imageLoader;
      if (loader == null) {
         ImageLoader current;
         synchronized (INSTANCE) {
            current = imageLoader;
            if (current == null) {
               Context applicationContext = context.getApplicationContext();
               ImageLoaderFactory application;
               if (applicationContext instanceof ImageLoaderFactory) {
                  application = (ImageLoaderFactory) applicationContext;
               } else {
                  application = null;
               }

               ImageLoader created;
               if (application != null) {
                  // The application's own factory is used whenever the application context is an
                  // ImageLoaderApplication. Otherwise a default builder is used.
                  // Through coil's own singleton, which builds it with MivaApp.newImageLoader(): the
                  // screens that ask Coil.imageLoader(context) get this same loader.
                  created = Coil.imageLoader(applicationContext);
               } else {
                  created = new ImageLoader.Builder(context).build();
               }

               imageLoader = created;
               return created;
            }
         }

         return current;
      }

      return loader;
   }
}
