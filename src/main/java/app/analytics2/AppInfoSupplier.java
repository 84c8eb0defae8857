/*
 * Exposes a feature check as a Supplier value through one shared instance that re-reads the flag
 * each time it loads.
 */
package app.analytics2;

import app.measurement.FeatureFlags2;

public final class AppInfoSupplier implements Supplier {
   public static final AppInfoSupplier INSTANCE = new AppInfoSupplier();

   /**
    * Each call delegates to FeatureFlags2.isFeatureA().
    */
   @Override
   public final Object loadValue() {
      FlagValue flag = ConfigKeys.GENERIC_FLAG;
      return FeatureFlags2.isFeatureA();
   }
}
