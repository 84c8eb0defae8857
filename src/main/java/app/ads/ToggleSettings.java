/*
 * Message type with a boolean enabled flag and an int level, each tracked by a presence bit in
 * bitField0. The static setters write both the value and its bit. newBuilder19 starts a builder
 * from the default instance registered at class load, and dynamicMethod follows the same dispatch
 * as TimestampedMessage.
 */
package app.ads;

public final class ToggleSettings extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final ToggleSettings DEFAULT_INSTANCE;
    private int bitField0;
    private boolean enabled_;
    private int level_;

    static {
        ToggleSettings toggleSettings = new ToggleSettings();
        DEFAULT_INSTANCE = toggleSettings;
        GeneratedMessageBase.registerDefaultInstance(ToggleSettings.class, toggleSettings);
    }

    public static ToggleSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setEnabled(ToggleSettings toggleSettings, boolean z) {
        // Bit 1 marks enabled_ as set and setLevel uses bit 2, so each field can be set on its
        // own.
        toggleSettings.bitField0 |= 1;
        toggleSettings.enabled_ = z;
    }

    public static void setLevel(ToggleSettings toggleSettings, int i) {
        toggleSettings.bitField0 |= 2;
        toggleSettings.level_ = i;
    }

    public static ToggleSettingsBuilder newBuilder19() {
        return (ToggleSettingsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\1\2\1\10\1\2\5\2", new Object[]{"bitField0", "enabled_", "level_"});
            case 3:
                return new ToggleSettings();
            case 4:
                return new ToggleSettingsBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    /**
     * Returns the stored value without checking bit 1, so an unset flag reads as false.
     */
    public final boolean isEnabled() {
        return this.enabled_;
    }
}
