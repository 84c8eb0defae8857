/*
 * Holds three int fields, level, mode and count, in a GeneratedMessageBase subclass whose one
 * default instance is registered when the class loads. dynamicMethod returns its schema, new
 * instances, a LevelBuilder or that default.
 */
package app.ads;

/** A level with its mode and count. */
public final class LevelMessage extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final LevelMessage DEFAULT_INSTANCE = new LevelMessage();
    private int level_;
    private int mode_;
    private int count_;

    static {
        GeneratedMessageBase.registerDefaultInstance(LevelMessage.class, DEFAULT_INSTANCE);
    }

    public static LevelMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * These setters are static and write the raw value straight into the message they are given,
     * with no encoding.
     */
    public static void setLevel(LevelMessage message, int value) {
        message.level_ = value;
    }

    public static void setMode(LevelMessage message, int value) {
        message.mode_ = value;
    }

    public static void setCount(LevelMessage message, int value) {
        message.count_ = value;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Op numbers start at 1. Op 2 matches no case and returns null, like any op above 6.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\0\3\1\5\0\2\5\0\3\5\0", new Object[]{"level_", "mode_", "count_"});
            case 3:
                return new LevelMessage();
            case 4:
                return new LevelBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
