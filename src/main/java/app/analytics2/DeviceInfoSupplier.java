/*
 * Shared supplier whose loadValue() returns LazyHolderSupplier.isAvailable() anew on each call.
 */
package app.analytics2;

import app.measurement.LazyHolderSupplier;

public final class DeviceInfoSupplier implements Supplier {
   public static final DeviceInfoSupplier INSTANCE = new DeviceInfoSupplier();

   @Override
   public final Object loadValue() {
      FlagValue flag = ConfigKeys.GENERIC_FLAG;
      return LazyHolderSupplier.isAvailable();
   }
}
