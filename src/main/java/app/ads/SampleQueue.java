/*
 * Buffers a media track's sample bytes in a chain of 65536-byte allocations and records each
 * sample's metadata in infoQueue; read later hands each sample to a decoder buffer. Writers append
 * at writeHead, while reads copy from readHead and release each allocation to sampleQueueStore
 * once the read position passes it. Positions are absolute byte counts since the last clear.
 * writerState lets discardToEnd drop everything even while a write is under way: the writer
 * finishes first, then clears.
 */
package app.ads;

import java.io.EOFException;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicInteger;

public final class SampleQueue implements TrackOutput {
    public final SampleInfoQueue infoQueue;
    /**
     * The nodes form a list ordered by absolute position: readHead is the oldest node not yet
     * released, and writeHead is the node being filled.
     */
    public AllocationNode readHead;
    public AllocationNode writeHead;
    public Format upstreamFormat;
    public Format downstreamFormat;
    public FormatListener downstream;
    public final SampleExtras readState;
    public final ParsableByteArray scratch;
    public final BufferAllocator sampleQueueStore;
    // 0: idle, 1: writing, 2: discarded
    public final AtomicInteger writerState;
    /**
     * Offset inside writeHead's allocation; 65536 means the block is full, so the next write
     * allocates a new one.
     */
    public int writeOffset;
    public long totalBytesWritten;

    public SampleQueue(BufferAllocator sampleQueueStore, byte[] atomBuffer) {
        this.sampleQueueStore = sampleQueueStore;
        this.infoQueue = new SampleInfoQueue();
        this.readState = new SampleExtras();
        this.scratch = new ParsableByteArray(32);
        this.writerState = new AtomicInteger();
        // Starting at the full mark makes the first write allocate, because the initial node has
        // no allocation yet.
        this.writeOffset = 65536; // 64KB write offset
        this.writeHead = new AllocationNode(0L, 65536);
        this.readHead = this.writeHead;
    }

    public final void setDownstream(FormatListener downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void sampleData(ParsableByteArray data, int length) {
        // When a write cannot start because the queue is busy or discarded, the bytes are still
        // consumed with skipBytes so the input stays aligned.
        if (tryStartWrite()) {
            // Splits the write across block boundaries. With writeOffset 65000 and length 1000,
            // 536 bytes fill the current block and 464 go into a new one.
            while (length > 0) {
                int writeLength = getWritableLength(length);
                data.readBytes(this.writeHead.allocation.data, this.writeOffset, writeLength);
                this.writeOffset += writeLength;
                this.totalBytesWritten += (long) writeLength;
                length -= writeLength;
            }
            finishWrite();
        } else {
            data.skipBytes(length);
        }
    }

    @Override
    public final void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoKeyData cryptoInfo) {
        if (tryStartWrite()) {
            try {
                // Metadata follows the sample's bytes, so the sample starts size plus offset bytes
                // before the current total. For example, a total of 1000, a size of 200 and an
                // offset of 0 give a start of 800.
                long end = this.totalBytesWritten - (long) size - (long) offset;
                this.infoQueue.commitSample(timeUs, flags, end, size, cryptoInfo);
            } finally {
                finishWrite();
            }
        } else {
            // Discarded metadata still passes its timestamp to infoQueue.
            this.infoQueue.skipSample(timeUs);
        }
    }

    /**
     * Succeeds only from idle, so it returns false while another write runs or after a discard.
     */
    public final boolean tryStartWrite() {
        return this.writerState.compareAndSet(0, 1);
    }

    /**
     * If the state is no longer writing, a discard arrived mid-write and left the clearing to this
     * writer.
     */
    public final void finishWrite() {
        if (!this.writerState.compareAndSet(1, 0)) {
            clear();
        }
    }

    /**
     * Marks the queue discarded. It clears at once only when no write is running; otherwise
     * finishWrite does the clearing. A later call finds state 2 and does nothing more.
     */
    public final void discardToEnd() {
        if (this.writerState.getAndSet(2) == 0) {
            clear();
        }
    }

