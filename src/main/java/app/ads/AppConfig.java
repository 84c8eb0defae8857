/*
 * Holds a configuration message made of a ConfigOptions value and an int version. One shared
 * default instance is registered with the base class when the class loads, and builders and
 * parsing both start from it. The static setters write the fields of a given instance directly.
 */
package app.ads;

public final class AppConfig extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final AppConfig defaultInstance = new AppConfig();
    private ConfigOptions config;
    private int version;

    static {
        GeneratedMessageBase.registerDefaultInstance(AppConfig.class, defaultInstance);
    }

    public static AppConfigBuilder newAppConfigBuilder() {
        return (AppConfigBuilder) defaultInstance.createBuilder();
    }

    public static AppConfig getDefaultInstance() {
        return defaultInstance;
    }

    public static AppConfig parseFrom(ByteString input, ExtensionRegistryLite extensionRegistry) {
        return (AppConfig) GeneratedMessageBase.parseFrom(defaultInstance, input, extensionRegistry);
    }

    public static void setConfig(AppConfig instance, ConfigOptions config) {
        // Throws NullPointerException on a null config before anything is assigned, so this setter
        // never stores null.
        config.getClass();
        instance.config = config;
    }

    public static void setVersion(AppConfig instance, int version) {
        instance.version = version;
    }

    // Dispatches the generated-message operations selected by index.
    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg1, Object arg2) {
        // For example, 1 returns byte 1, 3 the message info, 4 a new AppConfig, 5 a builder and 6
        // the default instance; 2 and any other value return null.
        int index = methodToInvoke - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            return null;
                        }
                        return defaultInstance;
                    }
                    return new AppConfigBuilder(null);
                }
                return new AppConfig();
            }
            // The field names are listed in the order that the info string passed with them
            // expects.
            Object[] objects = {"config", "version"};
            return GeneratedMessageBase.newMessageInfo(defaultInstance, "\0\2\1\13\0\2\5\0", objects);
        }
        return (byte) 1;
    }

    public final ConfigOptions getConfig() {
        ConfigOptions config = this.config;
        // An unset config reads as the ConfigOptions default instead of null.
        return config == null ? ConfigOptions.getDefaultInstance() : config;
    }

    public final int getVersion() {
        return version;
    }
}
