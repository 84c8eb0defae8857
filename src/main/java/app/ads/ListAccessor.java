/*
 * Reads, merges and freezes list fields that UnsafeAccess reads and writes at raw field offsets
 * inside messages. Before a list is handed out for changes, an unmodifiable one is swapped in the
 * message for a mutable copy.
 */
package app.ads;

import java.util.List;

public final class ListAccessor extends ListFieldSchema {
    public ListAccessor(Placeholder6 marker) {
        // The marker is ignored, and the superclass receives null.
        super(null);
    }

    @Override
    public final List getList(Object message, long offset) {
        Base list;
        list = (Base) UnsafeAccess.getObject(message, offset);
        // A frozen list is replaced in the message by a mutable copy of twice its size, or 10 when
        // empty, so the returned list can always be appended to.
        if (!list.isModifiable()) {
            int size = list.size();
            Base copy = list.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
            UnsafeAccess.putObject(message, offset, copy);
            return copy;
        }
        return list;
    }

    @Override
    public final void mergeList(Object message, Object other, long offset) {
        List merged;
        Base list = (Base) UnsafeAccess.getObject(message, offset);
        List list2 = (Base) UnsafeAccess.getObject(other, offset);
        int size = list.size();
        int size2 = list2.size();
        // When both lists have items, the other's items are appended to this one, which is copied
        // first if frozen; for example, sizes 2 and 3 give a copy of capacity 5. When this list is
        // empty, the other message's list object itself is stored, so both messages then hold the
        // same list.
        if (size > 0 && size2 > 0) {
            if (!list.isModifiable()) {
                list = list.mutableCopyWithCapacity(size2 + size);
            }
            list.addAll(list2);
        }
        if (size > 0) {
            merged = list;
        } else {
            merged = list2;
        }
        UnsafeAccess.putObject(message, offset, merged);
    }

    /**
     * Freezes the list object in place, with no copy.
     */
    @Override
    public final void makeImmutableList(Object message, long offset) {
        ((Base) UnsafeAccess.getObject(message, offset)).makeImmutable();
    }
}
