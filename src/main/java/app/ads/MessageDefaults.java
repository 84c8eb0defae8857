/*
 * Defines a message type with no fields, which MessageBuilderImpl builds. Its single default
 * instance is registered with GeneratedMessageBase when the class loads, and dynamicMethod answers
 * the runtime's numbered requests.
 */
package app.ads;

/** Message built by {@link MessageBuilderImpl}. */
public final class MessageDefaults extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final MessageDefaults DEFAULT_INSTANCE = new MessageDefaults();

    static {
        GeneratedMessageBase.registerDefaultInstance(MessageDefaults.class, DEFAULT_INSTANCE);
    }

    public static MessageDefaults getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the same shared instance as getDefaultInstance.
     */
    public static MessageDefaults defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Code 1 gives the byte 1, code 2 gives null, code 3 gives message info with no flags and
        // no fields, code 4 gives a new empty message, code 5 gives a new builder and code 6 gives
        // the default instance.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\0\0", new Object[]{});
            case 3:
                return new MessageDefaults();
            case 4:
                return new MessageBuilderImpl(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
