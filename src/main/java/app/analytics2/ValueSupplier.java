package app.analytics2;

import app.measurement.FlagsHolder2;

/**
 * Shared supplier. Each loadValue() reads the retry time flag afresh.
 */
public final class ValueSupplier implements Supplier {
   public static final ValueSupplier INSTANCE = new ValueSupplier();

   @Override
   public final Object loadValue() {
      FlagValue flag = ConfigKeys.GENERIC_FLAG;
      return FlagsHolder2.getRetryTime();
   }
}
