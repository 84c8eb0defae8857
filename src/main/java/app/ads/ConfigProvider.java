/*
 * Both getConfig and get call provider.provideConfig() afresh on each call; getConfig returns the
 * result typed as AdConfiguration.
 */
package app.ads;

public final class ConfigProvider implements Provider3 {
    public final ConfigModule provider;

    public ConfigProvider(ConfigModule provider) {
        this.provider = provider;
    }

    public final AdConfiguration getConfig() { return provider.provideConfig(); }

    @Override
    public final Object get() { return provider.provideConfig(); }
}
