/*
 * Message type holding two int fields and an int list, whose operations the base class reaches
 * through numeric codes in dynamicMethod. The static initializer creates the one shared default
 * instance and registers it under this class, so getDefaultInstance always returns that same
 * object.
 */
package app.ads;

public final class LiteMessage extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final LiteMessage DEFAULT_INSTANCE;
    private int flags_;
    private int version_;
    /**
     * Starts as the base class's shared empty int list rather than null.
     */
    private IntList labels_ = GeneratedMessageBase.emptyIntList();

    @Override // app.ads.GeneratedMessageBase
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // Code 1 returns the byte 1, 3 the field schema naming the three fields plus
        // LabelType.VERIFIER, 4 a fresh empty message, 5 a new DefaultSettings, 6 the shared
        // default; any other code yields null.
        switch (i) {
            case 1:
                return (byte) 1;
            case 3:
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\0\3\1\5\0\2\5\0\3\256\0", new Object[]{"flags_", "version_", "labels_", LabelType.VERIFIER});
            case 4:
                return new LiteMessage();
            case 5:
                return new DefaultSettings(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        LiteMessage liteMessage = new LiteMessage();
        DEFAULT_INSTANCE = liteMessage;
        GeneratedMessageBase.registerDefaultInstance(LiteMessage.class, liteMessage);
    }

    public static LiteMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
