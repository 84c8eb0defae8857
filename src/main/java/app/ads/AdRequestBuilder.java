/*
 * Builder over the default AdRequestMessage whose only setter writes a flags value.
 */
package app.ads;

public final class AdRequestBuilder extends AbstractMessageBuilder implements LiteMessageOrBuilder {
    public AdRequestBuilder() {
        super(AdRequestMessage.getDefaultInstance());
    }

    /**
     * The argument is ignored, so this is the same as the no-argument constructor.
     */
    public AdRequestBuilder(Placeholder6 accessor) {
        this();
    }

    public final AdRequestBuilder setFlag(int flag) {
        // If the message was already built, copyOnWrite runs and the built mark is cleared before
        // the flag is written.
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        AdRequestMessage.setFlags((AdRequestMessage) this.instance, flag);
        return this;
    }
}
