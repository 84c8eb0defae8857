/*
 * Steps through two parsed tables in parallel: one yields a 4- or 8-byte offset per entry, and the
 * other gives groupings whose length applies from each boundary index onward. hasNextSample must
 * be called before sampleOffset, sampleIndex or chunkLength are read.
 */
package app.ads;

public final class SampleIterator {
    public int remainingChunks;
    public final boolean useLongOffsets;
    public final int sampleCount;
    public final ParsableByteArray sampleTable;
    public final ParsableByteArray chunkTable;
    public int chunkLength;
    public long sampleOffset;
    public int sampleIndex;
    public int nextChunkIndex;

    public SampleIterator(ParsableByteArray chunkTable, ParsableByteArray sampleTable, boolean useLongOffsets) throws RetryableIOException {
        this.chunkTable = chunkTable;
        this.sampleTable = sampleTable;
        this.useLongOffsets = useLongOffsets;
        // Both tables are read from byte 12, where each holds its entry count.
        sampleTable.setPosition(12);
        this.sampleCount = sampleTable.readUnsignedIntToInt();
        chunkTable.setPosition(12);
        this.remainingChunks = chunkTable.readUnsignedIntToInt();
        // The first group must start at 1; its later fields are read on the first hasNextSample
        // call, because nextChunkIndex starts at 0.
        StreamUtil.checkState(chunkTable.readInt() == 1, "first_chunk must be 1");
        this.sampleIndex = -1;
    }

    public final boolean hasNextSample() {
        this.sampleIndex++;
        if (this.sampleIndex == this.sampleCount) {
            return false;
        }
        this.sampleOffset = this.useLongOffsets ? this.sampleTable.readUnsignedLong() : this.sampleTable.readUnsignedInt();
        if (this.sampleIndex == this.nextChunkIndex) {
            this.chunkLength = this.chunkTable.readUnsignedIntToInt();
            this.chunkTable.skipBytes(4);
            this.remainingChunks--;
            // Boundaries are stored 1-based, so the next one is converted to 0-based, and a next
            // start of 3 sets the boundary to index 2; -1 after the last group never matches.
            this.nextChunkIndex = this.remainingChunks > 0 ? this.chunkTable.readUnsignedIntToInt() - 1 : -1;
        }
        return true;
    }
}
