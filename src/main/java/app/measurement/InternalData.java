/*
 * A message type with no fields that registers one shared default instance.
 */
package app.measurement;

import app.ads.GeneratedMessageBase;
import app.ads.LiteMessageOrBuilder;

/** A bundle's internal data (MessageBuilder.setInternal); no caller reads or sets a field of it. */
public final class InternalData extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final InternalData DEFAULT_INSTANCE;

    static {
        InternalData instance = new InternalData();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageBase.registerDefaultInstance(InternalData.class, instance);
    }

    public static InternalData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Answers each request the base class makes: a byte 1, a field description, a new empty
     * instance, a new InternalDataBuilder or the shared default. Any other number gives null.
     */
    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                // The object array is empty, which matches a class that declares no fields.
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\0\0", new Object[0]);
            case 4:
                return new InternalData();
            case 5:
                return new InternalDataBuilder();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
