/*
 * Message type with two bytes fields, type and state, each starting as ByteString.EMPTY and marked
 * present by its own bit in bitField0. The static block registers the shared default instance by
 * class. The static setters mark presence and store the value. dynamicMethod serves the runtime's
 * numbered requests: the cached initialized flag, the message info, a new instance, a builder or
 * the default instance.
 */
package app.ads;

public final class ConfigMessage3 extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final ConfigMessage3 DEFAULT_INSTANCE = new ConfigMessage3();

    static {
        GeneratedMessageBase.registerDefaultInstance(ConfigMessage3.class, DEFAULT_INSTANCE);
    }

    private int bitField0;
    private ByteString type = ByteString.EMPTY;
    private ByteString state = ByteString.EMPTY;
    /**
     * Returned for mode 1. Mode 2 and any unlisted mode set it to 1 when a is non-null and to 0
     * otherwise.
     */
    private byte memoizedIsInitialized = 2;

    public static ConfigMessage3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setType(ConfigMessage3 builder, ByteString value) {
        // setType sets bit value 1 and setState bit value 2, so after both calls bitField0 is 3.
        builder.bitField0 |= 1;
        builder.type = value;
    }

    public static void setState(ConfigMessage3 builder, ByteString value) {
        builder.bitField0 |= 2;
        builder.state = value;
    }

    public static MessageBuilder newBuilder9() {
        return (MessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /** Dispatches the generated message operations by mode. */
    @Override
    public final Object dynamicMethod(int mode, Object a, Object b) {
        // Mode is shifted down by one, so mode 1 reaches case 0 and mode 6 returns the default
        // instance.
        switch (mode - 1) {
            case 0:
                return memoizedIsInitialized;
            case 1:
                memoizedIsInitialized = (byte) (a == null ? 0 : 1);
                return null;
            case 2:
                Object[] objects = {"bitField0", "type", "state"};
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\1\2\1\14\1\2\14\2", objects);
            case 3:
                return new ConfigMessage3();
            case 4:
                return new MessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                memoizedIsInitialized = (byte) (a == null ? 0 : 1);
                return null;
        }
    }
}
