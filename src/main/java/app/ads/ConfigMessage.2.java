package app.ads;

public final class ConfigMessage extends
        GeneratedMessageBase
        implements LiteMessageOrBuilder {
    private static final ConfigMessage defaultInstance;

    static {
        defaultInstance = new ConfigMessage();

        GeneratedMessageBase.registerDefaultInstance(ConfigMessage.class, defaultInstance);
    }

    public static ConfigMessage getDefaultInstance() {
        return defaultInstance;
    }
    private int bitField;
    private String key = "";
    private String type = "";

    @Override
    public final Object dynamicMethod(
            int op,
            Object arg0,
            Object arg1) {
        switch (op - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] tmp1 = {
                        "", "", ""
                };
                String tmp2 = "";
                return GeneratedMessageBase.newMessageInfo(defaultInstance, tmp2, tmp1);
            }
            case 3: {
                return new ConfigMessage();
            }
            case 4: {
                return new ConfigMessageBuilder(null);
            }
            case 5: {
                return defaultInstance;
            }
            default:
        }
        return null;
    }
}
