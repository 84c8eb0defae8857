package app.measurement;

import app.ads.DecoderState;
import app.ads.ExtensionRegistryLite;
import app.ads.GeneratedMessageBase;
import app.ads.InvalidProtocolBufferException;
import app.ads.ProtoMessage3;
import app.ads.SchemaRegistry;
import app.ads.UninitializedMessageException;

import java.io.IOException;

/**
 * The measurement messages' builder, on the message runtime of app/ads: instance, isBuilt and
 * copyOnWrite are the copy-on-write state its subclasses use. isBuilt is true once buildPartial has
 * frozen instance and handed it out; the next merge or parse then copies it first.
 */
public class MessageBuilder2<MessageType extends GeneratedMessageBase<MessageType, BuilderType>, BuilderType extends MessageBuilder2<MessageType, BuilderType>> extends app.ads.AbstractMessageBuilder<MessageType, BuilderType> {

    public MessageBuilder2(MessageType defaultInstance) {
        // dispatch code 4 (in the superclass) is also how copyOnWrite gets a fresh message to merge into.
        super(defaultInstance);
    }

    public final static void mergeInto(GeneratedMessageBase target, GeneratedMessageBase source) {
        SchemaRegistry.getInstance().schemaFor(target.getClass()).mergeMessages(target, source);
    }

    /**
     * Freezes message once. Later calls return the same frozen object until a merge replaces it.
     */
    @Override
    public MessageType buildPartial() {
        if (this.isBuilt) {
            return (MessageType) this.instance;
        }
        GeneratedMessageBase current = this.instance;
        SchemaRegistry.getInstance().schemaFor(current.getClass()).makeImmutable(current);
        this.isBuilt = true;
        return (MessageType) this.instance;
    }

    /**
     * Throws UninitializedMessageException unless the message is initialized. The schema's answer is
     * written back through dispatch code 2.
     */
    public final MessageType build() {
        MessageType result = buildPartial();
        // A stored state of 1 means initialized and 0 means not; otherwise the schema decides.
        byte byteValue = (Byte) result.dynamicMethod(1, null, null);
        if (byteValue != 1) {
            if (byteValue != 0) {
                boolean initialized = SchemaRegistry.getInstance().schemaFor(result.getClass()).isInitialized(result);
                result.dynamicMethod(2, initialized ? result : null, null);
                if (initialized) {
                    return result;
                }
            }
            throw new UninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public void copyOnWrite() {
        GeneratedMessageBase message = (GeneratedMessageBase) this.instance.dynamicMethod(04,null,null);
        mergeInto(message, this.instance);
        this.instance = (MessageType) message;
    }

    /**
     * Copy-on-write keeps any message already returned by buildPartial unchanged.
     */
    public final MessageBuilder2 mergeFrom3(GeneratedMessageBase other) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        mergeInto(this.instance, other);
        return this;
    }


    public final ProtoMessage3 getUnknownFields() {
        return this.defaultInstance;
    }

    public final MessageBuilder2 mergeFrom(byte[] bArr, int i, int i2) {
        mergeFromArray(bArr, i, i2, ExtensionRegistryLite.getEmptyRegistry());
        return this;
    }

    public final MessageBuilder2 mergeFromArray(byte[] bArr, int i, int i2, ExtensionRegistryLite extensions) {
        try {
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            try {
                SchemaRegistry.getInstance().schemaFor(this.instance.getClass()).mergeFromBytes(this.instance, bArr, i, i + i2, new DecoderState(extensions));
                return this;
            } catch (InvalidProtocolBufferException e) {
                throw e;
            } catch (IndexOutOfBoundsException unused) {
                throw InvalidProtocolBufferException.truncatedMessage();
            } catch (IOException e2) {
                throw new RuntimeException("Reading from byte array should not throw IOException.", e2);
            }
        } catch (Throwable thrown) {
            // Rethrows InvalidProtocolBufferException and the other throwables unchanged without declaring
            // them.
            throw sneakyThrow(thrown);
        }
    }

    public final MessageBuilder2 mergeFrom(byte[] bArr, int i, int i2, ExtensionRegistryLite extensions) {
        mergeFromArray(bArr, i, i2, extensions);
        return this;
    }

    /**
     * T is erased, so the cast never checks and any throwable passes through as unchecked.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
