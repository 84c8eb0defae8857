/*
 * Lite message builder seeded from MessageDefaults.defaultInstance() at construction.
 */
package app.ads;

public final class MessageBuilderImpl extends AbstractMessageBuilder implements LiteMessageOrBuilder {
    public MessageBuilderImpl(Placeholder6 instanceSource) {
        super(MessageDefaults.defaultInstance());
    }
}
