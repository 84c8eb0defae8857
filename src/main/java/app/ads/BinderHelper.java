/*
 * Holds a list of PingRecordMessage records. The static helpers count, append to and clear that
 * list. dynamicMethod answers the base class's numbered requests with a builder, a new instance,
 * the schema or the shared default instance.
 */
package app.ads;

/** The batch of records that one CUI ping sends. */
public final class BinderHelper extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final BinderHelper DEFAULT_INSTANCE;
    private Base records_ = GeneratedMessageBase.emptyProtoList();

    public static PingBuilder create() {
        return (PingBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static BinderHelper getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // app.ads.GeneratedMessageBase
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // The request number is shifted down by one. i of 1 yields the byte 1, and i of 2 or any
        // unmatched i yields null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\0\1\1\253\0", new Object[]{"records_", PingRecordMessage.class});
            case 3:
                return new BinderHelper();
            case 4:
                return new PingBuilder();
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    static {
        // The default instance is created once per class load and registered with the base class
        // under this class.
        BinderHelper message = new BinderHelper();
        DEFAULT_INSTANCE = message;
        GeneratedMessageBase.registerDefaultInstance(BinderHelper.class, message);
    }

    static int getRecordCount(BinderHelper message) {
        return message.records_.size();
    }

    static void addRecord(BinderHelper message, PingRecordMessage record) {
        // An unmodifiable list, such as one frozen by makeImmutable, is replaced by a mutable copy
        // before the add, so the frozen list itself stays unchanged.
        if (!message.records_.isModifiable()) {
            message.records_ = GeneratedMessageBase.mutableCopy(message.records_);
        }
        message.records_.add(record);
    }

    static void clearRecords(BinderHelper message) {
        // Clearing swaps in a fresh empty list rather than emptying the current one, so a frozen
        // list is never touched.
        message.records_ = GeneratedMessageBase.emptyProtoList();
    }
}
