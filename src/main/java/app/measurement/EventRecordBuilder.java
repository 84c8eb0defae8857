/*
 * Starts each builder from EventRecord's shared default instance, with no state of its own.
 */
package app.measurement;

import app.ads.LiteMessageOrBuilder;

/** Builds an EventRecord for MessageBuilder.addEventFrom. */
public final class EventRecordBuilder extends MessageBuilder2 implements LiteMessageOrBuilder {
    public EventRecordBuilder() {
        super(EventRecord.getDefaultInstance());
    }
}
