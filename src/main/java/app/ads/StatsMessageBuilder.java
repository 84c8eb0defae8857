/*
 * Builds a StatsMessage, starting from its default instance.
 */
package app.ads;

/** Builder for {@link StatsMessage}. */
public final class StatsMessageBuilder extends AbstractMessageBuilder implements LiteMessageOrBuilder {
    public StatsMessageBuilder(Placeholder6 unused) {
        super(StatsMessage.getDefaultInstance());
    }

    public final StatsMessageBuilder setCount(int value) {
        // Once the message is built, a setter first copies it with copyOnWrite, so the change goes
        // to the copy and not to the built message.
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        StatsMessage.setCount((StatsMessage) instance, value);
        return this;
    }

    public final StatsMessageBuilder setStats(ProtoCounter value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        StatsMessage.setStats((StatsMessage) instance, value);
        return this;
    }
}
