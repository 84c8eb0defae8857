/*
 * Message holding an int, a string, a nested MetricsEventMessage and three booleans; bitField0
 * tracks whether the int and the string have been set. dynamicMethod gives the base class the
 * schema, fresh instances, a builder and the shared default. The static initializer registers that
 * default with the base class, and both newBuilder and getDefaultInstance work from it.
 */
package app.measurement;

import app.ads.GeneratedMessageBase;
import app.ads.LiteMessageOrBuilder;

public final class ConfigMessage extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();
    private int appVersion_;
    /**
     * Bit value 1 marks appVersion_ as set and bit value 2 marks isStringValue_; hasAppVersion and
     * hasIsStringValue test exactly those bits.
     */
    private int bitField0;
    private MetricsEventMessage gmpEventSubparams_;
    private boolean isEnabled_;
    private boolean pairKey_;
    private boolean pairSubconfigs_;
    private String isStringValue_ = "";

    public static EntryBuilder newBuilder() {
        return (EntryBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getAppVersion() {
        return this.appVersion_;
    }

    public final boolean hasAppVersion() {
        return (this.bitField0 & 1) != 0;
    }

    public final boolean isEnabled() {
        return this.isEnabled_;
    }

    public final MetricsEventMessage getGmpEventSubparams() {
        MetricsEventMessage pairBuilder = this.gmpEventSubparams_;
        // Never returns null: an absent subparams message reads as MetricsEventMessage's default
        // instance.
        return pairBuilder == null ? MetricsEventMessage.getDefaultInstance() : pairBuilder;
    }

    public final boolean isPairKey() {
        return this.pairKey_;
    }

    public final boolean isPairSubconfigs() {
        return this.pairSubconfigs_;
    }

    public final String getIsStringValue() {
        return this.isStringValue_;
    }

    public final boolean hasIsStringValue() {
        return (this.bitField0 & 2) != 0;
    }

    public static void setName(ConfigMessage configMessage, String str) {
        configMessage.bitField0 |= 2;
        configMessage.isStringValue_ = str;
    }

    @Override // app.ads.GeneratedMessageBase
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // Dispatch is on i - 1, so i = 1 returns the byte 1, while i = 2 and any unlisted code
        // return null. i = 3 returns schema info built from an encoded string plus the field-name
        // array, i = 4 a new message, i = 5 a new builder and i = 6 the shared default.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\1\6\1\5\1\2\t\2\3\13\3\4\10\4\5\10\5\6\10\6", new Object[]{"bitField0", "appVersion_", "isStringValue_", "gmpEventSubparams_", "isEnabled_", "pairKey_", "pairSubconfigs_"});
            case 3:
                return new ConfigMessage();
            case 4:
                return new EntryBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    static {
        registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE);
    }
}
