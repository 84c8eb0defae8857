/*
 * A message type with no fields, like RequestEntry. Its default instance is registered when the
 * class loads, and dynamicMethod returns it, new instances, empty message info, or a new
 * MetadataBuilder.
 */
package app.ads;

/** Metadata of {@link SignalsProto}. */
public final class RequestMetadata extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final RequestMetadata DEFAULT_INSTANCE = new RequestMetadata();

    static {
        GeneratedMessageBase.registerDefaultInstance(RequestMetadata.class, DEFAULT_INSTANCE);
    }

    public static RequestMetadata getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Method 1 gives the byte 1 and methods 3 to 6 the cases below; method 2 and unknown
        // numbers give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\0\0", new Object[]{});
            case 3:
                return new RequestMetadata();
            case 4:
                return new MetadataBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
