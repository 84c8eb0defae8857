/*
 * A message with an int count and a repeated list of ListItem messages. The static setters write
 * straight into the message given. addItem rejects null through getClass and copies the list into
 * a modifiable one before the first add, so the shared empty list the field starts with stays
 * unchanged. dynamicMethod answers the base class by number.
 */
package app.ads;

/** A count and a list of items. */
public final class ItemListMessage extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final ItemListMessage DEFAULT_INSTANCE = new ItemListMessage();
    private int count_;
    private Base item_ = GeneratedMessageBase.emptyProtoList();

    static {
        GeneratedMessageBase.registerDefaultInstance(ItemListMessage.class, DEFAULT_INSTANCE);
    }

    public static ItemListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setCount(ItemListMessage message, int value) {
        message.count_ = value;
    }

    public static void addItem(ItemListMessage message, ListItem value) {
        value.getClass();
        if (!message.item_.isModifiable()) {
            message.item_ = GeneratedMessageBase.mutableCopy(message.item_);
        }
        message.item_.add(value);
    }

    public final java.util.List getItemList() {
        return this.item_;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Cases are method minus one: the default instance, a fresh message, a builder or the
        // field layout; any number not listed returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\0\2\1\5\0\2\253\0", new Object[]{"count_", "item_", ListItem.class});
            case 3:
                return new ItemListMessage();
            case 4:
                return new ListBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
