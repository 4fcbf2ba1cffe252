package app.imageloader;

import app.functions.Producer;
import app.lambda.FunctionBase;
import app.route.SettingsAction;
import app.route.SettingsRoute;

public final class LazyNetworkFactory extends FunctionBase implements Producer {
   public static final LazyNetworkFactory INSTANCE = new LazyNetworkFactory(0);

   public LazyNetworkFactory(int arity) {
      super(arity);
   }

   @Override
   public final Object produce() {
      // Builds a new SettingsRoute and SettingsAction on every call. Nothing is cached.
      return new SettingsRoute(new SettingsAction());
   }
}
