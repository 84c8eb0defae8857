/*
 * Holds a message with a PolicyMessage config and a name. It has one registered default instance
 * and parseFrom for byte input. getConfig never returns null, so hasConfig is the way to tell
 * whether a config was set.
 */
package app.ads;

public final class WrapperMessage extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final WrapperMessage defaultInstance;
    private PolicyMessage config;
    private String name = "";

    static {
        WrapperMessage message = new WrapperMessage();
        defaultInstance = message;
        GeneratedMessageBase.registerDefaultInstance(WrapperMessage.class, message);
    }

    /**
     * Returns the same object as getDefaultInstance.
     */
    public static WrapperMessage defaultInstance() {
        return defaultInstance;
    }

    public static WrapperMessage getDefaultInstance() {
        return defaultInstance;
    }

    public static WrapperMessage parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) {
        // Parsing starts from the default instance and casts the result to WrapperMessage.
        return (WrapperMessage) GeneratedMessageBase.parseFrom(defaultInstance, byteString, extensionRegistryLite);
    }

    public final PolicyMessage getConfig() {
        PolicyMessage policyMessage = this.config;
        // An unset config reads as PolicyMessage's default instance.
        return policyMessage == null ? PolicyMessage.defaultInstance() : policyMessage;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean hasConfig() {
        // True only when a config has been set, even if it equals the default.
        return this.config != null;
    }

    @Override
    public final Object dynamicMethod(int method, Object obj, Object obj2) {
        // The switch shifts method down by one: 1 gives the byte 1, 3 the message info for config
        // and name, 4 a new message, 5 a new builder, 6 the default instance, and anything else
        // null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageBase.newMessageInfo(defaultInstance, "\0\2\1\13\0\2\11\0", new Object[]{"config", "name"});
            case 3:
                return new WrapperMessage();
            case 4:
                return new WrapperMessageBuilder(null);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }
}
