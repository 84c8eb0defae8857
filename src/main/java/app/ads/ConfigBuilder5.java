/*
 * Builder that edits a Settings3 message through Settings3's static setters and returns itself, so
 * calls can be chained.
 */
package app.ads;

public final class ConfigBuilder5 extends AbstractMessageBuilder implements LiteMessageOrBuilder {

    public ConfigBuilder5() {
        super(Settings3.getDefaultInstance());
    }

    /**
     * The Placeholder3 argument is not used, so this behaves the same as the no-argument
     * constructor.
     */
    public ConfigBuilder5(Placeholder3 placeholder3) {
        super(Settings3.getDefaultInstance());
    }

    public final ConfigBuilder5 setMode(ByteString byteString) {
        // After a build, copyOnWrite runs before the edit and the flag is cleared, so only the
        // first edit after a build pays for the copy; the other setters follow the same steps.
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Settings3.setMode((Settings3) this.instance, byteString);
        return this;
    }

    public final ConfigBuilder5 setSource(KeyParameters configSource) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Settings3.setSource((Settings3) this.instance, configSource);
        return this;
    }

    // The value argument is ignored; the level is always set to 0.
    public final ConfigBuilder5 setLevel(int value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Settings3.setLevel((Settings3) this.instance, 0);
        return this;
    }
}
