package app.analytics2;

import app.measurement.Platform;

/**
 * Shared supplier. Each loadValue() returns the platform consent flag.
 */
public final class ConsentSupplier implements Supplier {
   public static final ConsentSupplier INSTANCE = new ConsentSupplier();

   @Override
   public final Object loadValue() {
      FlagValue flag = ConfigKeys.GENERIC_FLAG;
      return app.measurement.Platform.getConsentFlag();
   }
}
