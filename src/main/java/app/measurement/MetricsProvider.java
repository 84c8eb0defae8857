/*
 * Shared singleton supplier of a ValueSourceImpl wrapped by ValueWrappers. Each static getter
 * fetches the ValueSource through get on every call and returns one typed value from it, so this
 * class caches nothing.
 */
package app.measurement;

import app.phenotype.flags.ValueSupplier;

public final class MetricsProvider implements ValueSupplier {
    public static final MetricsProvider INSTANCE = new MetricsProvider();
    public final ValueSupplier provider = ValueWrappers.wrap(ValueWrappers.wrapObject(new ValueSourceImpl()));

    @Override
    public final ValueSource get() {
        // Fails with ClassCastException if the wrapped supplier yields anything other than a
        // ValueSource.
        return (ValueSource)this.provider.get();
    }

    public static boolean getBooleanValue() {
        return INSTANCE.get().getBooleanValue();
    }

    public static double getDoubleValue() {
        return INSTANCE.get().getDoubleValue();
    }

    public static long getLongValue() {
        return INSTANCE.get().getLongValue();
    }

    public static long getOtherLongValue() {
        return INSTANCE.get().getOtherLongValue();
    }

    public static String getStringValue() {
        return INSTANCE.get().getStringValue();
    }
}
