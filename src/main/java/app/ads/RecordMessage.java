/*
 * Holds a record message's label, size, count, timestamp, flags and two lists, changed in place by
 * static setters and adders. dynamicMethod describes the message to GeneratedMessageBase, serving
 * the registered default instance, new instances, RecordBuilder objects and message info.
 */
package app.ads;

/** A record with a label, sizes, times, flags, values and names. */
public final class RecordMessage extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final RecordMessage DEFAULT_INSTANCE = new RecordMessage();
    private Base values_ = GeneratedMessageBase.emptyLongList();
    private String label_ = "";
    private long size_;
    private int count_;
    private long timestamp_;
    private int flags_;
    private Base name_ = GeneratedMessageBase.emptyProtoList();

    static {
        // Static initializers run in text order, so DEFAULT_INSTANCE already exists when it is
        // registered.
        GeneratedMessageBase.registerDefaultInstance(RecordMessage.class, DEFAULT_INSTANCE);
    }

    public static RecordMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the same object as getDefaultInstance.
     */
    public static RecordMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void addAll(RecordMessage message, Iterable values) {
        // The copy is made before the loop, so even an empty iterable replaces a list that is not
        // modifiable with GeneratedMessageBase.mutableCopy of it.
        if (!message.values_.isModifiable()) {
            message.values_ = GeneratedMessageBase.mutableCopy(message.values_);
        }
        for (Object value : values) {
            message.values_.add(value);
        }
    }

    public static void setLabel(RecordMessage message, String value) {
        // getClass throws NullPointerException on null before the assignment, so label_ keeps its
        // old value; addName guards the same way.
        value.getClass();
        message.label_ = value;
    }

    public static void setSize(RecordMessage message, long value) {
        message.size_ = value;
    }

    public static void setCount(RecordMessage message, int value) {
        message.count_ = value;
    }

    public static void setTimestamp(RecordMessage message, long value) {
        message.timestamp_ = value;
    }

    public static void setFlags(RecordMessage message, int value) {
        message.flags_ = value;
    }

    public static void addName(RecordMessage message, String value) {
        value.getClass();
        if (!message.name_.isModifiable()) {
            message.name_ = GeneratedMessageBase.mutableCopy(message.name_);
        }
        message.name_.add(value);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Switching on method - 1 maps method 4 to case 3, which yields a new empty RecordMessage;
        // any other method, such as 2 or 7, returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\0\7\1\43\0\2\11\0\3\3\0\4\5\0\5\3\0\6\5\0\7\51\0", new Object[]{"values_", "label_", "size_", "count_", "timestamp_", "flags_", "name_"});
            case 3:
                return new RecordMessage();
            case 4:
                return new RecordBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
