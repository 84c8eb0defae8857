/*
 * Defines a protocol-buffer lite message with one nested WrapperMessage field, settings.
 * dynamicMethod supplies schema, instances and builders to the base class, while newBuilder and
 * parseFrom both start from the shared default instance. Static helpers change an instance in
 * place.
 */
package app.ads;

public final class ConfigMessage5 extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final ConfigMessage5 DEFAULT_INSTANCE = new ConfigMessage5();
    private int bitField;
    private WrapperMessage settings;

    static {
        GeneratedMessageBase.registerDefaultInstance(ConfigMessage5.class, DEFAULT_INSTANCE);
    }

    // Generated message operations, selected by the operation index minus one.
    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
            default:
                return null;
            case 2:
                // The object array names bitField and settings for the schema; both strings must
                // match the field names of this class.
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\0\2\1\5\0\2\13\0", new Object[]{"bitField", "settings"});
            case 3:
                return new ConfigMessage5();
            case 4:
                return new ConfigMessage5Builder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public static ConfigMessage5 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final WrapperMessage getSettings() {
        // Never returns null: an unset settings field reads as the WrapperMessage default
        // instance.
        WrapperMessage wrapperMessage = this.settings;
        if (wrapperMessage == null) {
            wrapperMessage = WrapperMessage.defaultInstance();
        }
        return wrapperMessage;
    }

    public final int getBitField() {
        return this.bitField;
    }

    /**
     * Resets every presence bit at once, not one chosen bit; the value argument does not affect
     * the result.
     */
    public static void clearBitField(ConfigMessage5 instance, int value) {
        instance.bitField = 0;
    }

    public static void setSettings(ConfigMessage5 instance, WrapperMessage value) {
        // getClass() throws for a null value before assignment. bitField is left unchanged by this
        // setter.
        value.getClass();
        instance.settings = value;
    }

    public static ConfigMessage5Builder newBuilder() {
        return (ConfigMessage5Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ConfigMessage5 parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) {
        // Parsing uses the default instance's schema; extensionRegistry resolves any extensions
        // found in the bytes.
        return (ConfigMessage5) GeneratedMessageBase.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
}
