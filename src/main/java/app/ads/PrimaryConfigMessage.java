/*
 * Message with four ByteString fields, each starting as ByteString.EMPTY, whose presence is
 * recorded in bitField0. The static setters take the message to change as their first argument and
 * set both the field's bit and its value; the getters return the stored values. dynamicMethod
 * answers the base class's requests by number. The shared DEFAULT_INSTANCE, registered at class
 * load, backs parsing, new builders and getDefaultInstance.
 */
package app.ads;

public final class PrimaryConfigMessage extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final PrimaryConfigMessage DEFAULT_INSTANCE = new PrimaryConfigMessage();
    /**
     * Presence bits: 1 is primaryKey, 2 secondaryKey, 4 tertiaryKey and 8 quaternaryKey. A setter
     * sets its bit even when given ByteString.EMPTY, and nothing in this class clears a bit.
     */
    private int bitField0;
    private ByteString primaryKey;
    private ByteString quaternaryKey;
    private ByteString secondaryKey;
    private ByteString tertiaryKey;

    @Override
    public final Object dynamicMethod(int method, Object firstArg, Object secondArg) {
        // Requests are numbered from 1. Method 1 returns the byte 1, 3 the message info, 4 a new
        // empty message, 5 a new MessageBuilder2 and 6 the default instance; 2 and any other value
        // return null.
        switch (method - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                break;
            case 2:
                // The field-name array starts with bitField0 and then lists the keys in the order
                // primary, quaternary, secondary, tertiary, which differs from the order of the
                // getters.
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\1\4\1\14\1\2\14\4\3\14\2\4\14\3", new Object[]{"bitField0", "primaryKey", "quaternaryKey", "secondaryKey", "tertiaryKey"});
            case 3:
                return new PrimaryConfigMessage();
            case 4:
                return new MessageBuilder2(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }

    static {
        // Runs after DEFAULT_INSTANCE is assigned, because static initializers run in textual
        // order.
        GeneratedMessageBase.registerDefaultInstance(PrimaryConfigMessage.class, DEFAULT_INSTANCE);
    }

    public PrimaryConfigMessage() {
        ByteString byteString = ByteString.EMPTY;
        this.primaryKey = byteString;
        this.secondaryKey = byteString;
        this.tertiaryKey = byteString;
        this.quaternaryKey = byteString;
    }

    public static void setTertiaryKey(PrimaryConfigMessage message, ByteString byteString) {
        message.bitField0 |= 4;
        message.tertiaryKey = byteString;
    }

    public static void setQuaternaryKey(PrimaryConfigMessage message, ByteString byteString) {
        message.bitField0 |= 8;
        message.quaternaryKey = byteString;
    }

    public static void setPrimaryKey(PrimaryConfigMessage message, ByteString byteString) {
        message.bitField0 |= 1;
        message.primaryKey = byteString;
    }

    public static PrimaryConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Parses bytes into a new message, starting from DEFAULT_INSTANCE, and casts the result to
     * this type.
     */
    public static PrimaryConfigMessage parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) {
        return (PrimaryConfigMessage) GeneratedMessageBase.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
    }

    public static void setSecondaryKey(PrimaryConfigMessage message, ByteString byteString) {
        message.bitField0 |= 2;
        message.secondaryKey = byteString;
    }

    public final ByteString getQuaternaryKey() {
        return this.quaternaryKey;
    }

    public static MessageBuilder2 newBuilder24() {
        return (MessageBuilder2) DEFAULT_INSTANCE.createBuilder();
    }

    public final ByteString getTertiaryKey() {
        return this.tertiaryKey;
    }

    public final ByteString getPrimaryKey() {
        return this.primaryKey;
    }

    public final ByteString getSecondaryKey() {
        return this.secondaryKey;
    }
}
