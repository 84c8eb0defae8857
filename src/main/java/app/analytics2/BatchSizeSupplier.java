/*
 * Supplies the maximum batch size from FlagsHolder2 through one shared instance, cast to int and
 * boxed as an Integer.
 */
package app.analytics2;

import app.measurement.FlagsHolder2;

public final class BatchSizeSupplier implements Supplier {
    public static final BatchSizeSupplier instance = new BatchSizeSupplier();

    @Override
    public final Object loadValue() {
        FlagValue flag = ConfigKeys.GENERIC_FLAG;
        return Integer.valueOf((int) FlagsHolder2.getMaxBatchSize());
    }
}
