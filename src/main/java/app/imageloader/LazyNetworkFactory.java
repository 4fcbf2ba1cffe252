/*
 * A shared no-argument function whose invoke returns a new OkHttpClient on every call. Nothing is
 * cached, so each caller gets its own client with its own connection pool.
 */
package app.imageloader;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import okhttp3.OkHttpClient;

public final class LazyNetworkFactory extends Lambda<Object> implements Function0<Object> {
   public static final LazyNetworkFactory INSTANCE = new LazyNetworkFactory(0);

   public LazyNetworkFactory(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke() {
      return new OkHttpClient();
   }
}
