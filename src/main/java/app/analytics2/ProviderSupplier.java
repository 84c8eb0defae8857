package app.analytics2;

import app.measurement.ProviderFlags;

public final class ProviderSupplier implements ValueSupplier {

    /**
     * A single shared instance. get returns the current ProviderFlags value on every call.
     */
    public static final ProviderSupplier INSTANCE = new ProviderSupplier();

    @Override
    public Object get() {
        // Reading ConfigKeys.DEFAULT makes sure ConfigKeys is initialized.
        final FlagConfig config = ConfigKeys.DEFAULT;
        return ProviderFlags.getValue();
    }
}
