/*
 * A message type carrying one int field, flags_, with a shared default instance registered when
 * the class loads.
 */
package app.ads;

/** A message holding one flags value. */
public final class FlagsMessage extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final FlagsMessage DEFAULT_INSTANCE = new FlagsMessage();
    private int flags_;

    static {
        // Static initializers run in textual order, so DEFAULT_INSTANCE is already built when it
        // is registered.
        GeneratedMessageBase.registerDefaultInstance(FlagsMessage.class, DEFAULT_INSTANCE);
    }

    public static FlagsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Any int is stored as given.
     */
    public static void setFlags(FlagsMessage message, int value) {
        message.flags_ = value;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // The code minus one selects the reply; 1 and any unlisted value give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\0\1\1\5\0", new Object[]{"flags_"});
            case 3:
                return new FlagsMessage();
            case 4:
                return new Builder2(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
