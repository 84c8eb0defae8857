package app.measurement;

import java.io.IOException;

public class MessageBuilder2<MessageType extends BaseMessage<MessageType, BuilderType>, BuilderType extends MessageBuilder2<MessageType, BuilderType>> extends AbstractMessageBuilder<MessageType, BuilderType> {
    public final BaseMessage defaultInstance;
    public BaseMessage message;
    /**
     * True once buildPartial has frozen message and handed it out. The next merge or parse then
     * copies it first.
     */
    public boolean dirty;

    public MessageBuilder2(MessageType defaultInstance) {
        this.defaultInstance = defaultInstance;
        // dispatch code 4 is also how ensureOwnCopy gets a fresh message to merge into.
        this.message = (BaseMessage) defaultInstance.dispatch(4, null, null);
        this.dirty = false;
    }

    public final static void mergeInto(BaseMessage target, BaseMessage source) {
        SchemaRegistry.getInstance().schemaFor(target.getClass()).mergeFrom(target, source);
    }

    @Override
    public final AbstractMessageBuilder mergeFromMessage(ProtoMessage other) {
        mergeFrom3((BaseMessage) other);
        return this;
    }

    /**
     * Freezes message once. Later calls return the same frozen object until a merge replaces it.
     */
    @Override
    public MessageType buildPartial() {
        if (this.dirty) {
            return (MessageType) this.message;
        }
        BaseMessage current = this.message;
        SchemaRegistry.getInstance().schemaFor(current.getClass()).makeImmutable(current);
        this.dirty = true;
        return (MessageType) this.message;
    }

    /**
     * Throws MissingFieldsException unless the message is initialized. The schema's answer is
     * written back through dispatch code 2.
     */
    public final MessageType build() {
        MessageType result = buildPartial();
        // A stored state of 1 means initialized and 0 means not; otherwise the schema decides.
        byte byteValue = (Byte) result.dispatch(1, null, null);
        if (byteValue != 1) {
            if (byteValue != 0) {
                boolean initialized = SchemaRegistry.getInstance().schemaFor(result.getClass()).isInitialized(result);
                result.dispatch(2, initialized ? result : null, null);
                if (initialized) {
                    return result;
                }
            }
            throw new MissingFieldsException(result);
        }
        return result;
    }

    @Override
    public final MessageBuilder2 clone() {
        // buildPartial freezes this builder's message, so this builder also copies before its next
        // merge.
        MessageBuilder2 messageBuilder2 = (MessageBuilder2) this.defaultInstance.dispatch(05, null, null);
        messageBuilder2.mergeFrom3(buildPartial());
        return messageBuilder2;
    }

    public void ensureOwnCopy() {
        BaseMessage message = (BaseMessage) this.message.dispatch(04,null,null);
        mergeInto(message, this.message);
        this.message = message;
    }

    /**
     * Copy-on-write keeps any message already returned by buildPartial unchanged.
     */
    public final MessageBuilder2 mergeFrom3(BaseMessage other) {
        if (this.dirty) {
            ensureOwnCopy();
            this.dirty = false;
        }
        mergeInto(this.message, other);
        return this;
    }


    @Override
    public final MessageSchema getUnknownFields() {
        return this.defaultInstance;
    }

    @Override
    public final AbstractMessageBuilder mergeFrom(byte[] bArr, int i, int i2) {
        mergeFromArray(bArr, 0, i2, ExtensionLookup.DEFAULT);
        return this;
    }

    public final MessageBuilder2 mergeFromArray(byte[] bArr, int i, int i2, ExtensionLookup extensions) {
        try {
            if (this.dirty) {
                ensureOwnCopy();
                this.dirty = false;
            }
            try {
                SchemaRegistry.getInstance().schemaFor(this.message.getClass()).parseFrom(this.message, bArr, 0, i2, new ProtoHolder(extensions));
                return this;
            } catch (ProtocolException2 e) {
                throw e;
            } catch (IndexOutOfBoundsException unused) {
                throw ProtocolException2.truncated();
            } catch (IOException e2) {
                throw new RuntimeException("Reading from byte array should not throw IOException.", e2);
            }
        } catch (Throwable thrown) {
            // Rethrows ProtocolException2 and the other throwables unchanged without declaring
            // them.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final AbstractMessageBuilder mergeFrom(byte[] bArr, int i, int i2, ExtensionLookup extensions) {
        mergeFromArray(bArr, 0, i2, extensions);
        return this;
    }

    /**
     * T is erased, so the cast never checks and any throwable passes through as unchecked.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
