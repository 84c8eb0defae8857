package app.analytics2;

import app.measurement.LazyHolderSupplier;

/**
 * Shared supplier that reports whether LazyHolderSupplier is available.
 */
public final class DeviceInfoSupplier implements Supplier {
   public static final DeviceInfoSupplier INSTANCE = new DeviceInfoSupplier();

   @Override
   public final Object get() {
      FlagValue flag = ConfigKeys.FEATURE_FLAG;
      return LazyHolderSupplier.isAvailable();
   }
}
