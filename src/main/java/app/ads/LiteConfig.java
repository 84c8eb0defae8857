/*
 * Lite message holding a bit field, two nested message fields and an integer count that starts at
 * 1000. dynamicMethod answers the base class's requests by index.
 */
package app.ads;

public final class LiteConfig extends GeneratedMessageBase implements
        LiteMessageOrBuilder {
    private static final LiteConfig DEFAULT_INSTANCE = new LiteConfig();
    private int bitField;
    private ConfigMessage config_;
    private ProtoMessage settings_;
    private int maxItems_ = 1000;

    static {
        // The default instance is registered by class when the class loads, before any
        // dynamicMethod call can need it.
        GeneratedMessageBase.registerDefaultInstance(LiteConfig.class, DEFAULT_INSTANCE);
    }

    public static LiteConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // The switch is on method - 1, so method 1 hits case 0 and returns the byte 1. Method 3
        // returns the message info, 4 a new message, 5 a ConfigWrapper and 6 the default instance.
        // Any other method, including 2, returns null.
        switch (method - 1) {
        case 0:
            return (byte) 1;
        case 2:
            {
                Object[] objects = new Object[] {"bitField", "config_", "settings_", "maxItems_", FieldConstants.INFO};
                String info = "\1\3\1\13\1\2\13\2\3\205\3";
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
        case 3:
            return new LiteConfig();
        case 4:
            return new ConfigWrapper(null);
        case 5:
            return DEFAULT_INSTANCE;
        default:
            return null;
        }
    }
}
