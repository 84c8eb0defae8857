/*
 * Holds a message with an encoded type, a name and a byte payload. Static setters write fields
 * directly, so they are meant for PolicyMessageBuilder. getType maps a decoded 0 to 1.
 * dynamicMethod gives the base class instances, a builder and the field layout.
 */
package app.ads;

public final class PolicyMessage extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final PolicyMessage defaultInstance;
    private int type;
    private String name = "";
    private ByteString data;

    static {
        PolicyMessage message = new PolicyMessage();
        defaultInstance = message;
        GeneratedMessageBase.registerDefaultInstance(PolicyMessage.class, message);
    }

    /**
     * data starts as ByteString.EMPTY, so a fresh message returns a non-null value from getData.
     */
    public PolicyMessage() {
        ByteString byteString = ByteString.EMPTY;
        this.data = byteString;
    }

    public static PolicyMessageBuilder newBuilder() {
        return (PolicyMessageBuilder) defaultInstance.createBuilder();
    }

    public static PolicyMessage defaultInstance() {
        return defaultInstance;
    }

    public static void setType(PolicyMessage policyMessage, int i) {
        // The type is stored in encoded form and read back through ProtoEnums.decode in getType.
        policyMessage.type = ProtoEnums.encode(i);
    }

    public static void setName(PolicyMessage policyMessage, String str) {
        // getClass throws NullPointerException for a null name before the field is changed.
        str.getClass();
        policyMessage.name = str;
    }

    public static void setData(PolicyMessage policyMessage, ByteString byteString) {
        policyMessage.data = byteString;
    }

    public static PolicyMessage getDefaultInstance() {
        return defaultInstance;
    }

    public final int getType() {
        int iDecode = ProtoEnums.decode(this.type);
        // When decode yields 0, getType returns 1, so callers never see 0.
        return iDecode == 0 ? 1 : iDecode;
    }

    public final String getName() {
        return this.name;
    }

    public final ByteString getData() {
        return this.data;
    }

    @Override
    public final Object dynamicMethod(int method, Object obj, Object obj2) {
        // The switch shifts method down by one: 1 gives the byte 1, 3 the message info for type,
        // name and data, 4 a new message, 5 a new builder, 6 the default instance, and anything
        // else null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageBase.newMessageInfo(defaultInstance, "\0\3\1\16\0\2\11\0\3\14\0", new Object[]{"type", "name", "data"});
            case 3:
                return new PolicyMessage();
            case 4:
                return new PolicyMessageBuilder(null);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }
}
