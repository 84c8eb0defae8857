package app.analytics2;

import app.measurement.FlagsHolder2;

/**
 * Shared supplier. Each loadValue() returns the max bundles flag from FlagsHolder2.
 */
public final class BundleSupplier implements Supplier {
   public static final BundleSupplier INSTANCE = new BundleSupplier();

   @Override
   public final Object loadValue() {
      FlagValue flag = ConfigKeys.GENERIC_FLAG;
      return FlagsHolder2.getMaxBundles();
   }
}
