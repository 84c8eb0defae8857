package app.analytics2;

import app.measurement.FlagsHolder2;

public final class IntProvider implements Supplier {

    /**
     * One shared instance; the class holds no state.
     */
    public static final IntProvider instance = new IntProvider();

    @Override
    public final Object loadValue() {
        // reading ConfigKeys makes sure its static state is initialized first
        FlagValue entry = ConfigKeys.GENERIC_FLAG;
        // Cast to int, so loadValue() hands callers a boxed Integer.
        return (int) FlagsHolder2.getMaxBundleSize();
    }
}
