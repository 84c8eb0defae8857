/*
 * Builder for SignalsMessage that starts from its default instance and sets the format and value
 * fields. If the builder is marked built, each setter first runs copyOnWrite and clears isBuilt,
 * so that step runs at most once per build.
 */
package app.ads;

public final class SignalsBuilder2 extends AbstractMessageBuilder implements LiteMessageOrBuilder {
    public SignalsBuilder2() {
        super(SignalsMessage.getDefaultInstance());
    }

    public SignalsBuilder2(Placeholder6 eventRequest) {
        super(SignalsMessage.getDefaultInstance());
    }

    public final SignalsBuilder2 setFormat(int flags) {
        if (isBuilt) { copyOnWrite(); isBuilt = false; }
        SignalsMessage.setFormat((SignalsMessage) instance, flags);
        return this;
    }

    public final SignalsBuilder2 setValue(ByteString extras) {
        if (isBuilt) { copyOnWrite(); isBuilt = false; }
        SignalsMessage.setValue((SignalsMessage) instance, extras);
        return this;
    }
}
