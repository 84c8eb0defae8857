package app.ads;

import java.util.ArrayDeque;

/** Hands out blocks of 65536 bytes and keeps the released ones for reuse until trimmed. */
public final class BufferAllocator {
    public static final int BLOCK_SIZE = 65536;
    private final ArrayDeque<Allocation> free = new ArrayDeque<>();

    public synchronized Allocation allocate() {
        Allocation allocation = free.poll();
        return allocation != null ? allocation : new Allocation(new byte[BLOCK_SIZE]);
    }

    public synchronized void release(Allocation allocation) {
        free.push(allocation);
    }

    public synchronized void releaseAll(Allocation[] allocations) {
        for (Allocation allocation : allocations) {
            release(allocation);
        }
    }

    /** Drops the kept blocks. */
    public synchronized void trim() {
        free.clear();
    }
}
