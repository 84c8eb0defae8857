/*
 * A message of seventeen fields (eight strings, six ints, a boolean and two longs), each changed
 * in place by its own static setter and described to GeneratedMessageBase by dynamicMethod. The
 * default instance is built and registered when the class initializes; dynamicMethod serves it,
 * new empty instances, RequestBuilder7 builders and message info made from a format string plus
 * the field-name array.
 */
package app.ads;

/** A request described by names, paths, kinds, levels and times. */
public final class Request7 extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final Request7 DEFAULT_INSTANCE = new Request7();
    /**
     * String fields start as empty strings, not null, and their setters keep them non-null.
     */
    private String name_ = "";
    private String description_ = "";
    private boolean enabled_;
    private String path_ = "";
    private int kind_;
    private String owner_ = "";
    private int level_;
    private int count_;
    private int mode_;
    private String key_ = "";
    private long timestamp_;
    private String label_ = "";
    private int code_;
    private int size_;
    private String source_ = "";
    private String target_ = "";
    private long duration_;

    static {
        // Runs after DEFAULT_INSTANCE's initializer, since static initializers run in text order,
        // so the registered instance is never null.
        GeneratedMessageBase.registerDefaultInstance(Request7.class, DEFAULT_INSTANCE);
    }

    public static Request7 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setName(Request7 message, String value) {
        // getClass throws NullPointerException on a null value before the assignment; every string
        // setter repeats this guard, while the numeric and boolean setters accept any value.
        value.getClass();
        message.name_ = value;
    }

    public static void setDescription(Request7 message, String value) {
        value.getClass();
        message.description_ = value;
    }

    public static void setEnabled(Request7 message, boolean value) {
        message.enabled_ = value;
    }

    public static void setPath(Request7 message, String value) {
        value.getClass();
        message.path_ = value;
    }

    public static void setKind(Request7 message, int value) {
        message.kind_ = value;
    }

    public static void setOwner(Request7 message, String value) {
        value.getClass();
        message.owner_ = value;
    }

    public static void setLevel(Request7 message, int value) {
        message.level_ = value;
    }

    public static void setCount(Request7 message, int value) {
        message.count_ = value;
    }

    public static void setMode(Request7 message, int value) {
        message.mode_ = value;
    }

    public static void setKey(Request7 message, String value) {
        value.getClass();
        message.key_ = value;
    }

    public static void setTimestamp(Request7 message, long value) {
        message.timestamp_ = value;
    }

    public static void setLabel(Request7 message, String value) {
        value.getClass();
        message.label_ = value;
    }

    public static void setCode(Request7 message, int value) {
        message.code_ = value;
    }

    public static void setSize(Request7 message, int value) {
        message.size_ = value;
    }

    public static void setSource(Request7 message, String value) {
        value.getClass();
        message.source_ = value;
    }

    public static void setTarget(Request7 message, String value) {
        value.getClass();
        message.target_ = value;
    }

    public static void setDuration(Request7 message, long value) {
        message.duration_ = value;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Cases follow method - 1: method 3 hits case 2 and returns the message info, and method 5
        // hits case 4 and returns a new RequestBuilder7. Methods 2 and 7 or more return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The field-name array holds all seventeen fields in declaration order; the format
                // string is passed on as it is.
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\0\21\1\11\0\2\11\0\3\10\0\4\11\0\5\5\0\6\11\0\7\5\0\10\5\0\11\5\0\12\11\0\13\3\0\14\11\0\15\5\0\16\5\0\17\11\0\20\11\0\21\3\0", new Object[]{"name_", "description_", "enabled_", "path_", "kind_", "owner_", "level_", "count_", "mode_", "key_", "timestamp_", "label_", "code_", "size_", "source_", "target_", "duration_"});
            case 3:
                return new Request7();
            case 4:
                return new RequestBuilder7(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
