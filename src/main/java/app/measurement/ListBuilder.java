/*
 * Builder for a MetricsEventMessage. addItem stores the given name in the message, after running
 * copyOnWrite once if the instance has already been built. Both constructors start from
 * MetricsEventMessage.getInstance().
 */
package app.measurement;

import app.ads.LiteMessageOrBuilder;

public final class ListBuilder extends MessageBuilder2
        implements LiteMessageOrBuilder {

    public final ListBuilder addItem(String name) {
        if (isBuilt) {

            copyOnWrite();
            isBuilt = false;
        }

        MetricsEventMessage.setName((MetricsEventMessage) instance, name);
        return this;
    }

    public ListBuilder(ServiceArgs globals) {
        super(MetricsEventMessage.getInstance());
    }

    public ListBuilder() {
        super(MetricsEventMessage.getInstance());
    }
}
