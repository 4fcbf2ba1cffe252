/*
 * An ImageRequest listener whose onStart and onCancel do nothing; it holds no state, so the single
 * INSTANCE is shared.
 */
package app.imageloader;

import coil.request.ImageRequest;

public final class NoOpCallbacks implements ImageRequest.Listener {
   public static final NoOpCallbacks INSTANCE = new NoOpCallbacks();

   @Override
   public final void onStart(ImageRequest request) {
   }

   @Override
   public final void onCancel(ImageRequest request) {
   }
}
