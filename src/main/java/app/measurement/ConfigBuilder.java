/*
 * Builder for a CounterMessage. Each setter first checks whether the instance has already been
 * built and handles that case, then writes a value or count into the instance and returns the
 * builder for chaining.
 */
package app.measurement;

import app.ads.LiteMessageOrBuilder;

public final class ConfigBuilder extends MessageBuilder2
        implements LiteMessageOrBuilder {

    public final ConfigBuilder setTimeoutMillis(long value) {
        // After a build, copyOnWrite runs before the first write and isBuilt is cleared. Later
        // setters in the same chain then write directly without running it again.
        if (isBuilt) {

            copyOnWrite();
            isBuilt = false;
        }

        CounterMessage.setValue((CounterMessage) instance, value);
        return this;
    }

    public final ConfigBuilder setCount(int value) {
        if (isBuilt) {

            copyOnWrite();
            isBuilt = false;
        }

        CounterMessage.setCount((CounterMessage) instance, value);
        return this;
    }

    public ConfigBuilder(ServiceArgs args) {
        super(CounterMessage.getDefaultInstance());

    }

    public ConfigBuilder() {
        super(CounterMessage.getDefaultInstance());
    }
}
