/*
 * A builder seeded with SettingsMessage's default instance; it adds no setters of its own.
 */
package app.ads;

/** Builder for {@link SettingsMessage}. */
public final class SettingsMessageBuilder extends AbstractMessageBuilder implements LiteMessageOrBuilder {
    public SettingsMessageBuilder(Placeholder6 unused) {
        super(SettingsMessage.getDefaultInstance());
    }
}
