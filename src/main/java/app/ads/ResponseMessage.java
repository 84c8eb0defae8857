/*
 * A message type with no fields that ResponseBuilder builds. The default instance is registered at
 * class load, and dynamicMethod returns it, new instances, empty message info, or a new
 * ResponseBuilder.
 */
package app.ads;

/** Message built by {@link ResponseBuilder}. */
public final class ResponseMessage extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final ResponseMessage DEFAULT_INSTANCE = new ResponseMessage();

    static {
        GeneratedMessageBase.registerDefaultInstance(ResponseMessage.class, DEFAULT_INSTANCE);
    }

    public static ResponseMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // The switch works on method minus one, so method 1 returns the byte 1, while method 2
        // falls to default and returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\0\0", new Object[]{});
            case 3:
                return new ResponseMessage();
            case 4:
                return new ResponseBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
