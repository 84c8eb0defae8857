package app.measurement;

import app.ads.LiteMessageOrBuilder;

/** Builds the InternalData that MessageBuilder.setInternal takes. */
public final class InternalDataBuilder extends MessageBuilder2 implements LiteMessageOrBuilder {
    public InternalDataBuilder() {
        super(InternalData.getDefaultInstance());
    }
}
