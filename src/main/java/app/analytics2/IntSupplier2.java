package app.analytics2;

import app.measurement.FlagsHolder2;

public final class IntSupplier2 implements ValueSupplier {

    public static final IntSupplier2 INSTANCE = new IntSupplier2();

    @Override
    public Object get() {
        // Reading ConfigKeys.DEFAULT makes sure ConfigKeys is initialized.
        final FlagConfig config = ConfigKeys.DEFAULT;
        // The cast keeps only the low 32 bits. For example, 4294967297L becomes 1.
        return (int) FlagsHolder2.getLongValue();
    }
}
