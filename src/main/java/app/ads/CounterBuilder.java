/*
 * Builds ProtoCounter messages by setting their count and mode on a working instance that starts
 * as the shared default instance.
 */
package app.ads;

/** Builder for {@link ProtoCounter}. */
public final class CounterBuilder extends AbstractMessageBuilder<ProtoCounter, CounterBuilder> implements LiteMessageOrBuilder {
    public CounterBuilder(Placeholder6 unused) {
        super(ProtoCounter.defaultInstance());
    }

    public final CounterBuilder setCount(int value) {
        // After a build, the instance is copied before it is changed, so the built message keeps
        // its values.
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ProtoCounter.setCount((ProtoCounter) instance, value);
        return this;
    }

    public final CounterBuilder setMode(int value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ProtoCounter.setMode((ProtoCounter) instance, value);
        return this;
    }
}
