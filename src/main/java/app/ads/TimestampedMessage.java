/*
 * Message type with a long timestamp, a string label and a ByteString payload, whose presence bits
 * live in bitField0. A default instance is created and registered at class load. dynamicMethod
 * serves the generic message machinery, including the metadata that MessageInfoFactory requests.
 */
package app.ads;

public final class TimestampedMessage extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final TimestampedMessage DEFAULT_INSTANCE;
    private int bitField0;
    private long timestampUs_;
    private String label_ = "";
    private ByteString payload_ = ByteString.EMPTY;

    static {
        TimestampedMessage timestampedMessage = new TimestampedMessage();
        DEFAULT_INSTANCE = timestampedMessage;
        GeneratedMessageBase.registerDefaultInstance(TimestampedMessage.class, timestampedMessage);
    }

    public static TimestampedMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static TimestampedMessage getRootInstance() {
        return DEFAULT_INSTANCE;
    }

    public final boolean hasTimestampUs() {
        // Bit 1 of bitField0 marks the timestamp as set; getTimestampUs returns 0 when it is not
        // set.
        return (this.bitField0 & 1) != 0;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // Dispatch on i - 1: 0 returns byte 1, 2 returns the message info with fields in the order
        // bitField0, timestampUs_, label_, payload_, 3 returns a new instance, 4 a builder and 5
        // the default instance; anything else returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\1\3\1\3\1\2\11\2\3\14\3", new Object[]{"bitField0", "timestampUs_", "label_", "payload_"});
            case 3:
                return new TimestampedMessage();
            case 4:
                return new TimestampedMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public final long getTimestampUs() {
        return this.timestampUs_;
    }
}
