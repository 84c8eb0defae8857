/*
 * Message type paired with the ProxyCallback builder; its class initializer registers the default
 * instance, and the runtime reads its schema, new copies, a new ProxyCallback and that default
 * through dynamicMethod.
 */
package app.ads;

/** Message built by {@link ProxyCallback}. */
public final class ProxyFactory extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final ProxyFactory DEFAULT_INSTANCE = new ProxyFactory();

    static {
        GeneratedMessageBase.registerDefaultInstance(ProxyFactory.class, DEFAULT_INSTANCE);
    }

    public static ProxyFactory getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Method 1 lands on case 0 and returns 1, marking it always initialized; cases 2 to 5
        // serve methods 3 to 6, and everything else returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\0\0", new Object[]{});
            case 3:
                return new ProxyFactory();
            case 4:
                return new ProxyCallback(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
