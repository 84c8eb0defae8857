package app.ads;

public final class SettingsBuilder extends AbstractMessageBuilder implements LiteMessageOrBuilder {

    public SettingsBuilder() {
        super(Settings2.getDefaultInstance());
    }

    public SettingsBuilder(EmptyHolder emptyHolder) {
        super(Settings2.getDefaultInstance());
    }

    // The value argument is ignored; flags are always set to 0.
    public final SettingsBuilder setFlags(int value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Settings2.setFlags((Settings2) this.instance, 0);
        return this;
    }

    public final SettingsBuilder setMode(ByteString byteString) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Settings2.setMode((Settings2) this.instance, byteString);
        return this;
    }
}
