/*
 * Defines a generated-style message holding an enabled flag, an int of flags and three strings,
 * all readable only through getters here. dynamicMethod is the base class's single entry for
 * per-operation behaviour, handing back the schema, a new instance, a builder or the shared
 * default. The static block creates and registers that default instance when the class
 * initialises, so defaultInstance never sees it unset.
 */
package app.ads;

@Deprecated
public final class LegacyMessage extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final LegacyMessage DEFAULT_INSTANCE;
    private boolean enabled_;
    private int flags_;
    private String nameA_ = "";
    private String nameB_ = "";
    private String nameC_ = "";

    public static LegacyMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getNameA() {
        return this.nameA_;
    }

    public final String getNameB() {
        return this.nameB_;
    }

    public final String getNameC() {
        return this.nameC_;
    }

    public final int getFlags() {
        return this.flags_;
    }

    public final boolean isEnabled() {
        return this.enabled_;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // The code is shifted down by one: 1 gives byte 1, 3 the schema, 4 a new message, 5 a new
        // builder and 6 the default instance; 2 and any other code give null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                // Field names are passed in declaration order next to the encoded schema string.
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\0\5\1\10\0\2\5\0\3\11\0\4\11\0\5\11\0", new Object[]{"enabled_", "flags_", "nameA_", "nameB_", "nameC_"});
            case 3:
                return new LegacyMessage();
            case 4:
                return new LegacyMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    static {
        LegacyMessage legacyMessage = new LegacyMessage();
        DEFAULT_INSTANCE = legacyMessage;
        GeneratedMessageBase.registerDefaultInstance(LegacyMessage.class, legacyMessage);
    }
}
