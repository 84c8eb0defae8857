/*
 * Builder for SettingsMessage4, started from its default instance; the constructor argument goes
 * unused.
 */
package app.ads;

/** Builder for {@link SettingsMessage4}. */
public final class SettingsBuilder4 extends AbstractMessageBuilder implements LiteMessageOrBuilder {
    public SettingsBuilder4(Placeholder6 unused) {
        super(SettingsMessage4.getDefaultInstance());
    }
}
