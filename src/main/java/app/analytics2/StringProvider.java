package app.analytics2;

import app.measurement.LazyHolderSupplierLIC;

public final class StringProvider implements Supplier {

    public static final StringProvider instance = new StringProvider();

    @Override
    public final Object get() {
        // reading ConfigKeys makes sure its static state is initialized first
        ConfigEntry entry = ConfigKeys.defaultEntry;
        // Returned as the flag gives it, with no cast, unlike the int providers.
        return LazyHolderSupplierLIC.isEnabledValue();
    }
}
