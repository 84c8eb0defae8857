/*
 * Builds LongListMessage values. After a build has happened (isBuilt), each setter first calls
 * copyOnWrite and clears the flag. It then writes to the held instance through LongListMessage's
 * static setters. The constructor does not use its ServiceArgs.
 */
package app.measurement;

import app.ads.LiteMessageOrBuilder;

/**
 * The builder of {@link LongListMessage}: a key and its values.
 */
public final class Builder extends MessageBuilder2 implements LiteMessageOrBuilder {
    public Builder(ServiceArgs args) {
        super(LongListMessage.getDefaultInstance());
    }

    public final Builder setKey(int key) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        LongListMessage.setValue((LongListMessage) instance, key);
        return this;
    }

    public final Builder addAllValues(Iterable values) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        LongListMessage.addAll((LongListMessage) instance, values);
        return this;
    }
}
