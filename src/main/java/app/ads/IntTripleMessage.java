/*
 * Message type with three private int fields whose behaviour GeneratedMessageBase drives through
 * dynamicMethod. A single default instance is created and registered with the base class when the
 * class is initialized.
 */
package app.ads;

public final class IntTripleMessage extends GeneratedMessageBase
        implements LiteMessageOrBuilder {
    private static final IntTripleMessage DEFAULT_INSTANCE;

    static {
        IntTripleMessage defaultInstance = new IntTripleMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageBase.registerDefaultInstance(IntTripleMessage.class, defaultInstance);
    }

    public static IntTripleMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private int firstValue;
    private int secondValue;
    private int thirdValue;

    @Override
    public final Object dynamicMethod(final int methodToInvoke, final Object arg0, final Object arg1) {
        // The selector is shifted down by one before matching. For example, methodToInvoke 4 hits
        // case 3 and returns a fresh instance, while 2 or any value outside 1 and 3 to 6 falls to
        // default and returns null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"firstValue", "secondValue", "thirdValue"};
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\0\3\1\5\0\2\5\0\3\5\0", objects);
            case 3:
                return new IntTripleMessage();
            case 4:
                return new IntTripleMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