    /**
     * Releases every allocated block from readHead through writeHead in one batch, then restarts
     * at position 0 with an unallocated node.
     */
    public final void clear() {
        this.infoQueue.clear();
        AllocationNode allocationHead = this.readHead;
        if (allocationHead.allocated) {
            AllocationNode allocNextHead = this.writeHead;
            boolean allocateNext = allocNextHead.allocated;
            // Counts the blocks to release: the whole blocks between the two heads, plus writeHead
            // if it is allocated. With readHead at 0 and an allocated writeHead at 131072, this
            // gives 2 plus 1, so 3.
            int allocationCount = ((int) (allocNextHead.startPosition - allocationHead.startPosition)) / 65536 + (allocateNext ? 1 : 0);
            Allocation[] allocations = new Allocation[allocationCount];
            for (int i = 0; i < allocationCount; i++) {
                allocations[i] = allocationHead.allocation;
                allocationHead.allocation = null;
                allocationHead = allocationHead.next;
            }
            this.sampleQueueStore.releaseAll(allocations);
        }
        this.writeHead = new AllocationNode(0L, 65536);
        this.readHead = this.writeHead;
        this.totalBytesWritten = 0L;
        this.writeOffset = 65536;
        this.sampleQueueStore.trim();
    }

    public final boolean isEmpty() {
        return this.infoQueue.isEmpty();
    }

    /**
     * With true, the queue returns to idle and accepts writes; with false, it stays discarded. The
     * downstream format is forgotten only when the queue was already discarded beforehand.
     */
    public final void reset(boolean resetUpstreamFormat) {
        int priorState = this.writerState.getAndSet(resetUpstreamFormat ? 0 : 2);
        clear();
        this.infoQueue.resetState();
        if (priorState == 2) {
            this.downstreamFormat = null;
        }
    }

    public final long getLargestQueuedTimestampUs() {
        return this.infoQueue.getLargestQueuedTimestampUs();
    }

    public final void skipToKeyframe() {
        // A result of -1 means there is nothing to discard.
        long offset = this.infoQueue.discardToKeyframe();
        if (offset != -1L) {
            discardTo(offset);
        }
    }

    public final boolean skipTo(long timeUs, boolean allowEndOfStream) {
        long offset = this.infoQueue.advanceTo(timeUs, allowEndOfStream);
        // Returns false, discarding nothing, when infoQueue cannot advance to timeUs.
        if (offset == -1L) {
            return false;
        }
        discardTo(offset);
        return true;
    }

    @Override
    public final void format(Format format) {
        Format actualFormat = format == null ? null : format;
        boolean formatChanged = this.infoQueue.setUpstreamFormat(actualFormat);
        this.upstreamFormat = format;
        FormatListener sink = this.downstream;
        // Downstream hears only the changes that infoQueue reports as real.
        if (sink != null && formatChanged) {
            sink.onFormatChanged(actualFormat);
        }
    }

    @Override
    public final int sampleData(DataReader input, int length, boolean allowEndOfStream) throws EOFException, InterruptedException {
        // When the queue is busy or discarded, the bytes are skipped instead, and a skip result of
        // -1 means the input has ended.
        if (!tryStartWrite()) {
            int bytesAppended = input.skip(length);
            if (bytesAppended == -1) {
                if (allowEndOfStream) {
                    return -1;
                }
                throw new EOFException();
            }
            return bytesAppended;
        }
        try {
            // Unlike the other overload, this reads at most the room left in one block and returns
            // the count actually read, so the caller must loop.
            int writeLength = getWritableLength(length);
            int bytesRead = input.read(this.writeHead.allocation.data, this.writeOffset, writeLength);
            // End of input returns -1 only when that is allowed; otherwise it throws EOFException,
            // and the finally block still ends the write.
            if (bytesRead == -1) {
                if (allowEndOfStream) {
                    return -1;
                }
                throw new EOFException();
            }
            this.writeOffset += bytesRead;
            this.totalBytesWritten += (long) bytesRead;
            return bytesRead;
        } finally {
            finishWrite();
        }
    }

