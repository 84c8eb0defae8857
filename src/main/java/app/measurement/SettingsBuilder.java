/*
 * Builder for SettingsMessage that starts from the shared default and sets its NamedValueMessage
 * config using the same copy-on-write step as the other builders.
 */
package app.measurement;

public final class SettingsBuilder extends MessageBuilder2 implements BuilderContract {
    public SettingsBuilder() {
        super(SettingsMessage.getDefaultInstance());
    }

    public SettingsBuilder(ServiceArgs serviceArgs) {
        super(SettingsMessage.getDefaultInstance());
    }

    public final SettingsBuilder setConfig(MessageProvider provider) {
        if (this.dirty) {
            ensureOwnCopy();
            this.dirty = false;
        }
        // The provider is built at call time, and its result must be a NamedValueMessage or the
        // cast throws.
        SettingsMessage.setConfig((SettingsMessage) this.message, (NamedValueMessage) provider.build());
        return this;
    }
}
