/*
 * Implements a generated lite message holding a repeated long list and an optional int value,
 * whose presence is tracked in bit 0 of bitField0_. The static block creates and registers the
 * default instance, which dynamicMethod, newBuilder and getDefaultInstance hand out. Changes go
 * through the static setValue and addAll helpers.
 */
package app.measurement;

import app.ads.AbstractMessage;
import app.ads.GeneratedMessageBase;
import app.ads.LiteMessageOrBuilder;
import app.ads.LongArrayList;

import java.util.List;

public final class LongListMessage extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final LongListMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private LongArrayList list_ = GeneratedMessageBase.emptyLongList();
    private int value;

    public final long getLong(int i) {
        return this.list_.getLong(i);
    }

    public final List<Long> getListList() {
        return this.list_;
    }

    public final boolean hasValue() {
        return (this.bitField0_ & 1) != 0;
    }

    public final int getValue() {
        return this.value;
    }

    public final int getLongCount() {
        return this.list_.size();
    }

    static {
        LongListMessage longListMessage = new LongListMessage();
        DEFAULT_INSTANCE = longListMessage;
        GeneratedMessageBase.registerDefaultInstance(LongListMessage.class, longListMessage);
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // The operation code is shifted down by one, so codes 1 to 6 map to cases 0 to 5. In order
        // these return: the initialization check (always 1), null, the message info, a new
        // instance, a builder and the default instance.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = new Object[3];
                objArr[0] = "bitField0_";
                objArr[1] = "list_";
                objArr[2] = "value";
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\1\2\1\u0023\0\2\5\1", objArr);
            case 3:
                return new LongListMessage();
            case 4:
                return new Builder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setValue(LongListMessage obj, int i) {
        // Setting the bit makes hasValue true even for zero: setValue(m, 0) leaves bitField0_ at 1
        // and getValue returning 0.
        obj.bitField0_ |= 1;
        obj.value = i;
    }

    public static void addAll(LongListMessage instance, Iterable values) {
        LongArrayList list_ = instance.list_;
        // An unmodifiable list is replaced with a mutable copy before appending, so it is never
        // written to directly.
        if (!list_.isModifiable()) {
            instance.list_ = (LongArrayList) GeneratedMessageBase.mutableCopy(list_);
        }
        AbstractMessage.addAll(values, instance.list_);
    }

    public static LongListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
