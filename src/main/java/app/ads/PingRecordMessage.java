/*
 * Holds a repeated list of PingEntry messages. PingRecord adds entries through addEntry, and
 * dynamicMethod gives GeneratedMessageBase the schema, instances, the builder and the shared
 * default.
 */
package app.ads;

/** The events of one CUI ping record. */
public final class PingRecordMessage extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final PingRecordMessage DEFAULT_INSTANCE;
    /**
     * Every add goes to a modifiable list. When the current list cannot be modified, addEntry
     * first replaces it with a mutable copy that keeps its entries.
     */
    private Base entries_ = GeneratedMessageBase.emptyProtoList();

    public static PingRecord newBuilder() {
        return (PingRecord) DEFAULT_INSTANCE.createBuilder();
    }

    public static PingRecordMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // app.ads.GeneratedMessageBase
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                // The info pairs entries_ with PingEntry.class, which gives the element type of
                // the list.
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\0\1\1\253\0", new Object[]{"entries_", PingEntry.class});
            case 3:
                return new PingRecordMessage();
            case 4:
                return new PingRecord();
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    static {
        PingRecordMessage message = new PingRecordMessage();
        DEFAULT_INSTANCE = message;
        GeneratedMessageBase.registerDefaultInstance(PingRecordMessage.class, message);
    }

    static void addEntry(PingRecordMessage message, PingEntry entry) {
        if (!message.entries_.isModifiable()) {
            message.entries_ = GeneratedMessageBase.mutableCopy(message.entries_);
        }
        message.entries_.add(entry);
    }
}
