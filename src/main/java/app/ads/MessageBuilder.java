/*
 * Builds a ConfigMessage3 starting from its default instance. Each setter copies the message first
 * if it has already been built, then writes a ByteString field and returns this for chaining.
 */
package app.ads;

public final class MessageBuilder extends AbstractMessageBuilder implements LiteMessageOrBuilder {
    public MessageBuilder() {
        super(ConfigMessage3.getDefaultInstance());
    }

    public MessageBuilder(Placeholder6 extensions) {
        super(ConfigMessage3.getDefaultInstance());
    }

    public final MessageBuilder addRepeatedValue(ByteString value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ConfigMessage3.setState((ConfigMessage3) instance, value);
        return this;
    }

    public final MessageBuilder addOptionalValue(ByteString value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ConfigMessage3.setType((ConfigMessage3) instance, value);
        return this;
    }
}
