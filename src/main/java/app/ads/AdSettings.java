/*
 * Lite protocol-buffer style message with a config message, a byte-string level, an integer
 * revision and a repeated list of ConfigMessage4 items. Static setters mutate a given instance
 * directly, and dynamicMethod is the single dispatch point the base class uses for message info,
 * new instances, builders and the shared default.
 */
package app.ads;

import java.util.Objects;

public final class AdSettings extends GeneratedMessageBase implements LiteMessageOrBuilder {
    /**
     * Shared default created once in the static block and registered with the base class, so
     * builder(), parseFrom and case 5 of dynamicMethod all start from it.
     */
    private static final AdSettings DEFAULT_INSTANCE;
    private ProtoCounter config_;
    private ByteString level_ = ByteString.EMPTY;
    private int revision_;
    private Base items_ = GeneratedMessageBase.emptyProtoList();

    static {
        AdSettings instance = new AdSettings();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageBase.registerDefaultInstance(AdSettings.class, instance);
    }

    public static void addItemToSettings(AdSettings adSettings, ConfigMessage4 item) {
        // getClass() is here only to throw NullPointerException on a null item before the list is
        // touched.
        item.getClass();
        // The list may be an unmodifiable list, such as the initial empty one, so it is copied
        // before the first add; later adds reuse the copy.
        if (!adSettings.items_.isModifiable()) {
            adSettings.items_ = GeneratedMessageBase.mutableCopy(adSettings.items_);
        }
        adSettings.items_.add(item);
    }

    public static void setLevel(AdSettings adSettings, ByteString byteString) {
        adSettings.level_ = byteString;
    }

    public static void clearRevision(AdSettings adSettings, int i) {
        adSettings.revision_ = 0;
    }

    public static AdSettingsBuilder builder() {
        return (AdSettingsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static AdSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setConfig(AdSettings adSettings, ProtoCounter protoCounter) {
        Objects.requireNonNull(protoCounter);
        adSettings.config_ = protoCounter;
    }

    public static AdSettings defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static AdSettings parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) {
        return (AdSettings) GeneratedMessageBase.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public final ProtoCounter getConfig() {
        ProtoCounter protoCounter = this.config_;
        // Never returns null: an unset config yields the ProtoCounter default instance.
        return protoCounter == null ? ProtoCounter.getDefaultInstanceStatic() : protoCounter;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // The operation code is one-based: for example i = 1 hits case 0 and reports initialized
        // (1), i = 3 returns the field table, i = 4 a new message, i = 5 a new builder and i = 6
        // the default; i = 2 and unknown codes return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"config_", "level_", "revision_", "items_", ConfigMessage4.class};
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\0\4\1\13\0\2\14\0\3\5\0\4\253\0", objArr);
            case 3:
                return new AdSettings();
            case 4:
                return new AdSettingsBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final ByteString getLevel() {
        return this.level_;
    }

    public final int getRevision() {
        return this.revision_;
    }
}
