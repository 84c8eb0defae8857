package app.ads;

/**
 * Builder for the config message.
 */
public final class ConfigBuilder2 extends AbstractMessageBuilder implements LiteMessageOrBuilder {
    public ConfigBuilder2() {
        super(ConfigMessage.getDefaultInstance());
    }

    public ConfigBuilder2(ConfigAccessor accessor) {
        this();
    }

    /**
     * Each setter copies an already built message first, so the built instance stays unchanged.
     */
    public final ConfigBuilder2 setConfig(Settings3 settings) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.setSettings((ConfigMessage) this.instance, settings);
        return this;
    }

    /**
     * Copy before mutating so an already built message stays unchanged.
     */
    public final ConfigBuilder2 clearFlags(int flags) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.clearFlags((ConfigMessage) this.instance, 0);
        return this;
    }

    /**
     * Copy before mutating so an already built message stays unchanged.
     */
    public final ConfigBuilder2 setOptions(ByteString byteString) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.setPayloadValue((ConfigMessage) this.instance, byteString);
        return this;
    }
}
