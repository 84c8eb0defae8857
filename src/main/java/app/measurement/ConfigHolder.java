/*
 * Shared singleton supplier: INSTANCE wraps a ConfigSourceImpl through ValueWrappers, get casts
 * what the wrapped supplier returns to ConfigSource, and isConfigured reports hasConfig from that
 * source.
 */
package app.measurement;

import app.phenotype.flags.ValueSupplier;

public final class ConfigHolder implements ValueSupplier {
    public static final ConfigHolder INSTANCE = new ConfigHolder();
    public final ValueSupplier provider = ValueWrappers.wrap(ValueWrappers.wrapObject(new ConfigSourceImpl()));

    @Override
    public final ConfigSource get() {
        return (ConfigSource)this.provider.get();
    }

    public static boolean isConfigured() {
        return INSTANCE.get().hasConfig();
    }
}
