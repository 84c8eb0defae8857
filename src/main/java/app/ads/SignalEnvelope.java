/*
 * A message with no fields whose builder is ProtoWrapper2, created in dynamicMethod's case 4.
 */
package app.ads;

/** Message built by {@link ProtoWrapper2}. */
public final class SignalEnvelope extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final SignalEnvelope DEFAULT_INSTANCE = new SignalEnvelope();

    static {
        GeneratedMessageBase.registerDefaultInstance(SignalEnvelope.class, DEFAULT_INSTANCE);
    }

    public static SignalEnvelope getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // With the code shifted down by one, method 4 (case 3) returns a new SignalEnvelope and
        // method 6 (case 5) returns the shared default.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\0\0", new Object[]{});
            case 3:
                return new SignalEnvelope();
            case 4:
                return new ProtoWrapper2(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
