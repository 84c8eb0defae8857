/*
 * Message holding a list of Param items plus typeName, timestamp, sequence and count, with
 * presence bits in bitField: typeName 1, timestamp 2, sequence 4, count 8. The item list starts as
 * the list returned by emptyProtoList. Every static list mutator except clearItems first calls
 * ensureMutableItems, which swaps in a mutable copy when the current list is not modifiable. The
 * registered default instance backs newBuilder and dynamicMethod.
 */
package app.measurement;

import app.ads.AbstractMessage;
import app.ads.Base;
import app.ads.GeneratedMessageBase;
import app.ads.LiteMessageOrBuilder;

import java.util.List;

public final class ItemListMessage extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final ItemListMessage DEFAULT_INSTANCE = new ItemListMessage();
    private int bitField;
    private int count;
    /**
     * Each writer calls ensureMutableItems before touching this list, because the field can hold a
     * list that is not modifiable.
     */
    private Base items = GeneratedMessageBase.emptyProtoList();
    private long sequence;
    private long timestamp;
    private String typeName = "";

    /**
     * A null value throws NullPointerException through throw null before the list is touched, so a
     * rejected call never triggers the copy.
     */
    public static void addItem(ItemListMessage item, Param value) {
        if (value != null) {
            item.ensureMutableItems();
            item.items.add(value);
        } else {
            throw null;
        }
    }

    public static void insertItem(ItemListMessage item, int index, Param value) {
        if (value != null) {
            item.ensureMutableItems();
            item.items.add(index, value);
        } else {
            throw null;
        }
    }

    public static void setTimestamp(ItemListMessage item, long value) {
        item.bitField |= 2;
        item.timestamp = value;
    }

    public static void setSequence(ItemListMessage item, long value) {
        item.bitField |= 4;
        item.sequence = value;
    }

    /**
     * No null check happens here; after the copy step, AbstractMessage.addAll receives the whole
     * Iterable with the list as its target.
     */
    public static void addAllItems(ItemListMessage item, Iterable values) {
        item.ensureMutableItems();
        AbstractMessage.addAll(values, item.items);
    }

    public static void removeItemAt(ItemListMessage item, int index) {
        item.ensureMutableItems();
        item.items.remove(index);
    }

    public static void setTypeName(ItemListMessage item, String value) {
        if (value != null) {
            item.bitField |= 1;
            item.typeName = value;
        } else {
            throw null;
        }
    }

    /**
     * Resets the reference to emptyProtoList rather than clearing in place; later writers still
     * run ensureMutableItems before changing it.
     */
    public static void clearItems(ItemListMessage item) {
        item.items = GeneratedMessageBase.emptyProtoList();
    }

    public static void setItemAt(ItemListMessage item, int index, Param value) {
        if (value != null) {
            item.ensureMutableItems();
            item.items.set(index, value);
        } else {
            throw null;
        }
    }

    static {
        GeneratedMessageBase.registerDefaultInstance(ItemListMessage.class, DEFAULT_INSTANCE);
    }

    public static EventBatchBuilder newBuilder() {
        return (EventBatchBuilder)DEFAULT_INSTANCE.createBuilder();
    }

    public static ItemListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getCount() {
        return this.count;
    }

    public final boolean hasCount() {
        return (this.bitField & 8) != 0;
    }

    public final List getItems() {
        return this.items;
    }

    public final int getItemCount() {
        return this.items.size();
    }

    public final Param getItemAt(int index) {
        return (Param)this.items.get(index);
    }

    public final long getSequence() {
        return this.sequence;
    }

    public final boolean hasSequence() {
        return (this.bitField & 4) != 0;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final boolean hasTimestamp() {
        return (this.bitField & 2) != 0;
    }

    public final String getTypeName() {
        return this.typeName;
    }

    /**
     * Reads the field once into a local. If that list reports it is not modifiable, mutableCopy of
     * it is stored back; a modifiable list is left in place and reused.
     */
    public final void ensureMutableItems() {
        Base calledItems = this.items;
        if (!calledItems.isModifiable()) {
            this.items = GeneratedMessageBase.mutableCopy(calledItems);
        }

    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg1, Object arg2) {
        // Result by code: 1 gives the byte 1, 3 the message info, 4 a new empty message, 5 a new
        // EventBatchBuilder, 6 the shared default; any other code gives null.
        switch (methodToInvoke) {
            case 1:
                return (byte)1;
            case 3:
                Object[] info = new Object[]{"bitField", "count", "items", Param.class, "sequence", "timestamp", "typeName"};
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\1\5\1\5\4\2\u00ab\0\3\3\3\4\3\2\5\t\1", info);
            case 4:
                return new ItemListMessage();
            case 5:
                return new EventBatchBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