    /**
     * Returns how many of the requested bytes fit in the current block, first moving to a fresh
     * block when the current one is full. For example, writeOffset 60000 and a request of 10000
     * give 5536.
     */
    public final int getWritableLength(int afterBufferEnd) {
        if (this.writeOffset == 65536) {
            this.writeOffset = 0;
            // The very first block goes into the initial node, which is unallocated; each later
            // block moves on to the next node.
            if (this.writeHead.allocated) {
                this.writeHead = this.writeHead.next;
            }
            AllocationNode newHead = this.writeHead;
            Allocation newAllocation = this.sampleQueueStore.allocate();
            // Appends an empty successor starting where this block ends, so an allocated node
            // always has a next node to move to.
            AllocationNode nextHead = new AllocationNode(this.writeHead.endPosition, 65536);
            newHead.allocation = newAllocation;
            newHead.next = nextHead;
            newHead.allocated = true;
        }
        return Math.min(afterBufferEnd, 65536 - this.writeOffset);
    }

    public final int size() {
        return this.infoQueue.getWriteIndex();
    }

    /**
     * Returns -5 when a format was read, -4 when a sample or end of stream was read into
     * sampleHolder, and -3 otherwise.
     */
    public final int read(FormatHolder baseFormatHolder, DecoderInputBuffer sampleHolder, boolean formatRequired, boolean loadingFinished, long decodeOnlyUntilPositionUs) {
        int result = this.infoQueue.read(baseFormatHolder, sampleHolder, formatRequired, loadingFinished, this.downstreamFormat, this.readState);
        switch (result) {
            case -5:
                this.downstreamFormat = baseFormatHolder.format;
                return -5;
            case -4:
                if (!sampleHolder.isEndOfStream()) {
                    // Samples before the decode-only position get the Integer.MIN_VALUE flag.
                    if (sampleHolder.timeUs < decodeOnlyUntilPositionUs) {
                        sampleHolder.addFlag(Integer.MIN_VALUE);
                    }
                    // Encrypted samples begin with a header stored in the queue: one byte whose
                    // top bit marks subsample encryption and whose low 7 bits give the IV size,
                    // then the IV, then, with subsamples, a 2-byte count followed by 6 bytes per
                    // subsample.
                    if (sampleHolder.isEncrypted()) {
                        SampleExtras readState = this.readState;
                        long extrasReadPosition = readState.offset;
                        this.scratch.reset(1);
                        copyOut(extrasReadPosition, this.scratch.getData(), 1);
                        long position = extrasReadPosition + 1;
                        int headerByte = this.scratch.getData()[0] & 0xff;
                        boolean subsampleEncryption = (headerByte & 0x80) != 0;
                        // For a header byte of 0x88, subsample encryption is on and the IV is 8
                        // bytes.
                        int ivSize = headerByte & 0x7F;
                        CryptoInfoHolder cryptoInfo = sampleHolder.formatHolder;
                        // A 16-byte IV array is created once and then reused; ivSize bytes are
                        // copied into it.
                        if (cryptoInfo.iv == null) {
                            cryptoInfo.iv = new byte[16];
                        }
                        copyOut(position, cryptoInfo.iv, ivSize);
                        position += ivSize;
                        int subsampleCount;
                        if (subsampleEncryption) {
                            this.scratch.reset(2);
                            copyOut(position, this.scratch.getData(), 2);
                            position += 2;
                            subsampleCount = this.scratch.readUnsignedShort();
                        } else {
                            subsampleCount = 1;
                        }
                        int[] numBytesOfClearData = cryptoInfo.clearSizes;
                        // The existing arrays are reused when they are large enough; otherwise new
                        // ones are made.
                        if (numBytesOfClearData == null || numBytesOfClearData.length < subsampleCount) {
                            numBytesOfClearData = new int[subsampleCount];
                        }
                        int[] numBytesOfEncryptedData = cryptoInfo.encryptedSizes;
                        if (numBytesOfEncryptedData == null || numBytesOfEncryptedData.length < subsampleCount) {
                            numBytesOfEncryptedData = new int[subsampleCount];
                        }
                        if (subsampleEncryption) {
                            int encryptionSize = 6 * subsampleCount;
                            this.scratch.reset(encryptionSize);
                            copyOut(position, this.scratch.getData(), encryptionSize);
                            position += encryptionSize;
                            this.scratch.setPosition(0);
                            // Each subsample entry is a 2-byte clear size followed by a 4-byte
                            // encrypted size.
                            for (int i = 0; i < subsampleCount; i++) {
                                numBytesOfClearData[i] = this.scratch.readUnsignedShort();
                                numBytesOfEncryptedData[i] = this.scratch.readInt();
                            }
                        } else {
                            numBytesOfClearData[0] = 0;
                            // Without subsamples, the whole rest of the sample is encrypted: a
                            // size of 100 with a 1-byte header and an 8-byte IV leaves 91.
                            numBytesOfEncryptedData[0] = readState.size - ((int) (position - readState.offset));
                        }
                        CryptoKeyData cryptoData = readState.cryptoData;
                        cryptoInfo.set(subsampleCount, numBytesOfClearData, numBytesOfEncryptedData, cryptoData.key,
                                cryptoInfo.iv, 1, 0, 0);
                        // Skips past the header so only the payload remains. With an 8-byte IV and
                        // 2 subsamples, the header is 1 + 8 + 2 + 12 = 23 bytes, so offset grows
                        // by 23 and size shrinks by 23.
                        int i = (int) (position - readState.offset);
                        readState.offset += i;
                        readState.size -= i;
                    }
                    sampleHolder.ensureSpaceForWrite(this.readState.size);
                    SampleExtras readState = this.readState;
                    long readPosition = readState.offset;
                    ByteBuffer attachAccessUnit = sampleHolder.data;
                    int bytesToRead = readState.size;
                    // Drops blocks that lie wholly before the sample, so readHead holds its first
                    // byte.
                    discardTo(readPosition);
                    // Copies block by block, releasing each block as soon as the read reaches its
                    // end.
                    while (bytesToRead > 0) {
                        int j = (int) (readPosition - this.readHead.startPosition);
                        int nextAccessUnitOffset = Math.min(bytesToRead, 65536 - j);
                        Allocation wrappedAllocation = this.readHead.allocation;
                        attachAccessUnit.put(wrappedAllocation.data, j, nextAccessUnitOffset);
                        readPosition += nextAccessUnitOffset;
                        bytesToRead -= nextAccessUnitOffset;
                        if (readPosition == this.readHead.endPosition) {
                            this.sampleQueueStore.release(wrappedAllocation);
                            this.readHead.allocation = null;
                            this.readHead = this.readHead.next;
                        }
                    }
                    // Then releases every block before readState.discardOffset.
                    discardTo(this.readState.discardOffset);
                    return -4;
                }
                return -4;
            default:
                return -3;
        }
    }

