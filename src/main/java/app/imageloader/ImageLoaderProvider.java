package app.imageloader;

import android.content.Context;

import app.builder.ImageLoaderBuilder;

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
               ImageLoaderApplication application;
               if (applicationContext instanceof ImageLoaderApplication) {
                  application = (ImageLoaderApplication) applicationContext;
               } else {
                  application = null;
               }

               ImageLoader created;
               if (application != null) {
                  // The application's own factory is used whenever the application context is an
                  // ImageLoaderApplication. Otherwise a default builder is used.
                  created = ((MivaApp) application).createImageLoader();
               } else {
                  created = new ImageLoaderBuilder(context).build();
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
