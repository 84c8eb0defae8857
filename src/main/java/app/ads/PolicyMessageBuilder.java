/*
 * Fluent builder of PolicyMessage that starts from its default instance; each setter writes one
 * field through PolicyMessage's static setter and returns the builder, so calls can be chained.
 */
package app.ads;

/** Builder for {@link PolicyMessage}. */
public final class PolicyMessageBuilder extends AbstractMessageBuilder implements LiteMessageOrBuilder {
    public PolicyMessageBuilder(Placeholder6 unused) {
        super(PolicyMessage.getDefaultInstance());
    }

    public final PolicyMessageBuilder setType(int value) {
        // copyOnWrite swaps in a copy before a write, so a message already built is left
        // unchanged; clearing the flag lets later setters write without copying again.
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        PolicyMessage.setType((PolicyMessage) instance, value);
        return this;
    }

    public final PolicyMessageBuilder setName(String value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        PolicyMessage.setName((PolicyMessage) instance, value);
        return this;
    }

    public final PolicyMessageBuilder setData(ByteString value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        PolicyMessage.setData((PolicyMessage) instance, value);
        return this;
    }
}
