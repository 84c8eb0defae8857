package app.ads;

public final class Builder extends AbstractMessageBuilder implements LiteMessageOrBuilder {
    public Builder() {
        super(ConfigMessage2.getDefaultInstance());
    }

    public Builder(BuilderOptions builderOptions) {
        super(ConfigMessage2.getDefaultInstance());
    }

    public final Builder addValue(SubConfig subConfig) {
        // After a build, the instance is copied before it is changed, so messages already built
        // are left unchanged.
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage2.setSubConfig((ConfigMessage2) this.instance, subConfig);
        return this;
    }

    public final Builder setValue(ByteString byteString) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage2.setMode((ConfigMessage2) this.instance, byteString);
        return this;
    }

    public final Builder clearFlag(int i) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage2.clearFlags((ConfigMessage2) this.instance, 0);
        return this;
    }
}
