/*
 * Implements a generated lite message with a name, an enabled flag and two nested messages,
 * metadata and config; bits in bitField0_ record which fields are set. The nested-message getters
 * substitute the nested type's default instance when the field is unset, so they never return
 * null. The static block creates and registers the default instance, which both getDefaultInstance
 * and getInstance return.
 */
package app.measurement;

import app.ads.GeneratedMessageBase;
import app.ads.LiteMessageOrBuilder;

public final class MetricsEventMessage extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final MetricsEventMessage DEFAULT_INSTANCE;
    /**
     * Presence bits: 1 is metadata, 2 is config, 4 is enabled and 8 is name.
     */
    private int bitField0_;
    private ConfigMessage4 config_;
    private boolean enabled_;
    private SettingsMessage metadata_;
    private String name_ = "";

    public final ConfigMessage4 getConfig() {
        ConfigMessage4 configMessage4 = this.config_;
        return configMessage4 == null ? ConfigMessage4.getDefaultInstance() : configMessage4;
    }

    public final boolean hasEnabled() {
        return (this.bitField0_ & 4) != 0;
    }

    public final boolean hasConfig() {
        return (this.bitField0_ & 2) != 0;
    }

    public final String getName() {
        return this.name_;
    }

    public final boolean hasMetadata() {
        return (this.bitField0_ & 1) != 0;
    }

    public final SettingsMessage getMetadata() {
        SettingsMessage obj = this.metadata_;
        return obj == null ? SettingsMessage.getDefaultInstance() : obj;
    }

    public final boolean getEnabled() {
        return this.enabled_;
    }

    public final boolean hasName() {
        return (this.bitField0_ & 8) != 0;
    }

    static {
        MetricsEventMessage obj = new MetricsEventMessage();
        DEFAULT_INSTANCE = obj;
        GeneratedMessageBase.registerDefaultInstance(MetricsEventMessage.class, obj);
    }

    @Override
    public final Object dynamicMethod(int method, Object obj0, Object obj1) {
        // As in the other generated message, the code is shifted down by one, and the builder case
        // returns a ListBuilder.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = new Object[5];
                objArr[0] = "bitField0_";
                objArr[1] = "config_";
                objArr[2] = "enabled_";
                objArr[3] = "metadata_";
                objArr[4] = "name_";
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\1\4\1\13\2\2\10\3\3\13\1\4\t\4", objArr);
            case 3:
                return new MetricsEventMessage();
            case 4:
                return new ListBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static void setName(MetricsEventMessage metricsEventMessage, String str) {
        // The bit is set whatever the string is, so hasName turns true even when the new name
        // equals the old one. For example, with bitField0_ at 1, setName leaves it at 9.
        metricsEventMessage.bitField0_ |= 8;
        metricsEventMessage.name_ = str;
    }

    public static MetricsEventMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MetricsEventMessage getInstance() {
        return DEFAULT_INSTANCE;
    }
}
