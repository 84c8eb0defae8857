package app.measurement;

public final class MetricsProvider implements FlagsSource {
    public static final MetricsProvider INSTANCE = new MetricsProvider();
    public final FlagsSource provider = ValueWrappers.memoize(ValueWrappers.wrap(new ValueSourceImpl()));

    @Override
    public final ValueSource getSource() {
        return (ValueSource)this.provider.getSource();
    }

    public static boolean getBooleanValue() {
        return INSTANCE.getSource().getBoolean();
    }

    public static double getDoubleValue() {
        return INSTANCE.getSource().getDouble();
    }

    public static long getLongValue() {
        return INSTANCE.getSource().getLong();
    }

    public static long getOtherLongValue() {
        return INSTANCE.getSource().getSecondaryLong();
    }

    public static String getStringValue() {
        return INSTANCE.getSource().getString();
    }
}
