/*
 * Message class in the generated-message style, holding a nested config, a repeated SettingEntry
 * list, three byte strings and an int, with bitField0_ tracking which fields are present. One
 * default instance is created and registered when the class loads. After that, dynamicMethod
 * answers requests for a new message, a builder, the default instance or the field schema, chosen
 * by operation code.
 */
package app.ads;

public final class ConfigMessage6 extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final ConfigMessage6 DEFAULT_INSTANCE;
    private int bitField0_;
    private NestedConfigMessage nested_;
    private byte memoizedIsInitialized = 2;
    private Base settings_ = emptyProtoList();
    private ByteString activePlayVersion_;
    private ByteString name_;
    private int register_;
    private ByteString serializedNodes_;

      static {
        ConfigMessage6 defaultInstance = new ConfigMessage6();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageBase.registerDefaultInstance(ConfigMessage6.class, defaultInstance);
    }

    public ConfigMessage6() {
        // Byte-string fields start as ByteString.EMPTY, so a fresh message never holds null in
        // them.
        ByteString emptyString = ByteString.EMPTY;
        name_ = emptyString;
        activePlayVersion_ = emptyString;
        serializedNodes_ = emptyString;
    }

    public static ConfigMessage6 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Dispatches on the generated-message operation code.
    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        Object newMessageInfo;
        // Codes are shifted down by one: methodToInvoke 1 returns the memoized flag, 3 builds the
        // schema, 4 a new message, 5 a builder and 6 the default instance.
        int i = methodToInvoke - 1;
        if (i == 0) {
            return Byte.valueOf(memoizedIsInitialized);
        }
        if (i != 2) {
            switch (i) {
                case 3:
                    newMessageInfo = new ConfigMessage6();
                    break;
                case 4:
                    newMessageInfo = new ConfigMessage6Builder(null);
                    break;
                case 5:
                    newMessageInfo = DEFAULT_INSTANCE;
                    break;
                default:
                    // Any other code, including 2, stores 1 when arg0 is non-null and 0 when it is
                    // null, replacing the starting value of 2, and returns null.
                    memoizedIsInitialized = arg0 == null ? (byte) 0 : (byte) 1;
                    return null;
            }
        } else {
            // Field names are listed in schema order, with SettingEntry.class right after
            // settings_ as the element type of that list.
            Object[] objArr2 = {"bitField0_", "nested_", "settings_", SettingEntry.class, "activePlayVersion_", "name_", "register_", "serializedNodes_"};
            newMessageInfo = GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\1\6\1\13\1\2\253\0\3\14\2\4\14\3\5\5\4\6\14\5", objArr2);
        }
        return newMessageInfo;
    }
}
