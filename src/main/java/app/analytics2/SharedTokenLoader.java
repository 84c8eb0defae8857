package app.analytics2;

import app.measurement.FlagsHolder2;

/**
 * Stateless Supplier returning FlagsHolder2.getConfigUrlAuthority(); the single INSTANCE can be shared.
 */
public final class SharedTokenLoader implements Supplier {
   public static final SharedTokenLoader INSTANCE = new SharedTokenLoader();

   @Override
   public final Object loadValue() {
      // Reading the flag makes sure the flag registry is initialized first.
      FlagValue flag = ConfigKeys.GENERIC_FLAG;
      return FlagsHolder2.getConfigUrlAuthority();
   }
}
