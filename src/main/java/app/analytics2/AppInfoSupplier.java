package app.analytics2;

import app.measurement.FeatureFlags2;

public final class AppInfoSupplier implements Supplier {
   public static final AppInfoSupplier INSTANCE = new AppInfoSupplier();

   /**
    * Each call delegates to FeatureFlags2.get().
    */
   @Override
   public final Object get() {
      FlagValue flag = ConfigKeys.defaultFlag;
      return FeatureFlags2.get();
   }
}
