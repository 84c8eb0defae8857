/*
 * Holds a count and an encoded mode in a generated-style message with a shared default instance
 * and builders made from it. The static setters write the fields directly and are the only
 * mutators here; setMode stores the ModeCodec encoding, which getMode decodes back. dynamicMethod
 * serves the base class's per-operation requests.
 */
package app.ads;

public final class ProtoCounter extends GeneratedMessageBase<ProtoCounter, CounterBuilder> implements LiteMessageOrBuilder {
    private static final ProtoCounter DEFAULT_INSTANCE;
    private int count_;
    private int mode_;

    public static CounterBuilder newCounterBuilder() {
        return (CounterBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtoCounter defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoCounter getDefaultInstanceStatic() {
        return DEFAULT_INSTANCE;
    }

    public static void setCount(ProtoCounter protoCounter, int i) {
        protoCounter.count_ = i;
    }

    public static void setMode(ProtoCounter protoCounter, int i) {
        protoCounter.mode_ = ModeCodec.encode(i);
    }

    public final int getCount() {
        return this.count_;
    }

    public final int getMode() {
        // Whenever the stored value decodes to 0, getMode reports 1 instead; a value decoding to 4
        // reads back as 4.
        int decode = ModeCodec.decode(this.mode_);
        return decode == 0 ? 1 : decode;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // After subtracting one, 1 gives byte 1, 3 the schema, 4 a new message, 5 a builder and 6
        // the default instance; 2 and any other code give null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\0\2\1\5\0\2\16\0", new Object[]{"count_", "mode_"});
            case 3:
                return new ProtoCounter();
            case 4:
                return new CounterBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    static {
        ProtoCounter protoCounter = new ProtoCounter();
        DEFAULT_INSTANCE = protoCounter;
        GeneratedMessageBase.registerDefaultInstance(ProtoCounter.class, protoCounter);
    }
}
