package app.measurement;

public final class ListBuilder extends MessageBuilder2
        implements BuilderContract {

    public final ListBuilder addItem(String name) {
        if (dirty) {

            ensureOwnCopy();
            dirty = false;
        }

        MetricsEventMessage.setName((MetricsEventMessage) message, name);
        return this;
    }

    public ListBuilder(AppGlobals globals) {
        super(MetricsEventMessage.getInstance());
    }

    public ListBuilder() {
        super(MetricsEventMessage.getInstance());
    }
}
