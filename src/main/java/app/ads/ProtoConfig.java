/*
 * Lite-style protocol buffer message that holds a single config field. A shared default instance
 * is created and registered with the base class when the class loads. The base class calls
 * dynamicMethod with an operation number to get message metadata, new instances, builders or that
 * default.
 */
package app.ads;

public final class ProtoConfig extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final ProtoConfig DEFAULT_INSTANCE;
    static {
        ProtoConfig _defaultInstance = new ProtoConfig();
        DEFAULT_INSTANCE = _defaultInstance;
        GeneratedMessageBase.registerDefaultInstance(
                ProtoConfig.class, _defaultInstance);
    }

    private ConfigMessage config;

    public static void setConfig(ProtoConfig instance, ConfigMessage value) {
        // Calling getClass on a null value throws NullPointerException, so null is rejected before
        // it is stored.
        value.getClass();
        instance.config = value;
    }

    public static ProtoConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoConfigBuilder newBuilder3() {
        return (ProtoConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int switchingArg, Object config, Object arg1) {
        switch (switchingArg - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"config"};
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\0\1\1\13\0", objects);
            case 3:
                return new ProtoConfig();
            case 4:
                return new ProtoConfigBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
