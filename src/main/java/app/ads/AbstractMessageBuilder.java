/*
 * Builds a message by editing one mutable instance, using the schema that SchemaRegistry finds for
 * the instance's class to merge, parse and freeze it. buildPartial freezes that instance in place,
 * returns it and sets isBuilt. Each merge method then first moves the contents into a fresh
 * instance through copyOnWrite, so a message already handed out is not changed by later edits.
 * clone and buildChecked both go through buildPartial, so each leaves this builder in the built
 * state.
 */
package app.ads;

import java.io.IOException;

public class AbstractMessageBuilder<
        MessageType extends GeneratedMessageBase<MessageType, BuilderType>,
        BuilderType extends AbstractMessageBuilder<MessageType, BuilderType>>
    extends AbstractBuilderBase<MessageType, BuilderType> {
  /**
   * The message being edited; after buildPartial the caller holds this same object, so it is
   * replaced, not changed, while isBuilt is set.
   */
  public MessageType instance;
  public final MessageType defaultInstance;
  public boolean isBuilt;

  public static final void mergeInstance(
      GeneratedMessageBase target, GeneratedMessageBase other) {
    SchemaRegistry.getInstance().schemaFor(target.getClass()).mergeMessages(target, other);
  }

  public AbstractMessageBuilder(MessageType defaultInstance) {
    this.defaultInstance = defaultInstance;
    // 4 creates a new mutable instance.
    instance = (MessageType) defaultInstance.dynamicMethod(4, null, null);
    isBuilt = false;
  }

  /**
   * Makes an empty instance, merges the current contents into it and swaps it in; the old frozen
   * instance stays with whoever received it.
   */
  public void copyOnWrite() {
    GeneratedMessageBase newInstance = (GeneratedMessageBase)
        instance.dynamicMethod(4, null, null);
    mergeInstance(newInstance, instance);
    instance = (MessageType) newInstance;
  }

  @Override
  public final ProtoMessage3 getDefaultInstanceForType() {
    return defaultInstance;
  }

  @Override
  public final AbstractBuilderBase mergeFrom(ProtoMessage3 other) {
    mergeFromMessage((GeneratedMessageBase) other);
    return this;
  }

  public final AbstractMessageBuilder mergeFromMessage(GeneratedMessageBase other) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    mergeInstance(instance, other);
    return this;
  }

  public final AbstractMessageBuilder mergeFromBytes(
      byte[] input,
      int offset,
      int length,
      ExtensionRegistryLite extensionRegistry) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    // Array bounds errors during decoding are reported as a truncated message, and protocol errors
    // pass through unchecked via sneakyThrow.
    try {
      // Reads the bytes from offset up to offset + length.
      SchemaRegistry.getInstance()
          .schemaFor(instance.getClass())
          .mergeFromBytes(
              instance,
              input,
              offset,
              offset + length,
              new DecoderState(extensionRegistry));
      return this;
    } catch (InvalidProtocolBufferException e) {
      throw sneakyThrow(e);
    } catch (IndexOutOfBoundsException e) {
      throw sneakyThrow(InvalidProtocolBufferException.truncatedMessage());
    } catch (IOException e) {
      throw new RuntimeException("Reading from byte array should not throw IOException.", e);
    }
  }

  @Override
  public final AbstractMessageBuilder clone() {
    // 5 creates a new builder.
    AbstractMessageBuilder builder =
        (AbstractMessageBuilder) defaultInstance.dynamicMethod(5, null, null);
    // buildPartial freezes this builder's instance, so after cloning, the next edit here copies
    // first and the two builders never share a mutable instance.
    builder.mergeFromMessage(buildPartial());
    return builder;
  }

  public final MessageType buildChecked() {
    MessageType built = buildPartial();
    if (!built.isInitialized()) {
      throw new UninitializedMessageException(built);
    }
    return built;
  }

  @Override
  public MessageType buildPartial() {
    if (isBuilt) {
      return (MessageType) instance;
    }
    GeneratedMessageBase partial = instance;
    SchemaRegistry.getInstance().schemaFor(partial.getClass()).makeImmutable(partial);
    isBuilt = true;
    return (MessageType) instance;
  }

  // Throws a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the checked exception escapes as is; the
    // RuntimeException return type only lets callers write throw sneakyThrow(e).
    throw (T) thrown;
  }
}
