/*
 * A builder for SettingsMessage3 with one setter, which passes a PolicyMessage to the message's
 * static setter.
 */
package app.ads;

/** Builder for {@link SettingsMessage3}. */
public final class SettingsMessage3Builder extends AbstractMessageBuilder implements LiteMessageOrBuilder {
    public SettingsMessage3Builder(Placeholder6 unused) {
        super(SettingsMessage3.getDefaultInstance());
    }

    public final SettingsMessage3Builder setValue(PolicyMessage value) {
        // This follows the same order as the other builders: copyOnWrite when isBuilt, clear the
        // flag, then write the value.
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        SettingsMessage3.setValue((SettingsMessage3) instance, value);
        return this;
    }
}
