/*
 * Builder for the status message, with setters for payload, label and type code; each setter
 * returns the builder so calls can be chained.
 */
package app.ads;

public final class RequestBuilder3 extends AbstractMessageBuilder implements LiteMessageOrBuilder {
    public RequestBuilder3() {
        super(AdStatusMessage.getDefaultInstance());
    }

    public RequestBuilder3(EmptyHolder4 emptyHolder) {
        super(AdStatusMessage.getDefaultInstance());
    }

    public final RequestBuilder3 setValue(ByteString data) {
        // Checked before every write: when the message was already built, copyOnWrite runs and
        // isBuilt is cleared, and only then is the field set on instance.
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        AdStatusMessage.setPayload((AdStatusMessage) instance, data);
        return this;
    }

    public final RequestBuilder3 setName(String name) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        AdStatusMessage.setLabel((AdStatusMessage) instance, name);
        return this;
    }

    public final RequestBuilder3 setType(int type) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        AdStatusMessage.setTypeCode((AdStatusMessage) instance, type);
        return this;
    }
}
