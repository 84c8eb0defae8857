package app.ads;

public final class ConfigBuilder extends AbstractMessageBuilder implements LiteMessageOrBuilder {

    public ConfigBuilder() {
        super(ConfigData.getDefaultInstance());
    }

    public ConfigBuilder(ConfigSource codecSource) {
        super(ConfigData.getDefaultInstance());
    }

    public final ConfigBuilder setKey(ByteString value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        ConfigData.setKey((ConfigData) super.instance, value);
        return this;
    }

    public final ConfigBuilder setValue(ByteString value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        ConfigData.setValue((ConfigData) super.instance, value);
        return this;
    }

    public final ConfigBuilder setVersion(int version) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        ConfigData.setVersion((ConfigData) super.instance, version);
        return this;
    }
}
