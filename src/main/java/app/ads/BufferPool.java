package app.ads;

import java.util.Arrays;
import java.util.Objects;

/**
 * Pool of 65536-byte buffers. Invariant: pooledCount + allocatedCount never exceeds pool.length,
 * so release can always store a buffer.
 */
public final class BufferPool {
    public int targetBytes;
    public ByteArrayWrapper[] pool;

    /**
     * The number of allocated buffers, excluding buffers that are available in the pool.
     */
    public int allocatedCount;

    /**
     * The number of available buffers in the pool.
     */
    public int pooledCount;

    public BufferPool(boolean alwaysAllocateFullBuffers, int initialBufferCount) {
        this.pooledCount = 0;
        // Starts with no pooled buffers and 100 slots. acquire grows the array.
        this.pool = new ByteArrayWrapper[100];
    }

    /**
     * Sets the target buffer byte count, and discards any buffers if the new target is less than the
     * current value.
     *
     * @param targetBytes The target buffer byte count.
     */
    public final synchronized void setTargetBytes(int targetBytes) {
        int previous = this.targetBytes;
        this.targetBytes = targetBytes;
        // Only a lower target discards buffers. Raising it never allocates.
        if (targetBytes < previous) {
            trim();
        }
    }

    /** Discards all pooled buffers. */
    public final synchronized void reset() {
        // With a target of 0, trim keeps no pooled buffers.
        setTargetBytes(0);
    }

    /** Trims allocations so that at most the target buffer byte count remains. */
    public final synchronized void trim() {
        // Pooled buffers kept = target in buffers minus those handed out. Example: target 4
        // buffers, 1 allocated, 5 pooled → keep 3, clear slots 3 and 4.
        int toTrim = Math.max(0, MediaUtil2.divideCeil(targetBytes, 65536) - allocatedCount);
        if (toTrim >= pooledCount) {
            return;
        }
        Arrays.fill(pool, toTrim, pooledCount, null);
        pooledCount = toTrim;
    }

    /** Returns the total number of allocated bytes, excluding bytes that are available in the pool. */
    public final synchronized int getAllocatedBytes() {
        // Example: 3 allocated buffers give 196608 bytes.
        return allocatedCount * 65536;
    }

    public final ByteArrayWrapper acquire() {
        synchronized (this) {
            // Taking a pooled buffer moves one from pooled to allocated, so their sum is
            // unchanged.
            ++allocatedCount;
            int count = pooledCount;
            ByteArrayWrapper wrapper = count > 0
                    ? pool[pooledCount = count - 1]
                    : new ByteArrayWrapper(new byte[65536], 0);
            if (count > 0) Objects.requireNonNull(wrapper);
            // Clears the slot so the pool holds no reference to a buffer in use.
            if (count > 0) pool[pooledCount] = null;
            // The pool only grows when a new buffer had to be created.
            if (count <= 0 && allocatedCount > pool.length) pool = Arrays.copyOf(pool, pool.length + pool.length);
            return wrapper;
        }
    }

    /**
     * Returns a chain of buffers to the pool.
     */
    public final synchronized void releaseChain(Stage buffer) {
        while (buffer != null) {
            // Every wrapper in the chain must have come from acquire. Otherwise allocatedCount
            // goes negative and the array can overflow.
            pool[pooledCount++] = buffer.getByteArrayWrapper();
            --allocatedCount;
            buffer = buffer.nextStage();
        }
        // Wakes threads waiting on this pool after buffers return.
        notifyAll();
    }

    public final synchronized void release(ByteArrayWrapper wrapper) {
        // Same rule as releaseChain: the wrapper must have come from acquire.
        pool[pooledCount++] = wrapper;
        --allocatedCount;
        notifyAll();
    }
}
