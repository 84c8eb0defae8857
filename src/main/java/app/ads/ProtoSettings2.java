/*
 * Holds a nested Settings message, an int of flags and a byte string in a generated-style message
 * with a registered default instance. Static setters write fields directly, parseFrom builds
 * instances from bytes through the base class, and getSettings substitutes a default when the
 * nested message is absent.
 */
package app.ads;

public final class ProtoSettings2 extends GeneratedMessageBase<ProtoSettings2, SettingsBuilder> implements LiteMessageOrBuilder {
    private static final ProtoSettings2 DEFAULT_INSTANCE;
    private Settings settings;
    private int flags;
    /**
     * Starts as ByteString.EMPTY, so the field is non-null until setMode stores another value.
     */
    private ByteString mode = ByteString.EMPTY;

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\0\3\1\13\0\2\5\0\3\14\0", new Object[]{"settings", "flags", "mode"});
            case 3:
                return new ProtoSettings2();
            case 4:
                return new SettingsBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    static {
        ProtoSettings2 protoSettings2 = new ProtoSettings2();
        DEFAULT_INSTANCE = protoSettings2;
        GeneratedMessageBase.registerDefaultInstance(ProtoSettings2.class, protoSettings2);
    }

    public static ProtoSettings2 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoSettings2 parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) {
        // Parses through the base class with the default instance as prototype and passes the
        // extension registry on unchanged.
        return (ProtoSettings2) GeneratedMessageBase.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static SettingsBuilder newSettingsBuilder() {
        return (SettingsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setFlags(ProtoSettings2 message, int flags) {
        message.flags = flags;
    }

    public static void setMode(ProtoSettings2 message, ByteString mode) {
        message.mode = mode;
    }

    public static void setSettings(ProtoSettings2 message, Settings settings) {
        // getClass throws NullPointerException on a null argument, so a null settings is rejected
        // before the field is written.
        settings.getClass();
        message.settings = settings;
    }

    public final Settings getSettings() {
        // An unset nested message reads as Settings.getDefaultInstance() rather than null.
        Settings settings = this.settings;
        return settings == null ? Settings.getDefaultInstance() : settings;
    }
}
