package app.ads;

import java.util.List;

/** Reads, merges and freezes the list a message holds at a field offset. */
public abstract class ListFieldSchema {
    public ListFieldSchema(Object unused) {
    }

    /** The list at the offset, made mutable in the message first if it was frozen. */
    public abstract List getList(Object message, long offset);

    /** Appends the other message's list at the offset to this message's list. */
    public abstract void mergeList(Object message, Object other, long offset);

    public abstract void makeImmutableList(Object message, long offset);
}
