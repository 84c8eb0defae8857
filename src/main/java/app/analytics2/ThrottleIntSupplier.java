/*
 * Supplies the minimum upload delay from FlagsHolder2 through one shared instance, cast to int and
 * boxed as an Integer.
 */
package app.analytics2;

import app.measurement.FlagsHolder2;

public final class ThrottleIntSupplier implements Supplier {
    public static final ThrottleIntSupplier instance = new ThrottleIntSupplier();

    @Override
    public final Object loadValue() {
        FlagValue flag = ConfigKeys.GENERIC_FLAG;
        return Integer.valueOf((int) FlagsHolder2.getUploadMinimumDelay());
    }
}
