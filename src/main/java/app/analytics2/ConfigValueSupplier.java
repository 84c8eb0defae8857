/*
 * Supplies the advertising-ID cache time read from FlagsHolder2 through one shared instance,
 * returning the value unchanged.
 */
package app.analytics2;

import app.measurement.FlagsHolder2;

public final class ConfigValueSupplier implements Supplier {
    public static final ConfigValueSupplier instance = new ConfigValueSupplier();

    @Override
    public final Object loadValue() {
        FlagValue flag = ConfigKeys.GENERIC_FLAG;
        return FlagsHolder2.getAdIdCacheTime();
    }
}
