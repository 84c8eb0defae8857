package app.analytics2;

import app.measurement.FlagsHolder2;

public final class ObjectSupplier implements ValueSupplier {

    /**
     * A single shared stateless instance. get reads the current flag value on every call.
     */
    public static final ObjectSupplier INSTANCE = new ObjectSupplier();

    @Override
    public Object get() {
        // Reading ConfigKeys.DEFAULT makes sure ConfigKeys is initialized.
        final FlagConfig config = ConfigKeys.DEFAULT;
        return FlagsHolder2.getValue();
    }
}
