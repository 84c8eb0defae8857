/*
 * A lite message with a single int field, version_, read through getVersion; nothing here sets it.
 * A shared default instance is registered with GeneratedMessageBase when the class loads.
 * dynamicMethod answers the base class's requests by method number.
 */
package app.ads;

/** Options held by {@link AppConfig} and {@link SettingsMessage2}. */
public final class ConfigOptions extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final ConfigOptions DEFAULT_INSTANCE = new ConfigOptions();
    private int version_;

    static {
        GeneratedMessageBase.registerDefaultInstance(ConfigOptions.class, DEFAULT_INSTANCE);
    }

    public static ConfigOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getVersion() {
        return version_;
    }

    /** Builder of this message; it has no fields to set. */
    public static final class Builder extends AbstractMessageBuilder implements LiteMessageOrBuilder {
        public Builder(Placeholder6 unused) {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // The number is shifted down by one. Method 1 returns the byte 1, 3 the message info
        // naming version_, 4 a new instance, 5 a builder and 6 the default instance. Method 2 and
        // any other number return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\0\1\1\5\0", new Object[]{"version_"});
            case 3:
                return new ConfigOptions();
            case 4:
                return new Builder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
