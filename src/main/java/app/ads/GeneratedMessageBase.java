/*
 * Base for generated messages that hands equality, hashing, size, serialization and parsing to a
 * per-class schema from SchemaRegistry. Per-class operations such as making a default instance, a
 * new mutable instance or a builder go through the numbered dynamicMethod. Default instances are
 * cached per class, and the serialized size (-1 while unknown) and hash code (0 while unknown) are
 * memoized on each message. Every parser creates a mutable instance, fills it through the schema,
 * freezes it and checks that it is initialized, turning failures into
 * InvalidProtocolBufferException that carries the partly read message.
 */
package app.ads;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class GeneratedMessageBase<MessageType extends GeneratedMessageBase<MessageType, BuilderType>, BuilderType extends AbstractMessageBuilder<MessageType, BuilderType>> extends AbstractMessage<MessageType, BuilderType> {
    /**
     * Filled by registerDefaultInstance and lazily by GET_DEFAULT_INSTANCE; the ConcurrentHashMap
     * lets different threads read and add entries without extra locking.
     */
    private static final Map<Class<?>, GeneratedMessageBase<?, ?>> defaultInstanceMap = new ConcurrentHashMap<>();
    public UnknownFields unknownFields = UnknownFields.getDefaultInstance();
    /**
     * -1 marks the size as not yet computed; getSerializedSize fills it on first use.
     */
    public int memoizedSize = -1;

    /**
     * Returns the message unchanged when it is null or initialized; otherwise throws an
     * InvalidProtocolBufferException with the message attached as the unfinished result, escaping
     * through sneakyThrow without a throws clause.
     */
    public static GeneratedMessageBase checkMessageInitialized(GeneratedMessageBase message) {
        try {
            if (message != null && !message.isInitialized()) {
                InvalidProtocolBufferException exception = new UninitializedMessageException(message).asInvalidProtocolBufferException();
                exception.setUnfinishedMessage(message);
                throw exception;
            }
            return message;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final int getMemoizedSerializedSize() {
        return memoizedSize;
    }

    @Override
    public final void setMemoizedSerializedSize(int size) {
        // Storing -1 makes the next getSerializedSize call compute the size again through the
        // schema.
        memoizedSize = size;
    }

    /**
     * Runs a generated operation chosen by number: 1 reads the memoized initialization state,
     * 2 stores it, 4 creates a new mutable instance, 5 creates a builder and 6 returns the
     * default instance.
     */
    public abstract Object dynamicMethod(int method, Object arg0, Object arg1);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Instances of different classes are never equal, even with matching fields; within one
        // class the schema compares the fields.
        if (getClass() != o.getClass()) {
            return false;
        }
        return SchemaRegistry.getInstance().schemaFor(getClass()).structurallyEqual(this, (GeneratedMessageBase) o);
    }

    @Override
    public final int hashCode() {
        int hash = this.memoizedHashCode;
        // 0 doubles as not yet computed, so a message whose real hash is 0 goes back to the schema
        // on every call.
        if (hash != 0) {
            return hash;
        }
        return this.memoizedHashCode = SchemaRegistry.getInstance().schemaFor(getClass()).computeHashCode(this);
    }

    @Override
    public final ProtoMessage3 getDefaultInstanceForType() {
        // Operation 6 returns the default instance.
        return (GeneratedMessageBase) dynamicMethod(6, null, null);
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSize;
        // Only the first call, or a call after the memo was reset to -1, asks the schema; later
        // calls return the stored value.
        if (size == -1) {
            size = SchemaRegistry.getInstance().schemaFor(getClass()).getSerializedSize(this);
            this.memoizedSize = size;
        }
        return size;
    }

    @Override
    public final ProtoMessageBuilder newBuilderForType() {
        return (AbstractMessageBuilder) dynamicMethod(5, null, null);
    }

    public final AbstractMessageBuilder createBuilder() {
        return (AbstractMessageBuilder) dynamicMethod(5, null, null);
    }

    public final AbstractMessageBuilder copyToBuilder() {
        // Operation 5 gives a new builder, and merging this message into it makes it start from
        // this message's fields.
        AbstractMessageBuilder builder = (AbstractMessageBuilder) dynamicMethod(5, null, null);
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final String toString() {
        return MessageFormatter.format(this, super.toString());
    }

    @Override
    public final void writeTo(OutputWriter outputWriter) {
        // The schema writes the fields through a RepeatedFieldWriter adapter around the given
        // writer.
        SchemaRegistry.getInstance().schemaFor(getClass()).writeTo(this, RepeatedFieldWriter.from(outputWriter));
    }

    /**
     * Returns the cached default instance for cls, trying three sources in order: the map, then
     * the map again after forcing class initialization, then operation 6 on an instance allocated
     * without running a constructor, whose result is cached. A null from that last step is an
     * IllegalStateException.
     */
    public static GeneratedMessageBase GET_DEFAULT_INSTANCE(Class<?> cls) {
        Map<Class<?>, GeneratedMessageBase<?, ?>> map = defaultInstanceMap;
        GeneratedMessageBase value = map.get(cls);
        if (value == null) {
            try {
                // Passing true runs the class's static initializers, which gives them the chance
                // to call registerDefaultInstance before the map is read again.
                Class.forName(cls.getName(), true, cls.getClassLoader());
                value = map.get(cls);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Class initialization cannot fail.", e);
            }
        }
        if (value == null) {
            // UnsafeAccess.allocateInstance skips constructors, so the instance is used only to
            // reach operation 6.
            value = (GeneratedMessageBase) ((GeneratedMessageBase) UnsafeAccess.allocateInstance(cls)).dynamicMethod(6, null, null);
            if (value != null) {
                map.put(cls, value);
            } else {
                throw new IllegalStateException();
            }
        }
        return value;
    }

    public static void registerDefaultInstance(Class<?> cls, GeneratedMessageBase defaultInstance) {
        // A later call for the same class replaces the earlier entry.
        defaultInstanceMap.put(cls, defaultInstance);
    }

    public static Object newMessageInfo(ProtoMessage3 defaultInstance, String info, Object[] objects) {
        return new MessageInfo(defaultInstance, info, objects);
    }

    /**
     * Unwraps InvocationTargetException so a RuntimeException or Error from the invoked method
     * propagates as itself; only checked causes are wrapped in a RuntimeException.
     */
    public static Object invokeOrDie(Method method, Object object, Object... params) {
        try {
            return method.invoke(object, params);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Couldn't use Java reflection to implement protocol message reflection.", e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException("Unexpected exception thrown by generated accessor method.", cause);
        }
    }

    public static Base emptyProtoList() {
        return ObjectArrayList.emptyList();
    }

    public static IntList emptyIntList() {
        return IntArrayList.emptyList();
    }

    public static LongArrayList emptyLongList() {
        return LongArrayList.emptyList();
    }

    /**
     * The copy's capacity is twice the current size, or 10 when empty; for example, a list of 3
     * gets capacity 6.
     */
    public static IntList mutableCopy(IntList list) {
        int size = list.size();
        return list.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
    }

    public static Base mutableCopy(Base list) {
        int size = list.size();
        return list.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
    }

    /**
     * Parses the whole array with an empty extension registry, then rejects a message that lacks
     * required fields.
     */
    public static GeneratedMessageBase parseFrom(GeneratedMessageBase defaultInstance, byte[] bytes) {
        GeneratedMessageBase message = parseFrom(defaultInstance, bytes, 0, bytes.length, ExtensionRegistryLite.getEmptyRegistry());
        checkMessageInitialized(message);
        return message;
    }

    public static GeneratedMessageBase parseFrom(GeneratedMessageBase defaultInstance, InputStream stream, ExtensionRegistryLite registry) {
        try {
            CodedReader input = CodedReader.wrapStream(stream, 4096);
            // Operation 4 gives a new mutable message, so parsing fills that message and leaves
            // defaultInstance untouched.
            GeneratedMessageBase message = (GeneratedMessageBase) defaultInstance.dynamicMethod(4, null, null);
            try {
                MessageSchema schema = SchemaRegistry.getInstance().schemaFor(message.getClass());
                schema.readFrom(message, CodedInputReader.forCodedInput(input), registry);
                // The message is frozen only after a successful read, so a partly read message
                // attached to an exception has not been made immutable.
                schema.makeImmutable(message);
            } catch (InvalidProtocolBufferException e) {
                // An exception marked as coming from the input stream is wrapped in a new
                // InvalidProtocolBufferException before the partial message is attached.
                if (e.isThrownFromInputStream()) {
                    e = new InvalidProtocolBufferException(e);
                }
                e.setUnfinishedMessage(message);
                throw e;
            } catch (UninitializedMessageException e2) {
                InvalidProtocolBufferException exception = e2.asInvalidProtocolBufferException();
                exception.setUnfinishedMessage(message);
                throw exception;
            } catch (IOException e3) {
                // An IOException that only wraps an InvalidProtocolBufferException is rethrown as
                // that cause, with no partial message added; any other IOException is wrapped and
                // carries the message.
                if (e3.getCause() instanceof InvalidProtocolBufferException) {
                    throw (InvalidProtocolBufferException) e3.getCause();
                }
                InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e3);
                exception.setUnfinishedMessage(message);
                throw exception;
            } catch (RuntimeException e4) {
                // A RuntimeException whose cause is an InvalidProtocolBufferException is rethrown
                // as that cause; any other RuntimeException propagates unchanged.
                if (e4.getCause() instanceof InvalidProtocolBufferException) {
                    throw (InvalidProtocolBufferException) e4.getCause();
                }
                throw e4;
            }
            checkMessageInitialized(message);
            return message;
        } catch (Throwable thrown) {
            // Lets the checked InvalidProtocolBufferException leave a method that declares no
            // checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Parses a ByteString with an empty extension registry; it follows the same steps as the
     * stream form and also checks how the input ended.
     */
    public static GeneratedMessageBase parseFrom(GeneratedMessageBase defaultInstance, ByteString data) {
        try {
            ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
            CodedReader input = data.newCodedInput();
            GeneratedMessageBase message = (GeneratedMessageBase) defaultInstance.dynamicMethod(4, null, null);
            try {
                MessageSchema schema = SchemaRegistry.getInstance().schemaFor(message.getClass());
                schema.readFrom(message, CodedInputReader.forCodedInput(input), registry);
                schema.makeImmutable(message);
            } catch (InvalidProtocolBufferException e) {
                if (e.isThrownFromInputStream()) {
                    e = new InvalidProtocolBufferException(e);
                }
                e.setUnfinishedMessage(message);
                throw e;
            } catch (UninitializedMessageException e2) {
                InvalidProtocolBufferException exception = e2.asInvalidProtocolBufferException();
                exception.setUnfinishedMessage(message);
                throw exception;
            } catch (IOException e3) {
                if (e3.getCause() instanceof InvalidProtocolBufferException) {
                    throw (InvalidProtocolBufferException) e3.getCause();
                }
                InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e3);
                exception.setUnfinishedMessage(message);
                throw exception;
            } catch (RuntimeException e4) {
                if (e4.getCause() instanceof InvalidProtocolBufferException) {
                    throw (InvalidProtocolBufferException) e4.getCause();
                }
                throw e4;
            }
            try {
                // A last tag of 0 means reading stopped at the end of the data; any other value,
                // such as an end-group tag, makes the parse fail with the partial message
                // attached.
                input.checkLastTagWas(0);
            } catch (InvalidProtocolBufferException e) {
                e.setUnfinishedMessage(message);
                throw e;
            }
            checkMessageInitialized(message);
            checkMessageInitialized(message);
            return message;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Like the two-argument ByteString form, but extensions are resolved through the given
     * registry.
     */
    public static GeneratedMessageBase parseFrom(GeneratedMessageBase defaultInstance, ByteString data, ExtensionRegistryLite registry) {
        try {
            CodedReader input = data.newCodedInput();
            GeneratedMessageBase message = (GeneratedMessageBase) defaultInstance.dynamicMethod(4, null, null);
            try {
                MessageSchema schema = SchemaRegistry.getInstance().schemaFor(message.getClass());
                schema.readFrom(message, CodedInputReader.forCodedInput(input), registry);
                schema.makeImmutable(message);
            } catch (InvalidProtocolBufferException e) {
                if (e.isThrownFromInputStream()) {
                    e = new InvalidProtocolBufferException(e);
                }
                e.setUnfinishedMessage(message);
                throw e;
            } catch (UninitializedMessageException e2) {
                InvalidProtocolBufferException exception = e2.asInvalidProtocolBufferException();
                exception.setUnfinishedMessage(message);
                throw exception;
            } catch (IOException e3) {
                if (e3.getCause() instanceof InvalidProtocolBufferException) {
                    throw (InvalidProtocolBufferException) e3.getCause();
                }
                InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e3);
                exception.setUnfinishedMessage(message);
                throw exception;
            } catch (RuntimeException e4) {
                if (e4.getCause() instanceof InvalidProtocolBufferException) {
                    throw (InvalidProtocolBufferException) e4.getCause();
                }
                throw e4;
            }
            try {
                input.checkLastTagWas(0);
            } catch (InvalidProtocolBufferException e) {
                e.setUnfinishedMessage(message);
                throw e;
            }
            checkMessageInitialized(message);
            return message;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Parses bytes from offset up to offset plus length straight from the array; mergeFromBytes
     * takes an end index, not a length, so offset 4 with length 10 reads indexes 4 through 13.
     * Initialization is not checked here; the wrappers that call this do that.
     */
    public static GeneratedMessageBase parseFrom(GeneratedMessageBase defaultInstance, byte[] bytes, int offset, int length, ExtensionRegistryLite registry) {
        try {
            GeneratedMessageBase message = (GeneratedMessageBase) defaultInstance.dynamicMethod(4, null, null);
            try {
                MessageSchema schema = SchemaRegistry.getInstance().schemaFor(message.getClass());
                schema.mergeFromBytes(message, bytes, offset, offset + length, new DecoderState(registry));
                schema.makeImmutable(message);
                // A nonzero memoizedHashCode right after parsing fails the parse with a
                // RuntimeException that has no message.
                if (message.memoizedHashCode != 0) {
                    throw new RuntimeException();
                }
                return message;
            } catch (InvalidProtocolBufferException e) {
                if (e.isThrownFromInputStream()) {
                    e = new InvalidProtocolBufferException(e);
                }
                e.setUnfinishedMessage(message);
                throw e;
            } catch (UninitializedMessageException e2) {
                InvalidProtocolBufferException exception = e2.asInvalidProtocolBufferException();
                exception.setUnfinishedMessage(message);
                throw exception;
            } catch (IOException e3) {
                if (e3.getCause() instanceof InvalidProtocolBufferException) {
                    throw (InvalidProtocolBufferException) e3.getCause();
                }
                InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e3);
                exception.setUnfinishedMessage(message);
                throw exception;
            } catch (IndexOutOfBoundsException e4) {
                InvalidProtocolBufferException exception = InvalidProtocolBufferException.truncatedMessage();
                exception.setUnfinishedMessage(message);
                throw exception;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads the whole array with the given registry, then applies the initialization check that
     * the offset form skips.
     */
    public static GeneratedMessageBase parseFrom(GeneratedMessageBase defaultInstance, byte[] bytes, ExtensionRegistryLite registry) {
        GeneratedMessageBase message = parseFrom(defaultInstance, bytes, 0, bytes.length, registry);
        checkMessageInitialized(message);
        return message;
    }

    public final boolean isInitialized() {
        boolean initialized = true;
        // Operation 1 returns the cached state: 1 means known initialized and returns true, 0
        // means known uninitialized and returns false, and any other value sends the question to
        // the schema. The schema's answer is stored through operation 2, which is passed this for
        // true and null for false.
        byte memoized = (Byte) dynamicMethod(1, null, null);
        if (memoized != 1) {
            if (memoized != 0) {
                boolean schemaInitialized = SchemaRegistry.getInstance().schemaFor(getClass()).isInitialized(this);
                // Stores the result so the schema check is not repeated
                dynamicMethod(2, true != schemaInitialized ? null : this, null);
                return schemaInitialized;
            }
            initialized = false;
        }
        return initialized;
    }

    @Override
    public final ProtoMessageBuilder toBuilder() {
        // Same steps as copyToBuilder: a new builder from operation 5 with this message merged
        // into it.
        AbstractMessageBuilder builder = (AbstractMessageBuilder) dynamicMethod(5, null, null);
        builder.mergeFrom(this);
        return builder;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is rethrown as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
