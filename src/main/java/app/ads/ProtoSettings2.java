package app.ads;

public final class ProtoSettings2 extends GeneratedMessageBase<ProtoSettings2, SettingsBuilder> implements LiteMessageOrBuilder {
    private static final ProtoSettings2 DEFAULT_INSTANCE;
    private Settings settings;

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new ProtoSettings2();
            case 4:
                return new SettingsBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    static {
        ProtoSettings2 protoSettings2 = new ProtoSettings2();
        DEFAULT_INSTANCE = protoSettings2;
        GeneratedMessageBase.registerDefaultInstance(ProtoSettings2.class, protoSettings2);
    }

    public static ProtoSettings2 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoSettings2 parseFrom(ByteString byteString, Extensions extensionRegistryLite) {
        return (ProtoSettings2) GeneratedMessageBase.parseFromCodedStreamWithRegistry(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static SettingsBuilder newSettingsBuilder() {
        return (SettingsBuilder) DEFAULT_INSTANCE.newBuilder();
    }

    public static void setSettings(ProtoSettings2 message, Settings settings) {
        settings.getClass();
        message.settings = settings;
    }

    public final Settings getSettings() {
        Settings settings = this.settings;
        return settings == null ? Settings.getDefaultInstance() : settings;
    }
}
