package app.measurement;

public final class NamedPairMessage extends GeneratedMessage implements ConfigInterface {
    private static final NamedPairMessage DEFAULT_INSTANCE = new NamedPairMessage();
    private int bitField;
    private String key = "";
    private ServiceProvider provider;
    private String value = "";

    static {
        GeneratedMessage.registerDefaultInstance(NamedPairMessage.class, DEFAULT_INSTANCE);
    }

    public static NamedPairMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int methodToInvoke, Object arg1, Object arg2) {
        switch (methodToInvoke) {
            case 1:
                return (byte)1;
            case 3:
                Object[] info = new Object[]{"", "", "", ""};
                return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, "", info);
            case 4:
                return new NamedPairMessage();
            case 5:
                return new ServiceBase(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
