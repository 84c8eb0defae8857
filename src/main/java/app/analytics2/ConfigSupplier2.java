package app.analytics2;

import app.measurement.Platform;

/**
 * Shared supplier. Each loadValue() returns the platform config flag.
 */
public final class ConfigSupplier2 implements Supplier {
   public static final ConfigSupplier2 INSTANCE = new ConfigSupplier2();

   @Override
   public final Object loadValue() {
	  FlagValue flag = ConfigKeys.GENERIC_FLAG;
      return app.measurement.Platform.getConfigFlag();
   }
}
