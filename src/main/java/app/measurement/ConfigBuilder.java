package app.measurement;

public final class ConfigBuilder extends MessageBuilder2
        implements BuilderContract {

    public final ConfigBuilder setTimeoutMillis(long value) {
        if (dirty) {

            ensureOwnCopy();
            dirty = false;
        }

        CounterMessage.setValue((CounterMessage) message, value);
        return this;
    }

    public final ConfigBuilder setCount(int value) {
        if (dirty) {

            ensureOwnCopy();
            dirty = false;
        }

        CounterMessage.setCount((CounterMessage) message, value);
        return this;
    }

    public ConfigBuilder(ServiceArgs args) {
        super(CounterMessage.getDefaultInstance());

    }

    public ConfigBuilder() {
        super(CounterMessage.getDefaultInstance());
    }
}
