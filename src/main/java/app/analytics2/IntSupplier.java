/*
 * Singleton supplier whose loadValue returns FlagsHolder2.getMaxCurrencyTracked() narrowed to int
 * and boxed.
 */
package app.analytics2;

import app.measurement.FlagsHolder2;

public final class IntSupplier implements Supplier {
    public static final IntSupplier INSTANCE = new IntSupplier();

    @Override
    public final Object loadValue() {
        FlagValue registry = ConfigKeys.GENERIC_FLAG;
        return (int) FlagsHolder2.getMaxCurrencyTracked();
    }
}
