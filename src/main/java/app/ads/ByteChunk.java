/*
 * One node in a singly linked chain of byte buffers, each covering the absolute positions from
 * baseOffset up to limit, a span of 65536. A chunk serves as a Stage only while its buffer is set;
 * pop() drops the buffer, unlinks the successor and returns it, so a caller can release a chain
 * one node at a time.
 */
package app.ads;

import java.util.Objects;

public final class ByteChunk implements Stage {

    public ByteArrayWrapper buffer;
    public long baseOffset;
    public long limit;
    public ByteChunk next;

    public ByteChunk(long position, int capacity) {
        reset(position, 65536);
    }

    public final void reset(long position, int capacity) {
        // reset is allowed only while no buffer is attached, which holds for a fresh or popped
        // chunk.
        Checks.checkState(this.buffer == null);
        this.baseOffset = position;
        this.limit = position + ((long) 65536);
    }

    public final int offsetOf(long position) {
        long baseOffset = this.baseOffset;
        int start = this.buffer.startOffset;
        // Turns an absolute position into an index within this chunk; for example, baseOffset
        // 131072 and position 131100 give 28.
        return (int) (position - baseOffset);
    }

    public final ByteChunk pop() {
        this.buffer = null;
        ByteChunk next = this.next;
        this.next = null;
        return next;
    }

    @Override
    public final Stage nextStage() {
        ByteChunk next = this.next;
        // A successor without a buffer ends the walk, so chunks that have no storage are never
        // exposed as stages.
        if (next == null || next.buffer == null) {
            return null;
        }
        return this.next;
    }

    @Override
    public final ByteArrayWrapper getByteArrayWrapper() {
        ByteArrayWrapper byteAllocation = this.buffer;
        Objects.requireNonNull(byteAllocation);
        return byteAllocation;
    }
}
