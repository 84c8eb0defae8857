/*
 * Builder for ProtoSettings2 whose setters copy a built instance before editing, clear the built
 * flag, write through ProtoSettings2's static setters and return the builder.
 */
package app.ads;

public final class SettingsBuilder extends AbstractMessageBuilder<ProtoSettings2, SettingsBuilder> implements LiteMessageOrBuilder {

    public SettingsBuilder() {
        super(ProtoSettings2.defaultInstance());
    }

    /**
     * The EmptyHolder argument is ignored; both constructors start from the default instance.
     */
    public SettingsBuilder(EmptyHolder emptyHolder) {
        super(ProtoSettings2.defaultInstance());
    }

    public final SettingsBuilder setFlags(int value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        ProtoSettings2.setFlags((ProtoSettings2) this.instance, value);
        return this;
    }

    public final SettingsBuilder setMode(ByteString byteString) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        ProtoSettings2.setMode((ProtoSettings2) this.instance, byteString);
        return this;
    }
}
