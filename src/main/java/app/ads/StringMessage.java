/*
 * Lite protocol-buffer message with a single string field named value. One default instance is
 * created and registered when the class loads. parseFrom decodes bytes against that instance, and
 * dynamicMethod answers the runtime's per-operation requests.
 */
package app.ads;

public final class StringMessage extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final StringMessage DEFAULT_INSTANCE;
    private String value = "";

    static {
        StringMessage stringMessage = new StringMessage();
        DEFAULT_INSTANCE = stringMessage;
        GeneratedMessageBase.registerDefaultInstance(StringMessage.class, stringMessage);
    }

    public static StringMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static StringMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static StringMessage parseFrom(ByteString byteData, ExtensionRegistryLite extensionLookup) {
        return (StringMessage) GeneratedMessageBase.parseFrom(DEFAULT_INSTANCE, byteData, extensionLookup);
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public final Object dynamicMethod(int method, Object obj, Object obj2) {
        // The runtime passes a 1-based operation code. After one is subtracted: 0 reports the
        // message as initialized, 2 gives the field layout naming value, 3 a new empty message, 4
        // a new ProtoWrapper, and 5 the default instance; 1, 6 or any other code gives null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            case 6:
            default:
                return null;
            case 2:
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\0\1\1\11\0", new Object[]{"value"});
            case 3:
                return new StringMessage();
            case 4:
                return new ProtoWrapper(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
