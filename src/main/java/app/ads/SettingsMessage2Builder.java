/*
 * A builder that sets version, settings and unknown-field bytes on the SettingsMessage2 it starts
 * from, always by calling that message's static setters.
 */
package app.ads;

/** Builder for {@link SettingsMessage2}. */
public final class SettingsMessage2Builder extends AbstractMessageBuilder implements LiteMessageOrBuilder {
    public SettingsMessage2Builder(Placeholder6 unused) {
        super(SettingsMessage2.getDefaultInstance());
    }

    public final SettingsMessage2Builder setVersion(int value) {
        // If isBuilt is set, copyOnWrite runs before the write and the flag is then cleared, so
        // the next setter on this builder skips that step.
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        SettingsMessage2.setVersion((SettingsMessage2) instance, value);
        return this;
    }

    public final SettingsMessage2Builder setSettings(ConfigOptions value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        SettingsMessage2.setSettings((SettingsMessage2) instance, value);
        return this;
    }

    public final SettingsMessage2Builder setUnknownFields(ByteString value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        SettingsMessage2.setUnknownFields((SettingsMessage2) instance, value);
        return this;
    }
}
