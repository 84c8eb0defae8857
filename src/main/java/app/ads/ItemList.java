package app.ads;

/** Protobuf message holding a repeated list of {@link SignalsProto} items. */
public final class ItemList extends GeneratedMessageBase
    implements
    LiteMessageOrBuilder {
  public ItemList() {
    items = emptyProtoList();
  }

  private Base
      items;

  /** Adds a non-null item, first replacing an unmodifiable list with a modifiable one. */
  public static void addItem(ItemList instance, SignalsProto value) {
    value.getClass(); // null check
    Base
        items = (instance).items;
    if (!items.isModifiable()) {
      (instance).items = mutableCopy(items);
    }
    (instance).items.add(value);
  }

  public static ItemList getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static ProtoBuilder newBuilder() {
    return (ProtoBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  /** Dynamically invokes the method represented by the given enum value. */
  @Override
  public final Object dynamicMethod(
      int methodToInvoke, Object unusedParameter, Object unusedOtherParameter) {
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        {
          final Object[] objects = {"items", SignalsProto.class};
          final String info = "\0\1\1\253\0";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }

      case 3:
        return new ItemList();
      case 4:
        return new ProtoBuilder(null);
      case 5:
        return DEFAULT_INSTANCE;
    }
    return null;
  }

  private static final ItemList DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new ItemList();
    registerDefaultInstance(ItemList.class, DEFAULT_INSTANCE);
  }
}
