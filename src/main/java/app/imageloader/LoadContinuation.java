package app.imageloader;

import android.graphics.Bitmap;

import app.coroutines.ContinuationBase;
import app.request.ImageRequest;
import app.request.RequestDelegate;

public final class LoadContinuation extends ContinuationBase {
   public NoOpCallbacks listener;
   public Bitmap bitmap;
   public int label;
   public Object result;
   public ImageLoader loader;
   public ImageRequest source;
   public final ImageLoader owner;
   public RequestDelegate decoder;

   public LoadContinuation(ImageLoader owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label, so label 1 becomes 0x80000001. This continuation is then
      // passed back into ImageLoader.execute to resume.
      this.label |= Integer.MIN_VALUE;
      return ImageLoader.execute(this.owner, null, this);
   }
}
