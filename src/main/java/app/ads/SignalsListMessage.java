/*
 * A message holding a repeated list of SignalEntry values. addEntry appends to the list of a given
 * instance, SignalsBuilder is its builder, and dynamicMethod answers the base class by code.
 */
package app.ads;

/** A list of signal entries. */
public final class SignalsListMessage extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final SignalsListMessage DEFAULT_INSTANCE = new SignalsListMessage();
    /**
     * The list starts as the base's empty list; addEntry replaces it with a mutable copy whenever
     * the current list is not modifiable.
     */
    private Base entry_ = GeneratedMessageBase.emptyProtoList();

    static {
        GeneratedMessageBase.registerDefaultInstance(SignalsListMessage.class, DEFAULT_INSTANCE);
    }

    public static SignalsListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void addEntry(SignalsListMessage message, SignalEntry value) {
        // A null entry throws NullPointerException through getClass() before the list is copied or
        // changed.
        value.getClass();
        if (!message.entry_.isModifiable()) {
            message.entry_ = GeneratedMessageBase.mutableCopy(message.entry_);
        }
        message.entry_.add(value);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Besides the field name, the array carries SignalEntry.class, the element type of
                // the repeated entry_ field.
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\0\1\1\253\0", new Object[]{"entry_", SignalEntry.class});
            case 3:
                return new SignalsListMessage();
            case 4:
                return new SignalsBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
