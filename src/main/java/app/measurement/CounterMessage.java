/*
 * Message holding an int count and a long value, each with a presence bit in bitField (count 1,
 * value 2) that only the static setters raise, so hasCount and hasValue can tell an explicit zero
 * from a field never set. One shared default instance is registered with GeneratedMessageBase at
 * class load. newBuilder and dynamicMethod both build on that instance, and dynamicMethod passes
 * the field names with a fixed descriptor string to newMessageInfo.
 */
package app.measurement;

import app.ads.GeneratedMessageBase;
import app.ads.LiteMessageOrBuilder;

public final class CounterMessage extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final CounterMessage DEFAULT_INSTANCE = new CounterMessage();
    private int bitField;
    private int count;
    private long value;

    /**
     * Example: setValue(m, 0) leaves value at 0 but makes hasValue true, because bit 2 is set
     * whatever the number is.
     */
    public static void setValue(CounterMessage item, long value) {
        item.bitField |= 2;
        item.value = value;
    }

    public static void setCount(CounterMessage item, int value) {
        item.bitField |= 1;
        item.count = value;
    }

    static {
        GeneratedMessageBase.registerDefaultInstance(CounterMessage.class, DEFAULT_INSTANCE);
    }

    public static ConfigBuilder newBuilder() {
        return (ConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static CounterMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getCount() {
        return this.count;
    }

    public final boolean hasCount() {
        return (this.bitField & 1) != 0;
    }

    public final long getValue() {
        return this.value;
    }

    public final boolean hasValue() {
        return (this.bitField & 2) != 0;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg1, Object arg2) {
        switch (methodToInvoke) {
            case 1:
                return (byte)1;
            case 3:
                Object[] info = new Object[]{"bitField", "count", "value"};
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\1\2\1\5\1\2\3\2", info);
            case 4:
                return new CounterMessage();
            case 5:
                return new ConfigBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
