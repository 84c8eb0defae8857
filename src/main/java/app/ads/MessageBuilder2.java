/*
 * Builder for PrimaryConfigMessage with four fluent ByteString setters. Each setter first calls
 * copyOnWrite and clears isBuilt when the held instance has already been built. It then writes one
 * field through a static PrimaryConfigMessage setter.
 */
package app.ads;

public final class MessageBuilder2 extends AbstractMessageBuilder implements LiteMessageOrBuilder {
    public MessageBuilder2() {
        super(PrimaryConfigMessage.getDefaultInstance());
    }

    /**
     * builderParent is not used, so this constructor behaves like the no-argument one.
     */
    public MessageBuilder2(Placeholder6 builderParent) {
        super(PrimaryConfigMessage.getDefaultInstance());
    }

    /**
     * Note the name mapping: setDigest writes the tertiary key, setNonce the quaternary,
     * setPayload the secondary and setSignature the primary.
     */
    public final MessageBuilder2 setDigest(ByteString byteString) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        PrimaryConfigMessage.setTertiaryKey((PrimaryConfigMessage) this.instance, byteString);
        return this;
    }

    public final MessageBuilder2 setNonce(ByteString byteString) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        PrimaryConfigMessage.setQuaternaryKey((PrimaryConfigMessage) this.instance, byteString);
        return this;
    }

    public final MessageBuilder2 setPayload(ByteString byteString) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        PrimaryConfigMessage.setSecondaryKey((PrimaryConfigMessage) this.instance, byteString);
        return this;
    }

    public final MessageBuilder2 setSignature(ByteString byteString) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        PrimaryConfigMessage.setPrimaryKey((PrimaryConfigMessage) this.instance, byteString);
        return this;
    }
}
