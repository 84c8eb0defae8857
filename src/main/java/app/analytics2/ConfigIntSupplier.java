/*
 * Singleton Supplier whose loadValue reads the maximum experiment id count from FlagsHolder2 and
 * returns it cast to int and boxed as an Integer.
 */
package app.analytics2;

import app.measurement.FlagsHolder2;

public final class ConfigIntSupplier implements Supplier {
    public static final ConfigIntSupplier INSTANCE = new ConfigIntSupplier();

    @Override
    public final Object loadValue() {
        // ensures the shared flag context is loaded
        FlagValue context = ConfigKeys.GENERIC_FLAG;
        return Integer.valueOf((int) FlagsHolder2.getMaxExperimentIds());
    }
}
