/*
 * A message holding an int priority and a ModeOption. Its one registered default instance answers
 * dynamicMethod requests for the field layout, a new instance, a builder or itself. The static
 * setters write the fields of a given instance directly.
 */
package app.ads;

/** A priority and its mode option. */
public final class ModeMessage extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final ModeMessage DEFAULT_INSTANCE = new ModeMessage();
    private int priority_;
    private ModeOption option_;

    static {
        // Static initialisers run in textual order, so DEFAULT_INSTANCE is already built when it
        // is registered here.
        GeneratedMessageBase.registerDefaultInstance(ModeMessage.class, DEFAULT_INSTANCE);
    }

    public static ModeMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setPriority(ModeMessage message, int value) {
        message.priority_ = value;
    }

    public static void setOption(ModeMessage message, ModeOption value) {
        // getClass() throws NullPointerException on null before the field is written, so this
        // setter never stores a null option_.
        value.getClass();
        message.option_ = value;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Cases are numbered from method minus 1. Any number not listed, including method 2 (case
        // 1), returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\0\2\1\5\0\2\13\0", new Object[]{"priority_", "option_"});
            case 3:
                return new ModeMessage();
            case 4:
                return new ModeBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
