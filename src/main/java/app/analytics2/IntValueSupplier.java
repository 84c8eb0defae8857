package app.analytics2;

import app.measurement.LongFlagProvider;

public final class IntValueSupplier
    implements Supplier
{
    public static final IntValueSupplier INSTANCE = new IntValueSupplier();


    @Override
    public final Object loadValue()
    {
        // reads the key holder before the flag value is taken
        FlagValue configkey = ConfigKeys.GENERIC_FLAG;
        // The long flag is narrowed to int, so values outside int range wrap.
        return (int)LongFlagProvider.getValue();
    }
}
