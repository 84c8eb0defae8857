/*
 * A protobuf-lite style message with an int flags field, a byte-string payload and a nested
 * Settings3. Static helpers write the fields of a given instance, and ConfigBuilder2 builds it.
 * dynamicMethod answers the base class by code with a fixed byte, the field info, new instances,
 * builders or the shared default. The static block creates and registers that default when the
 * class loads, before any static method can return it.
 */
package app.ads;

public final class SettingsConfigMessage extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final SettingsConfigMessage defaultInstance;
    private int flags_;
    private ByteString payload_ = ByteString.EMPTY;
    private Settings3 settings_;

    static {
        SettingsConfigMessage message = new SettingsConfigMessage();
        defaultInstance = message;
        GeneratedMessageBase.registerDefaultInstance(SettingsConfigMessage.class, message);
    }

    public static void setSettings(SettingsConfigMessage message, Settings3 settings) {
        // getClass() throws NullPointerException on null, so a null settings fails here and the
        // field is left unchanged.
        settings.getClass();
        message.settings_ = settings;
    }

    public static ConfigBuilder2 newBuilder4() {
        return (ConfigBuilder2) defaultInstance.createBuilder();
    }

    public static SettingsConfigMessage getDefaultInstance() {
        return defaultInstance;
    }

    public static void setPayloadValue(SettingsConfigMessage message, ByteString payload) {
        message.payload_ = payload;
    }

    public static SettingsConfigMessage parseFrom(ByteString bytes, ExtensionRegistryLite registry) {
        return (SettingsConfigMessage) GeneratedMessageBase.parseFrom(defaultInstance, bytes, registry);
    }

    public static void clearFlags(SettingsConfigMessage message, int i) {
        message.flags_ = 0;
    }

    public final boolean hasSettings() {
        return this.settings_ != null;
    }

    public final ByteString getPayload() {
        return this.payload_;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // Codes from the base start at 1, so shifting by one maps code 3 to i2 2, the message-info
        // branch; code 2 (i2 1) and any code above 6 end in null.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            Object[] objArr = {"flags_", "payload_", "settings_"};
            // The names follow the declared field order flags_, payload_, settings_, and the
            // descriptor string goes to the base together with them.
            return GeneratedMessageBase.newMessageInfo(defaultInstance, "\0\3\1\5\0\2\14\0\3\13\0", objArr);
        } else if (i2 == 3) {
            return new SettingsConfigMessage();
        } else {
            if (i2 == 4) {
                return new ConfigBuilder2(null);
            }
            if (i2 != 5) {
                return null;
            }
            return defaultInstance;
        }
    }

    public final Settings3 getSettings() {
        Settings3 settings = this.settings_;
        // An unset settings_ reads as Settings3's shared default rather than null; use hasSettings
        // to tell the two apart.
        return settings == null ? Settings3.getDefaultInstance() : settings;
    }

    public final int getFlags() {
        return this.flags_;
    }
}
