package app.analytics2;

import app.measurement.FlagsHolder2;

public final class IntSupplier implements Supplier {
    public static final IntSupplier INSTANCE = new IntSupplier();

    @Override
    public final Object get() {
        ConfigRegistry registry = ConfigKeys.REGISTRY;
        // The int cast narrows the numeric value, so values outside int range do not survive
        // intact.
        return (int) FlagsHolder2.getNumericValue();
    }
}
