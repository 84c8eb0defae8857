/*
 * Holds a message with a ProtoCounter, a count and flags. It has one registered default instance,
 * static setters for the builder, and parseFrom for byte input. getStats falls back to the
 * ProtoCounter default instead of null.
 */
package app.ads;

public final class StatsMessage extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final StatsMessage defaultInstance;
    private ProtoCounter stats;
    private int count;
    private int flags;

    static {
        StatsMessage message = new StatsMessage();
        defaultInstance = message;
        GeneratedMessageBase.registerDefaultInstance(StatsMessage.class, message);
    }

    public static StatsMessageBuilder newBuilder() {
        return (StatsMessageBuilder) defaultInstance.createBuilder();
    }

    public static StatsMessage getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * The count is stored as given, with no range check.
     */
    public static void setCount(StatsMessage statsMessage, int i) {
        statsMessage.count = i;
    }

    public static void setStats(StatsMessage statsMessage, ProtoCounter protoCounter) {
        // A null counter throws NullPointerException before the field is changed.
        protoCounter.getClass();
        statsMessage.stats = protoCounter;
    }

    /**
     * Returns the same object as getDefaultInstance.
     */
    public static StatsMessage getDefaultInstanceOnly() {
        return defaultInstance;
    }

    public final int getCount() {
        return this.count;
    }

    public final ProtoCounter getStats() {
        ProtoCounter protoCounter = this.stats;
        // An unset counter reads as ProtoCounter's default instance.
        return protoCounter == null ? ProtoCounter.getDefaultInstanceStatic() : protoCounter;
    }

    public static StatsMessage parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) {
        // Parsing starts from the default instance and casts the result to StatsMessage.
        return (StatsMessage) GeneratedMessageBase.parseFrom(defaultInstance, byteString, extensionRegistryLite);
    }

    @Override
    public final Object dynamicMethod(int method, Object obj, Object obj2) {
        // The switch shifts method down by one: 1 gives the byte 1, 3 the message info for stats,
        // count and flags, 4 a new message, 5 a new builder, 6 the default instance, and anything
        // else null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageBase.newMessageInfo(defaultInstance, "\0\3\1\13\0\2\5\0\3\5\0", new Object[]{"stats", "count", "flags"});
            case 3:
                return new StatsMessage();
            case 4:
                return new StatsMessageBuilder(null);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }
}
