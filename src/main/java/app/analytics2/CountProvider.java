package app.analytics2;

import app.measurement.FlagsHolder2;

public final class CountProvider implements Supplier {

    public static final CountProvider instance = new CountProvider();

    @Override
    public final Object loadValue() {
        // reading ConfigKeys makes sure its static state is initialized first
        FlagValue entry = ConfigKeys.GENERIC_FLAG;
        // Narrowed to int and boxed, so loadValue() returns an Integer like IntProvider.
        return (int) FlagsHolder2.getMaxEventsPerBundle();
    }
}
