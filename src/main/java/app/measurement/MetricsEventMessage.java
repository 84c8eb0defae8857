package app.measurement;

public final class MetricsEventMessage extends GeneratedMessage implements ConfigInterface {
    private static final MetricsEventMessage DEFAULT_INSTANCE;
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
        GeneratedMessage.registerDefaultInstance(MetricsEventMessage.class, obj);
    }

    @Override
    public final Object dynamicMethod(int method, Object obj0, Object obj1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = new Object[5];
                objArr[0] = "";
                objArr[1] = "";
                objArr[2] = "";
                objArr[3] = "";
                objArr[4] = "";
                return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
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
