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
        this.items = GeneratedMessageBase.emptyExtensionRegistry();
        limitA = 1000;
        limitB = 1000;
        limitC = 1000;
    }

    public static ConfigMessage4 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setName(ConfigMessage4 message, String name) {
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
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objects = new Object[10];
                objects[0] = "";
                objects[1] = "";
                objects[2] = "";
                objects[3] = AdMessage.class;
                objects[4] = "";
                FlagChecker checker = FieldConstants.CHECKER;
                objects[5] = checker;
                objects[6] = "";
                objects[7] = checker;
                objects[8] = "";
                objects[9] = checker;
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ConfigMessage4();
            case 4:
                return new ConfigMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public static ConfigMessage4 getDefaultInstanceAlias() {
        return DEFAULT_INSTANCE;
    }
}
