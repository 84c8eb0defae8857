/*
 * An empty message type with no fields. Its shared default instance is registered when the class
 * initializes, and dynamicMethod returns byte 1, message info with an empty field array, new
 * instances, RegistryModuleA builders or the default instance, by request number.
 */
package app.ads;

/** Message built by {@link RegistryModuleA}. */
public final class RegistryMessage extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final RegistryMessage DEFAULT_INSTANCE = new RegistryMessage();

    static {
        GeneratedMessageBase.registerDefaultInstance(RegistryMessage.class, DEFAULT_INSTANCE);
    }

    public static RegistryMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Method 5 reaches case 4 and gets a new RegistryModuleA.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\0\0", new Object[]{});
            case 3:
                return new RegistryMessage();
            case 4:
                return new RegistryModuleA(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
