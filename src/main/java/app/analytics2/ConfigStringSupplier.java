/*
 * Singleton Supplier whose loadValue returns the upload URL string from FlagsHolder2 after first
 * reading the shared generic flag key.
 */
package app.analytics2;

import app.measurement.FlagsHolder2;

public final class ConfigStringSupplier implements Supplier {
    public static final ConfigStringSupplier INSTANCE = new ConfigStringSupplier();

    @Override
    public final Object loadValue() {
        // ensures the shared flag context is loaded
        FlagValue context = ConfigKeys.GENERIC_FLAG;
        return FlagsHolder2.getUploadUrl();
    }
}
