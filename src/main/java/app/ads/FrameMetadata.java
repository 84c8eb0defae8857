/*
 * Lite protocol-buffer style message with an int bitField0_ and an optional StringMessage header.
 * GeneratedMessageBase builds, copies and parses it by calling dynamicMethod, starting from one
 * shared default instance that the static block creates and registers when the class loads.
 */
package app.ads;

public final class FrameMetadata extends GeneratedMessageBase implements LiteMessageOrBuilder {
    /**
     * Single shared empty message from the static block; getDefaultInstance, newBuilder8 and
     * parseFrom all start from it.
     */
    private static final FrameMetadata DEFAULT_INSTANCE;
    private int bitField0_;
    private StringMessage header_;

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // The switch is on method - 1, so method 1 gives the byte 1, 3 the message info, 4 a new
        // FrameMetadata, 5 a FieldBuilder and 6 the default instance; 2 and any other value give
        // null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\0\2\1\5\0\2\13\0", new Object[]{"bitField0_", "header_"});
            case 3:
                return new FrameMetadata();
            case 4:
                return new FieldBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        FrameMetadata frameMetadata = new FrameMetadata();
        DEFAULT_INSTANCE = frameMetadata;
        GeneratedMessageBase.registerDefaultInstance(FrameMetadata.class, frameMetadata);
    }

    public final StringMessage getHeader() {
        StringMessage stringMessage = this.header_;
        // Never returns null: an unset header reads as StringMessage's default instance.
        return stringMessage == null ? StringMessage.getDefaultInstance() : stringMessage;
    }

    public final int getBitField0() {
        return this.bitField0_;
    }

    public static FrameMetadata getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static FieldBuilder newBuilder8() {
        return (FieldBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void clearBitField(FrameMetadata frameMetadata, int value) {
        frameMetadata.bitField0_ = 0;
    }

    public static void setHeader(FrameMetadata frameMetadata, StringMessage stringMessage) {
        // getClass() throws NullPointerException for a null message before the field is touched.
        stringMessage.getClass();
        frameMetadata.header_ = stringMessage;
    }

    public static FrameMetadata parseFrom(ByteString byteInput, ExtensionRegistryLite extensionLookup) {
        return (FrameMetadata) GeneratedMessageBase.parseFrom(DEFAULT_INSTANCE, byteInput, extensionLookup);
    }
}
