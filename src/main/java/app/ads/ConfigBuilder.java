/*
 * Mutable builder for ConfigMessage that starts from the shared default instance and sets the
 * version, key and value through the message's static setters, returning itself for chaining.
 */
package app.ads;

public final class ConfigBuilder extends AbstractMessageBuilder implements LiteMessageOrBuilder {

    public ConfigBuilder() {
        super(ConfigMessage.getDefaultInstance());
    }

    /**
     * The argument is ignored, and this behaves like the no-argument constructor.
     */
    public ConfigBuilder(Placeholder6 codecSource) {
        super(ConfigMessage.getDefaultInstance());
    }

    public final ConfigBuilder setKey(ByteString value) {
        // Once built, copyOnWrite runs and the flag clears before the write, so the following
        // setters skip the copy while the flag stays false.
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.setKey((ConfigMessage) super.instance, value);
        return this;
    }

    public final ConfigBuilder setValue(ByteString value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.setValue((ConfigMessage) super.instance, value);
        return this;
    }

    public final ConfigBuilder setVersion(int version) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.setVersion((ConfigMessage) super.instance, version);
        return this;
    }
}
