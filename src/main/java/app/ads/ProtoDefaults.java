/*
 * Message type registered with the runtime under its class when the class initializes; the runtime
 * calls dynamicMethod for its initialized flag, schema, new instances, a new DefaultSession
 * builder and the shared default instance.
 */
package app.ads;

/** Message built by {@link DefaultSession}. */
public final class ProtoDefaults extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final ProtoDefaults DEFAULT_INSTANCE = new ProtoDefaults();

    static {
        GeneratedMessageBase.registerDefaultInstance(ProtoDefaults.class, DEFAULT_INSTANCE);
    }

    public static ProtoDefaults getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // The selector counts from 1, so method 1 is case 0 and answers 1, meaning always
        // initialized; method 2 and any unknown value fall to default and give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\0\0", new Object[]{});
            case 3:
                return new ProtoDefaults();
            case 4:
                return new DefaultSession(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
