package app.analytics2;

import app.measurement.Platform;

public final class LongSupplier implements ValueSupplier {

    /**
     * A single shared instance. get returns the current Platform value boxed as an Object.
     */
    public static final LongSupplier INSTANCE = new LongSupplier();

    @Override
    public Object get() {
        // Reading ConfigKeys.DEFAULT makes sure ConfigKeys is initialized.
        final FlagConfig config = ConfigKeys.DEFAULT;
        return Platform.getValue();
    }
}
