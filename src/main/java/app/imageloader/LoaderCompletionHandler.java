/*
 * A coroutine exception handler, registered under CoroutineExceptionHandler.Key, that ignores
 * every exception it receives. A coroutine context holding it swallows uncaught failures instead
 * of passing them on to the default handler.
 */
package app.imageloader;

import coil.ImageLoader;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class LoaderCompletionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
   public final ImageLoader loader;

   public LoaderCompletionHandler(ImageLoader loader) {
      super(CoroutineExceptionHandler.Key);
      this.loader = loader;
   }

   @Override
   public final void handleException(CoroutineContext context, Throwable e) {
      // Exceptions are not reported.
   }
}
