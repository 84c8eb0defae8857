package app.analytics2;

import app.measurement.InstanceFlags;

public final class InstanceSupplier implements ValueSupplier {

    /**
     * A single shared instance. get returns the current InstanceFlags value on every call.
     */
    public static final InstanceSupplier INSTANCE = new InstanceSupplier();

    @Override
    public Object get() {
        // Reading ConfigKeys.DEFAULT makes sure ConfigKeys is initialized.
        final FlagConfig config = ConfigKeys.DEFAULT;
        return InstanceFlags.getValue();
    }
}
