/*
 * Message class with three fields, flags, subConfig and mode, and one shared default instance that
 * is registered when the class loads. Static setters write the fields of a given message directly,
 * parseFrom hands off to the base class, and dynamicMethod answers the base class's numbered
 * requests for metadata, new messages, builders and the default.
 */
package app.ads;

public final class ModeSettings extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final ModeSettings DEFAULT_INSTANCE = new ModeSettings();
    private int flags;
    private SubConfig subConfig;
    private ByteString mode = ByteString.EMPTY;
    public static void setMode(ModeSettings settings, ByteString value) {
        settings.mode = value;
    }
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static ModeSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    public static void setSubConfig(ModeSettings settings, SubConfig value) {
        // getClass() works as a null check: a null value throws NullPointerException here, before
        // the field changes.
        value.getClass();
        settings.subConfig = value;
    }
    public static ModeSettings parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) {
        return (ModeSettings) GeneratedMessageBase.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    // The value argument is ignored; flags are always reset to 0.
    public static void clearFlags(ModeSettings settings, int value) {
        settings.flags = 0;
    }
    public final ByteString getMode() {
        return this.mode;
    }
    @Override
    public final Object dynamicMethod(int method, Object arg1, Object arg2) {
        // The code is shifted down by one: code 1 returns the byte 1, 3 the message info, 4 a new
        // message, 5 a builder and 6 the default instance; any other code, 2 included, returns
        // null.
        method -= 1;
        if (method != 0) {
            if (method != 2) {
                if (method != 3) {
                    if (method != 4) {
                        if (method != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new Builder(null);
                }
                return new ModeSettings();
            }
            return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\0\3\1\5\0\2\13\0\3\14\0", new Object[]{"flags", "subConfig", "mode"});
        }
        return (byte) 1;
    }
    public final SubConfig getSubConfig() {
        SubConfig subConfig = this.subConfig;
        // An unset subConfig reads as SubConfig's default instance.
        return subConfig == null ? SubConfig.getDefaultInstance() : subConfig;
    }
    public final int getFlags() {
        return this.flags;
    }
    static {
        GeneratedMessageBase.registerDefaultInstance(ModeSettings.class, DEFAULT_INSTANCE);
    }
}
