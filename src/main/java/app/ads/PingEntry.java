/*
 * One event message with seventeen fields: eight ints, one long, one boolean and seven strings.
 * PingEntryBuilder fills them by calling the package-private static setters on its working
 * instance. dynamicMethod is the hook through which GeneratedMessageBase gets the schema, new
 * instances, builders and the shared default.
 */
package app.ads;

/** One monitoring event of a CUI ping: what happened, how it ended, and the app and device it ran on. */
public final class PingEntry extends GeneratedMessageBase implements LiteMessageOrBuilder {
    /**
     * The shared empty instance. The static block creates and registers it, and newBuilder and
     * PingEntryBuilder both start from it.
     */
    private static final PingEntry DEFAULT_INSTANCE;
    private int level_;
    private boolean enabled_;
    private long duration_;
    private int mode_;
    private String path_ = "";
    private String owner_ = "";
    private String source_ = "";
    private int size_;
    private int code_;
    private int count_;
    private int timestamp_;
    private int kind_;
    private String name_ = "";
    private String detail_ = "";
    private String target_ = "";
    private String key_ = "";
    private String label_ = "";

    public static PingEntryBuilder newBuilder() {
        return (PingEntryBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static PingEntry getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // app.ads.GeneratedMessageBase
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // The index is shifted down by one. The cases return a byte 1, the message info, a new
        // message, a new builder or the default instance; case 1 and any other index give null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                // The array names the declared fields in declaration order and goes to
                // newMessageInfo together with the info string, so adding, removing or renaming a
                // field means changing both.
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\0\21\1\5\0\2\10\0\3\3\0\4\5\0\5\11\0\6\11\0\7\11\0\10\5\0\11\5\0\12\5\0\13\5\0\14\5\0\15\11\0\16\11\0\17\11\0\20\11\0\21\11\0", new Object[]{"level_", "enabled_", "duration_", "mode_", "path_", "owner_", "source_", "size_", "code_", "count_", "timestamp_", "kind_", "name_", "detail_", "target_", "key_", "label_"});
            case 3:
                return new PingEntry();
            case 4:
                return new PingEntryBuilder();
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    static {
        PingEntry pingEntry = new PingEntry();
        DEFAULT_INSTANCE = pingEntry;
        // Registers the default under this class, so the base class can look it up by type.
        GeneratedMessageBase.registerDefaultInstance(PingEntry.class, pingEntry);
    }

    static void setLevel(PingEntry m, int v) { m.level_ = v; }
    static void setEnabled(PingEntry m, boolean v) { m.enabled_ = v; }
    static void setDuration(PingEntry m, long v) { m.duration_ = v; }
    static void setMode(PingEntry m, int v) { m.mode_ = v; }
    /**
     * Each string setter turns null into the empty string, so these setters never store null.
     */
    static void setPath(PingEntry m, String v) { m.path_ = v == null ? "" : v; }
    static void setOwner(PingEntry m, String v) { m.owner_ = v == null ? "" : v; }
    static void setSource(PingEntry m, String v) { m.source_ = v == null ? "" : v; }
    static void setSize(PingEntry m, int v) { m.size_ = v; }
    static void setCode(PingEntry m, int v) { m.code_ = v; }
    static void setCount(PingEntry m, int v) { m.count_ = v; }
    static void setTimestamp(PingEntry m, int v) { m.timestamp_ = v; }
    static void setKind(PingEntry m, int v) { m.kind_ = v; }
    static void setName(PingEntry m, String v) { m.name_ = v == null ? "" : v; }
    static void setDetail(PingEntry m, String v) { m.detail_ = v == null ? "" : v; }
    static void setTarget(PingEntry m, String v) { m.target_ = v == null ? "" : v; }
    static void setKey(PingEntry m, String v) { m.key_ = v == null ? "" : v; }
    static void setLabel(PingEntry m, String v) { m.label_ = v == null ? "" : v; }
}
