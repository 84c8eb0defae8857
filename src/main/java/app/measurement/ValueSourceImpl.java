/*
 * Creates five test flags under the measurement content URI when the class loads, one each of
 * boolean, double, long, int and string, and reads them through the ValueSource getters. Each
 * getter calls the flag's get and casts the result to the boxed type that matches how the flag was
 * created.
 */
package app.measurement;

import app.phenotype.flags.FlagSettings;

/**
 * The test flags that the engine's test-flag reads (ConfigKeys' test.* flags) load: one of each
 * type, with the defaults those flags give.
 */
public final class ValueSourceImpl implements ValueSource {
    public static final FlagValue BOOLEAN_FLAG;
    public static final FlagValue DOUBLE_FLAG;
    public static final FlagValue LONG_FLAG;
    public static final FlagValue INT_FLAG;
    public static final FlagValue STRING_FLAG;

    static {
        // A single FlagSettings makes all five flags, so they share one content URI.
        FlagSettings factory = new FlagSettings(ConfigUris.getContentUri("com.google.android.gms.measurement"));
        BOOLEAN_FLAG = factory.createBoolean("measurement.test.boolean_flag", false);
        DOUBLE_FLAG = factory.createDouble("measurement.test.double_flag", 0.0D);
        LONG_FLAG = factory.createLong("measurement.test.long_flag", 0L);
        // The int flag is made with createLong, so getOtherLongValue reads it as a Long, just as
        // getLongValue reads LONG_FLAG.
        INT_FLAG = factory.createLong("measurement.test.int_flag", 0L);
        STRING_FLAG = factory.createString("measurement.test.string_flag", "");
    }

    @Override
    public final boolean getBooleanValue() {
        return ((Boolean) BOOLEAN_FLAG.get()).booleanValue();
    }

    @Override
    public final double getDoubleValue() {
        return ((Double) DOUBLE_FLAG.get()).doubleValue();
    }

    @Override
    public final long getLongValue() {
        return ((Long) LONG_FLAG.get()).longValue();
    }

    @Override
    public final long getOtherLongValue() {
        return ((Long) INT_FLAG.get()).longValue();
    }

    @Override
    public final String getStringValue() {
        // Returns the string unboxed by a plain cast, with "" as the default given at creation.
        return (String) STRING_FLAG.get();
    }
}
