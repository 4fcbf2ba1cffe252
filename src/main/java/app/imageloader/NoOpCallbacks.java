package app.imageloader;

import app.request.RequestListener;

/**
 * Stateless no-op listener, so the shared INSTANCE can serve every request.
 */
public final class NoOpCallbacks implements RequestListener {
   public static final NoOpCallbacks INSTANCE = new NoOpCallbacks();

   @Override
   public final void onStart() {
   }

   @Override
   public final void onCancel() {
   }
}
