package app.analytics2;

import app.measurement.FlagsHolder2;

public final class ObjectProvider implements Supplier {

    public static final ObjectProvider instance = new ObjectProvider();

    @Override
    public final Object get() {
        // reading ConfigKeys makes sure its static state is initialized first
        ConfigEntry entry = ConfigKeys.defaultEntry;
        // Returned unconverted; callers cast it to the type they expect.
        return FlagsHolder2.objectFlagValue();
    }
}
