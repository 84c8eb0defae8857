package app.measurement;

import app.ads.GeneratedMessageBase;
import app.ads.LiteMessageOrBuilder;

/**
 * The remote config of one event ({@link DebugConfigBuilder} builds it): its name, whether it is
 * enabled, whether it is a conversion and its sampling rate. For each of the last three, a first
 * getter tells whether the config sets it and a second gives its value.
 */
public final class DebugConfig extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final DebugConfig DEFAULT_INSTANCE;
    private int bitField;
    private String name = "";
    private boolean enabled;
    private boolean conversion;
    private int samplingRate;

    static {
        DebugConfig instance = new DebugConfig();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageBase.registerDefaultInstance(DebugConfig.class, instance);
    }

    public static DebugConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setUserId(DebugConfig config, String name) {
        name.getClass();
        config.bitField |= 1;
        config.name = name;
    }

    public final String getSessionId() {
        return this.name;
    }

    public final boolean isDebugEnabled() {
        return (this.bitField & 2) != 0;
    }

    public final boolean isPersonalized() {
        return this.enabled;
    }

    public final boolean isCrashReportingEnabled() {
        return (this.bitField & 4) != 0;
    }

    public final boolean isSessionEnabled() {
        return this.conversion;
    }

    public final boolean isTrackingEnabled() {
        return (this.bitField & 8) != 0;
    }

    public final int getEventCount() {
        return this.samplingRate;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\1\4\1\t\1\2\10\2\3\10\3\4\5\4",
                        new Object[] {"bitField", "name", "enabled", "conversion", "samplingRate"});
            case 3:
                return new DebugConfig();
            case 4:
                return new DebugConfigBuilder((ServiceArgs) null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
