/*
 * Message holding a version, metadata, key and value, with one registered default instance that
 * serves parsing, builders and default lookups. Its static setters write fields directly, so
 * callers such as ConfigBuilder handle copying before they call them.
 */
package app.ads;

public final class ConfigMessage extends GeneratedMessageBase implements LiteMessageOrBuilder {

    private static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();

    private int version;

    private MediaData metadata;

    /**
     * Key and value start as ByteString.EMPTY rather than null.
     */
    private ByteString key = ByteString.EMPTY;

    private ByteString value = ByteString.EMPTY;

    static {
        GeneratedMessageBase.registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE);
    }

    /**
     * Parses the bytes with the default instance as the prototype and the given extension
     * registry.
     */
    public static ConfigMessage prase(ByteString bs, ExtensionRegistryLite ers) {
        return (ConfigMessage) GeneratedMessageBase.parseFrom(DEFAULT_INSTANCE, bs, ers);
    }

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setVersion(ConfigMessage message, int version) {
        message.version = version;
    }

    public static void setKey(ConfigMessage message, ByteString key) {
        message.key = key;
    }

    public static void setValue(ConfigMessage message, ByteString value) {
        message.value = value;
    }

    public final MediaData getMetadata() {
        MediaData ad = this.metadata;
        // An unset metadata field reads as MediaData's default instance instead of null.
        return ad == null ? MediaData.getDefaultInstance() : ad;
    }

    public final ByteString getBytes() {
        return this.value;
    }

    // The method id selects: 1 memoized-initialized flag, 3 message info,
    // 4 new instance, 5 new builder, 6 default instance.
    @Override
    public final Object dynamicMethod(int method, Object arg, Object arg2) {
        // Subtracting one maps id 1 to case 0 and id 6 to case 5; ids 2 and 7, and any other
        // value, return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\0\4\1\5\0\2\13\0\3\14\0\4\14\0", new Object[]{"version", "metadata", "key", "value"});
            case 3:
                return new ConfigMessage();
            case 4:
                return new ConfigBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final ByteString getCachedBytes() {
        return this.key;
    }

}
