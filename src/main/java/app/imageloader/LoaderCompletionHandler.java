package app.imageloader;

import app.context.ContextElementBase;
import app.handler.ExceptionHandler;
import app.handler.ExceptionHandlerKey;

public final class LoaderCompletionHandler extends ContextElementBase implements ExceptionHandler {
   public final ImageLoader loader;

   public LoaderCompletionHandler(ImageLoader loader) {
      super(ExceptionHandlerKey.INSTANCE);
      this.loader = loader;
   }

   /**
    * Every exception passed here ends without being logged or rethrown.
    */
   @Override
   public final void handleException(Throwable e) {
      // Exceptions are not reported.
   }
}
