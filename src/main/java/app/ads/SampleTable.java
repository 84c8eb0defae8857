/*
 * Lite message holding five long fields (duration, offset, size, limit and delay), with a shared
 * default instance registered when the class loads. The static setters write a field of the given
 * message directly, so callers pass the instance being built. dynamicMethod supplies the schema,
 * new instances and SampleTableBuilder objects to the base class.
 */
package app.ads;

/** Sample table timings and sizes. */
public final class SampleTable extends GeneratedMessageBase<SampleTable, SampleTableBuilder> implements LiteMessageOrBuilder {
    private static final SampleTable DEFAULT_INSTANCE = new SampleTable();
    private long duration_;
    private long offset_;
    private long size_;
    private long limit_;
    private long delay_;

    static {
        GeneratedMessageBase.registerDefaultInstance(SampleTable.class, DEFAULT_INSTANCE);
    }

    public static SampleTable getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Writes into the message passed in, in place; there is no copy or check here.
     */
    public static void setDuration(SampleTable message, long value) {
        message.duration_ = value;
    }

    public static void setOffset(SampleTable message, long value) {
        message.offset_ = value;
    }

    public static void setSize(SampleTable message, long value) {
        message.size_ = value;
    }

    public static void setLimit(SampleTable message, long value) {
        message.limit_ = value;
    }

    public static void setDelay(SampleTable message, long value) {
        message.delay_ = value;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Case k handles method k plus one: method 6 yields the default instance, and method 5
        // yields a builder made with a null argument.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\0\5\1\3\0\2\3\0\3\3\0\4\3\0\5\3\0", new Object[]{"duration_", "offset_", "size_", "limit_", "delay_"});
            case 3:
                return new SampleTable();
            case 4:
                return new SampleTableBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
