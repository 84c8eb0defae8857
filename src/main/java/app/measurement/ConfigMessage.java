package app.measurement;

public final class ConfigMessage extends GeneratedMessage implements ConfigInterface {
    private static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();
    private int appVersion_;
    private int bitField0;
    private PairBuilder gmpEventSubparams_;
    private boolean isEnabled_;
    private boolean pairKey_;
    private boolean pairSubconfigs_;
    private String isStringValue_ = "";

    public static ConfigBuilder newBuilder() {
        return (ConfigBuilder) DEFAULT_INSTANCE.createBuilderInstance();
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

    public final PairBuilder getGmpEventSubparams() {
        PairBuilder pairBuilder = this.gmpEventSubparams_;
        return pairBuilder == null ? PairBuilder.getDefaultInstance() : pairBuilder;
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
        return (this.bitField0 & 32) != 0;
    }

    public static void setName(ConfigMessage configMessage, String str) {
        configMessage.bitField0 |= 2;
        configMessage.isStringValue_ = str;
    }

    @Override // app.measurement.GeneratedMessage
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return buildMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", ""});
            case 3:
                return new ConfigMessage();
            case 4:
                return new ConfigBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    static {
        registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE);
    }
}
