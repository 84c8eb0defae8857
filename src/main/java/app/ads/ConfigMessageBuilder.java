/*
 * Builds a KeyTypeConfigMessage from its default instance; the argument is ignored and nothing can
 * be set.
 */
package app.ads;

/** Builder for {@link KeyTypeConfigMessage}. */
public final class ConfigMessageBuilder extends AbstractMessageBuilder implements LiteMessageOrBuilder {
    public ConfigMessageBuilder(Placeholder6 unused) {
        super(KeyTypeConfigMessage.getDefaultInstance());
    }
}
