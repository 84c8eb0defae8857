/*
 * A message with no fields whose builder is SpecBuilder, returned by dynamicMethod's case 4.
 */
package app.ads;

/** Message built by {@link SpecBuilder}. */
public final class SpecMessage extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final SpecMessage DEFAULT_INSTANCE = new SpecMessage();

    static {
        GeneratedMessageBase.registerDefaultInstance(SpecMessage.class, DEFAULT_INSTANCE);
    }

    public static SpecMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Codes are one-based: method 1 gives byte 1, 3 the message info, 4 a new SpecMessage, 5 a
        // SpecBuilder, 6 the default; others give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\0\0", new Object[]{});
            case 3:
                return new SpecMessage();
            case 4:
                return new SpecBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
