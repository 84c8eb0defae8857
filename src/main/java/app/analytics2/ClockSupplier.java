/*
 * Supplies the monitoring sample period in milliseconds, read from FlagsHolder2, through one
 * shared instance, with no conversion.
 */
package app.analytics2;

import app.measurement.FlagsHolder2;

public final class ClockSupplier implements Supplier {
    public static final ClockSupplier instance = new ClockSupplier();

    @Override
    public final Object loadValue() {
        FlagValue flag = ConfigKeys.GENERIC_FLAG;
        return FlagsHolder2.getMonitoringSamplePeriodMillis();
    }
}
