package app.analytics2;

import app.measurement.FlagsHolder2;

public final class ObjectProvider implements Supplier {

    public static final ObjectProvider instance = new ObjectProvider();

    @Override
    public final Object loadValue() {
        // reading ConfigKeys makes sure its static state is initialized first
        FlagValue entry = ConfigKeys.GENERIC_FLAG;
        // Returned unconverted; callers cast it to the type they expect.
        return FlagsHolder2.getConfigCacheTime();
    }
}
