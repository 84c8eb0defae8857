/*
 * Protobuf-lite message holding a name, a repeated list of AdMessage items and three int limits
 * that start at 1000 and are checked by FieldConstants.CHECKER; its default instance is registered
 * with GeneratedMessageBase when the class loads.
 */
package app.ads;

public final class ConfigMessage4 extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final ConfigMessage4 DEFAULT_INSTANCE;
    private int bitField;
    private String name;
    private Base items;

    private int limitA;
    private int limitB;
    private int limitC;

    public ConfigMessage4() {
        name = "";
        this.items = GeneratedMessageBase.emptyProtoList();
        limitA = 1000;
        limitB = 1000;
        limitC = 1000;
    }

    public static ConfigMessage4 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setName(ConfigMessage4 message, String name) {
        // Throws NullPointerException on null before any state changes; the presence bit is then
        // set along with the value.
        name.getClass();
        message.bitField |= 1;
        message.name = name;
    }

    static {
        ConfigMessage4 instance = new ConfigMessage4();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageBase.registerDefaultInstance(ConfigMessage4.class, instance);
    }

    @Override // GeneratedMessageBase
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        // The request number is shifted down by one: 1 gives byte 1, 3 the message info, 4 a new
        // instance, 5 a new AdItem, 6 the default instance, and 2 or any other number gives null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                FlagChecker checker = FieldConstants.CHECKER;
                Object[] objects = {"bitField", "name", "items", AdMessage.class, "limitA", checker, "limitB", checker, "limitC", checker};
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\1\5\1\11\1\2\253\0\3\216\2\4\216\3\5\216\4", objects);
            case 3:
                return new ConfigMessage4();
            case 4:
                return new AdItem(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public static ConfigMessage4 getDefaultInstanceAlias() {
        return DEFAULT_INSTANCE;
    }
}
