/*
 * Sets the extension, the bit field and the buffer size of an AudioConfigMessage being built. Each
 * setter writes through AudioConfigMessage's static setter and returns this, so calls can be
 * chained.
 */
package app.ads;

/** Builder for {@link AudioConfigMessage}. */
public final class MessageBuilder4 extends AbstractMessageBuilder implements LiteMessageOrBuilder {
    public MessageBuilder4(Placeholder6 unused) {
        super(AudioConfigMessage.getDefaultInstance());
    }

    public final MessageBuilder4 setExtension(AdSettings value) {
        // After a build, the instance is copied before it is changed. The flag is then cleared, so
        // further setters in the same chain write to that copy without copying again.
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        AudioConfigMessage.setExtension((AudioConfigMessage) instance, value);
        return this;
    }

    public final MessageBuilder4 setBitField(Header value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        AudioConfigMessage.setBitField((AudioConfigMessage) instance, value);
        return this;
    }

    public final MessageBuilder4 setBufferSize(int value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        AudioConfigMessage.setBufferSize((AudioConfigMessage) instance, value);
        return this;
    }
}
