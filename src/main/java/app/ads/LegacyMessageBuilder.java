/*
 * Builds messages that start from LegacyMessage's shared default instance.
 */
package app.ads;

/** Builder for {@link LegacyMessage}. */
public final class LegacyMessageBuilder extends AbstractMessageBuilder implements LiteMessageOrBuilder {
    public LegacyMessageBuilder(Placeholder6 unused) {
        super(LegacyMessage.defaultInstance());
    }
}
