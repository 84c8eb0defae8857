package app.analytics2;

import app.measurement.FlagsHolder;

public final class ResourceSupplier implements ValueSupplier {
    /**
     * A single shared instance. get returns the flag state boxed as an Object on every call.
     */
    public static final ResourceSupplier INSTANCE = new ResourceSupplier();

    @Override
    public Object get() {
        // Reading ConfigKeys.DEFAULT makes sure ConfigKeys is initialized.
        final FlagConfig config = ConfigKeys.DEFAULT;
        return FlagsHolder.isFlagEnabled();
    }
}
