package app.phenotype.flags;

import app.ads.ListAccessor;

/**
 * Works on the message runtime's own lists in place: a frozen list is replaced by a mutable copy
 * first (the runtime's ListAccessor does the work).
 */
public final class UnsafeMemoryAccessor extends MemoryAccessor {
    public final ListAccessor lists = new ListAccessor(null);

    public UnsafeMemoryAccessor(MemoryAccessorToken token) {
        super(token);
    }

    @Override
    public <L> void mergeInto(Object destination, Object source, long offset) {
        lists.mergeList(destination, source, offset);
    }

    @Override
    public void makeMutable(Object buffer, long offset) {
        lists.getList(buffer, offset);
    }
}
