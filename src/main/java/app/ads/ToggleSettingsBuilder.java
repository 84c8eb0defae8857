/*
 * Builds a ToggleSettings message from its default instance, with chainable setters.
 */
package app.ads;

/** Builder for {@link ToggleSettings}. */
public final class ToggleSettingsBuilder extends AbstractMessageBuilder implements LiteMessageOrBuilder {
    public ToggleSettingsBuilder(Placeholder6 unused) {
        super(ToggleSettings.getDefaultInstance());
    }

    public final ToggleSettingsBuilder setEnabled(boolean value) {
        // If the message was already built, a setter copies it with copyOnWrite before writing, so
        // the built message is not changed.
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ToggleSettings.setEnabled((ToggleSettings) instance, value);
        return this;
    }

    public final ToggleSettingsBuilder setLevel(int value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ToggleSettings.setLevel((ToggleSettings) instance, value);
        return this;
    }
}
