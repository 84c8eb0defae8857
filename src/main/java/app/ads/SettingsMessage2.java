/*
 * A message class in the protobuf lite style with an int version, a nested ConfigOptions and
 * unknown fields. The static block creates and registers the default instance. newBuilder5 and
 * parseFrom both start from that instance. dynamicMethod hands out the field description, a new
 * message, a builder or the default instance by selector, and the static setters write the fields
 * directly.
 */
package app.ads;

public final class SettingsMessage2 extends GeneratedMessageBase implements LiteMessageOrBuilder {

    private static final SettingsMessage2 DEFAULT_INSTANCE;
    private int version;
    private ConfigOptions settings;
    private ByteString unknownFields = ByteString.EMPTY;

    public final ByteString getUnknownFields() {
        return this.unknownFields;
    }

    static {
        SettingsMessage2 message = new SettingsMessage2();
        DEFAULT_INSTANCE = message;
        GeneratedMessageBase.registerDefaultInstance(SettingsMessage2.class, message);
    }

    public final int getVersion() {
        return this.version;
    }

    public final ConfigOptions getSettings() {
        // Never returns null: an unset settings field reads as ConfigOptions' default instance.
        ConfigOptions options = this.settings;
        return options == null ? ConfigOptions.getDefaultInstance() : options;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // The selector is shifted down by one. Selector 1 returns the byte 1, 3 the field
        // description, 4 a new message, 5 a builder and 6 the default instance; unmatched
        // selectors return null.
        int methodToInvoke = i - 1;
        if (methodToInvoke == 0) {
            return (byte) 1;
        }
        switch (methodToInvoke) {
            case 2:
                Object[] infoFieldsAndObjects = {"version", "settings", "unknownFields"};
                return GeneratedMessageBase.newMessageInfo(
                        DEFAULT_INSTANCE, "\0\3\1\5\0\2\13\0\3\14\0", infoFieldsAndObjects);
            case 3:
                return new SettingsMessage2();
            case 4:
                return new SettingsMessage2Builder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static void setVersion(SettingsMessage2 settingsMessage2, int i) {
        settingsMessage2.version = i;
    }

    public static void setSettings(
            SettingsMessage2 settingsMessage2, ConfigOptions configOptions) {
        // getClass() throws NullPointerException for a null argument, so this setter never stores
        // null in settings.
        configOptions.getClass();
        settingsMessage2.settings = configOptions;
    }

    public static SettingsMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SettingsMessage2Builder newBuilder5() {
        return (SettingsMessage2Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SettingsMessage2 parseFrom(
            ByteString data, ExtensionRegistryLite registry) {
        return (SettingsMessage2)
                GeneratedMessageBase.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static void setUnknownFields(
            SettingsMessage2 message, ByteString byteString) {
        message.unknownFields = byteString;
    }
}
