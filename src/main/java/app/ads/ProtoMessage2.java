/*
 * Message type paired with the SignalConfig builder; loading the class registers its default
 * instance, and the runtime reaches its schema, a new message, a new SignalConfig and that default
 * through dynamicMethod.
 */
package app.ads;

/** Message built by {@link SignalConfig}. */
public final class ProtoMessage2 extends GeneratedMessageBase<ProtoMessage2, SignalConfig> implements LiteMessageOrBuilder {
    private static final ProtoMessage2 DEFAULT_INSTANCE = new ProtoMessage2();

    static {
        GeneratedMessageBase.registerDefaultInstance(ProtoMessage2.class, DEFAULT_INSTANCE);
    }

    public static ProtoMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Shifted by one: method 1 gives the initialized byte 1, methods 3 to 6 give schema, new
        // message, new builder and default in turn, and method 2 or any other gives null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\0\0", new Object[]{});
            case 3:
                return new ProtoMessage2();
            case 4:
                return new SignalConfig(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