    public final Format getFormatHolder() {
        return this.infoQueue.getUpstreamFormat();
    }

    /**
     * Copies length bytes starting at an absolute position into data, releasing the blocks it
     * passes. The position must not lie before readHead's start, because those bytes are already
     * released.
     */
    public final void copyOut(long absolutePosition, byte[] data, int length) {
        discardTo(absolutePosition);
        int remaining = length;
        while (remaining > 0) {
            int offset = (int) (absolutePosition - this.readHead.startPosition);
            int readLength = Math.min(remaining, 65536 - offset);
            Allocation allocation = this.readHead.allocation;
            System.arraycopy(allocation.data, offset, data, length - remaining, readLength);
            absolutePosition += readLength;
            remaining -= readLength;
            if (absolutePosition == this.readHead.endPosition) {
                this.sampleQueueStore.release(allocation);
                this.readHead.allocation = null;
                this.readHead = this.readHead.next;
            }
        }
    }

    /**
     * Releases each block whose end is at or before position. With readHead spanning 0 to 65536, a
     * position of 65536 releases it and moves on to the next node.
     */
    public final void discardTo(long position) {
        while (position >= this.readHead.endPosition) {
            this.sampleQueueStore.release(this.readHead.allocation);
            this.readHead.allocation = null;
            this.readHead = this.readHead.next;
        }
    }
}
