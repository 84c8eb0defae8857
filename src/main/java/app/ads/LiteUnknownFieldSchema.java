/*
 * Reads, sets and builds up a message's UnknownFields for the generic unknown-field handling of
 * UnknownFieldSchema.
 */
package app.ads;

/** Unknown fields held as {@link UnknownFields} in {@link GeneratedMessageBase#unknownFields}. */
public final class LiteUnknownFieldSchema extends UnknownFieldSchema {
    @Override
    public Object getUnknownFields(Object message) {
        return ((GeneratedMessageBase) message).unknownFields;
    }

    @Override
    public void setUnknownFields(Object message, Object fields) {
        ((GeneratedMessageBase) message).unknownFields = (UnknownFields) fields;
    }

    @Override
    public Object merge(Object first, Object second) {
        UnknownFields a = (UnknownFields) first;
        UnknownFields b = (UnknownFields) second;
        // An empty second set adds nothing, so first is returned as it is and no copy is made.
        if (b.isEmpty()) {
            return a;
        }
        return UnknownFields.mutableCopyOf(a, b);
    }

    @Override
    public Object newBuilder() {
        return UnknownFields.newInstance();
    }

    /**
     * The tag is the field number shifted left three bits, leaving wire type 0 (varint) in the low
     * bits: field 5 gives tag 40.
     */
    @Override
    public void addVarint(Object fields, int number, long value) {
        ((UnknownFields) fields).storeField(number << 3, value);
    }
}
