/*
 * Builder over the default settings-config message. Each setter first copies the instance if it
 * was already built and clears the built mark, then edits it and returns this for chaining. The
 * setters change the settings, the flags and the payload bytes.
 */
package app.ads;

public final class ConfigBuilder2 extends AbstractMessageBuilder implements LiteMessageOrBuilder {
    public ConfigBuilder2() {
        super(SettingsConfigMessage.getDefaultInstance());
    }

    public ConfigBuilder2(Placeholder6 accessor) {
        this();
    }

    public final ConfigBuilder2 setConfig(Settings3 settings) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        SettingsConfigMessage.setSettings((SettingsConfigMessage) this.instance, settings);
        return this;
    }

    public final ConfigBuilder2 clearFlags(int flags) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        SettingsConfigMessage.clearFlags((SettingsConfigMessage) this.instance, 0);
        return this;
    }

    /**
     * Stores the byte string as the message's payload value.
     */
    public final ConfigBuilder2 setOptions(ByteString byteString) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        SettingsConfigMessage.setPayloadValue((SettingsConfigMessage) this.instance, byteString);
        return this;
    }
}
