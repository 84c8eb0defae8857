package app.measurement;

public final class ConfigHolder implements FlagsSource {
    public static final ConfigHolder INSTANCE = new ConfigHolder();
    public final FlagsSource provider = ValueWrappers.memoize(ValueWrappers.wrap(new ConfigSourceImpl()));

    @Override
    public final ConfigSource getSource() {
        return (ConfigSource)this.provider.getSource();
    }

    public static boolean isConfigured() {
        return INSTANCE.getSource().hasConfig();
    }
}
