/*
 * Builder seeded from TimestampedMessage's default instance; it adds no setters and ignores its
 * constructor argument.
 */
package app.ads;

/**
 * Builder for {@link TimestampedMessage} messages.
 */
public final class TimestampedMessageBuilder extends
        AbstractMessageBuilder implements LiteMessageOrBuilder {

    public TimestampedMessageBuilder(Placeholder6 options) {
        super(TimestampedMessage.getDefaultInstance());
    }
}
