/*
 * Builds a ModeSettings message starting from its default instance, with chained setters for a
 * sub-config, a mode byte string and flags. Each setter first calls copyOnWrite when isBuilt is
 * set and then clears that flag. The copy therefore happens once after a build, before the first
 * later change.
 */
package app.ads;

public final class Builder extends AbstractMessageBuilder implements LiteMessageOrBuilder {
    public Builder() {
        super(ModeSettings.getDefaultInstance());
    }

    public Builder(Placeholder6 builderOptions) {
        super(ModeSettings.getDefaultInstance());
    }

    public final Builder addValue(SubConfig subConfig) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ModeSettings.setSubConfig((ModeSettings) this.instance, subConfig);
        return this;
    }

    public final Builder setValue(ByteString byteString) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ModeSettings.setMode((ModeSettings) this.instance, byteString);
        return this;
    }

    public final Builder clearFlag(int i) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ModeSettings.clearFlags((ModeSettings) this.instance, 0);
        return this;
    }
}
