package app.ads;

/**
 * Hands ConfigProvider2 the settings value it was built with.
 */
public final class Settings4 {
    public final ConfigValue settings;

    public Settings4(ConfigValue settings) {
        this.settings = settings;
    }

    public final ConfigValue getSettings() {
        return settings;
    }
}
