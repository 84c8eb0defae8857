package app.analytics2;

import app.measurement.BooleanFlagsSupplier;

public final class StringProvider implements Supplier {

    public static final StringProvider instance = new StringProvider();

    @Override
    public final Object loadValue() {
        // reading ConfigKeys makes sure its static state is initialized first
        FlagValue entry = ConfigKeys.GENERIC_FLAG;
        // Returned as the flag gives it, with no cast, unlike the int providers.
        return BooleanFlagsSupplier.isEnabledValue();
    }
}
