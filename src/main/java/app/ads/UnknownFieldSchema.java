package app.ads;

/** Reads and changes the unknown fields that messages keep. */
public abstract class UnknownFieldSchema {
    public abstract Object getUnknownFields(Object message);

    public abstract void setUnknownFields(Object message, Object fields);

    /** The fields of first, then those of second; either argument may be returned unchanged. */
    public abstract Object merge(Object first, Object second);

    /** A new, empty and mutable set. */
    public abstract Object newBuilder();

    public abstract void addVarint(Object fields, int number, long value);
}
