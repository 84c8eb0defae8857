/*
 * Message carrying a name string and a long timestamp, each with a bitField presence bit that the
 * static setters raise (name 1, timestamp 2). The default instance is registered at class load.
 * newBuilder casts what createBuilder returns to NamedValueBuilder, the same type dynamicMethod
 * creates for a new builder.
 */
package app.measurement;

import app.ads.GeneratedMessageBase;
import app.ads.LiteMessageOrBuilder;

public final class NamedValueMessage extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final NamedValueMessage DEFAULT_INSTANCE = new NamedValueMessage();
    private int bitField;
    private String name = "";
    private long timestamp;

    /**
     * Null throws NullPointerException before bitField changes, so a rejected name leaves the
     * message as it was.
     */
    public static void setName(NamedValueMessage item, String value) {
        if (value != null) {
            item.bitField |= 1;
            item.name = value;
        } else {
            throw null;
        }
    }

    /**
     * Example: setTimestamp(m, 0) sets bit 2, so a zero timestamp still counts as set.
     */
    public static void setTimestamp(NamedValueMessage item, long value) {
        item.bitField |= 2;
        item.timestamp = value;
    }

    static {
        GeneratedMessageBase.registerDefaultInstance(NamedValueMessage.class, DEFAULT_INSTANCE);
    }

    public static NamedValueBuilder newBuilder() {
        return (NamedValueBuilder)DEFAULT_INSTANCE.createBuilder();
    }

    public static NamedValueMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg1, Object arg2) {
        switch (methodToInvoke) {
            case 1:
                return (byte)1;
            case 3:
                Object[] info = new Object[]{"bitField", "name", "timestamp"};
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\1\2\1\t\1\2\3\2", info);
            case 4:
                return new NamedValueMessage();
            case 5:
                return new NamedValueBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
