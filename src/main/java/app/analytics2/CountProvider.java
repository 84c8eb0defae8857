package app.analytics2;

import app.measurement.FlagsHolder2;

public final class CountProvider implements Supplier {

    public static final CountProvider instance = new CountProvider();

    @Override
    public final Object get() {
        // reading ConfigKeys makes sure its static state is initialized first
        ConfigEntry entry = ConfigKeys.defaultEntry;
        // Narrowed to int and boxed, so get() returns an Integer like IntProvider.
        return (int) FlagsHolder2.countFlagValue();
    }
}
