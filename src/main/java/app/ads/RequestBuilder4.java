/*
 * Builder for SignalsProto messages: each setter first makes sure the instance it edits is not one
 * already handed out by a build, then writes one field and returns this for chaining.
 */
package app.ads;

public final class RequestBuilder4 extends AbstractMessageBuilder implements LiteMessageOrBuilder {
    public RequestBuilder4() {
        super(SignalsProto.getDefaultInstance());
    }

    public RequestBuilder4(Placeholder6 protoAccessor) {
        super(SignalsProto.getDefaultInstance());
    }

    public final RequestBuilder4 setOptions(SignalSettings settings) {
        // After a build, the current instance may already be returned to a caller, so it is copied
        // before editing and the flag cleared; later setters then edit the copy directly.
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        SignalsProto.setConfig((SignalsProto) this.instance, settings);
        return this;
    }

    public final RequestBuilder4 setRequestOptions(SettingsBuilder3 settingsBuilder3) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        // The nested builder is built here, so later changes to it do not affect this message.
        SignalsProto.setConfig((SignalsProto) this.instance, (SignalSettings) settingsBuilder3.buildChecked());
        return this;
    }

    public final RequestBuilder4 setMetadata(MetadataBuilder metadataBuilder) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        SignalsProto.setInfo((SignalsProto) this.instance, (RequestMetadata) metadataBuilder.buildChecked());
        return this;
    }

    public final RequestBuilder4 setFlags(int i) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        // Writes state 2 into the message.
        SignalsProto.setState((SignalsProto) this.instance, 2);
        return this;
    }
}
