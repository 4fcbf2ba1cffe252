/*
 * A continuation for a suspending call on owner, an ImageLoader. invokeSuspend records the value
 * it was resumed with, sets the sign bit of label, and calls owner.execute again with source and
 * this continuation.
 */
package app.imageloader;

import android.graphics.Bitmap;

import coil.ImageLoader;
import coil.request.ImageRequest;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
   public NoOpCallbacks listener;
   public Bitmap bitmap;
   public int label;
   public Object result;
   public ImageLoader loader;
   public ImageRequest source;
   public final ImageLoader owner;
   public coil.request.Disposable decoder;

   public LoadContinuation(ImageLoader owner, Continuation<Object> completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.execute(this.source, this);
   }
}
