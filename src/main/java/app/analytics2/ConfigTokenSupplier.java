/*
 * Singleton Supplier whose loadValue returns FlagsHolder2's config URL scheme after first reading
 * the shared generic flag key.
 */
package app.analytics2;

import app.measurement.FlagsHolder2;

public final class ConfigTokenSupplier implements Supplier {
    public static final ConfigTokenSupplier INSTANCE = new ConfigTokenSupplier();

    @Override
    public final Object loadValue() {
        // ensures the shared flag context is loaded
        FlagValue context = ConfigKeys.GENERIC_FLAG;
        return FlagsHolder2.getConfigUrlScheme();
    }
}
