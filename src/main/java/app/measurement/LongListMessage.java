package app.measurement;

import java.util.List;

public final class LongListMessage extends GeneratedMessage implements ConfigInterface {
    private static final LongListMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private LongIndexedList list_ = GeneratedMessage.emptyList();
    private int value;

    public final long getLong(int i) {
        return this.list_.getLongAt(i);
    }

    public final List getListList() {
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
        GeneratedMessage.registerDefaultInstance(LongListMessage.class, longListMessage);
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = new Object[3];
                objArr[0] = "";
                objArr[1] = "";
                objArr[2] = "";
                return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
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
        return (Builder) DEFAULT_INSTANCE.newBuilderInstance();
    }

    public static void setValue(LongListMessage obj, int i) {
        obj.bitField0_ |= 1;
        obj.value = i;
    }

    public static void addAll(LongListMessage instance, Iterable values) {
        LongIndexedList list_ = instance.list_;
        if (!list_.isMutable()) {
            instance.list_ = GeneratedMessage.makeMutableCopy(list_);
        }
        ListHelper.addAll(values, instance.list_);
    }

    public static LongListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
