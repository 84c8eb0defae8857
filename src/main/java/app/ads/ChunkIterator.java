/*
 * Steps through a table of chunk offsets alongside a table of runs, giving each chunk's offset and
 * the samples per chunk of the run that holds it. The constructor reads both entry counts at byte
 * 12 and requires the first run to start at chunk 1. Each moveNext call then reads one offset and,
 * on reaching a run's first chunk, also reads that run's sample count and where the next run
 * starts.
 */
package app.ads;

public final class ChunkIterator {
    public final ParsableByteArray stszReader;
    public final ParsableByteArray stscReader;
    public final boolean is64Bit;
    public final int totalChunks;

    public int samplesPerChunk;

    public int currentChunk;
    public int nextChunkIndex;
    public int remainingRuns;
    public long chunkOffset;

    public ChunkIterator(ParsableByteArray stsc, ParsableByteArray stsz, boolean is64Bit) {
        this.stscReader = stsc;
        this.stszReader = stsz;
        this.is64Bit = is64Bit;

        stszReader.setPosition(12);
        totalChunks = stszReader.readInt();

        stscReader.setPosition(12);
        remainingRuns = stscReader.readInt();

        Checks.checkArgument(stscReader.readUnsignedInt() == 1, "first_chunk must be 1");

        currentChunk = -1;
    }

    public final boolean moveNext() {
        currentChunk++;

        if (currentChunk == totalChunks)
            return false;

        // 64-bit offset if is64Bit, else 32-bit
        chunkOffset = is64Bit ? stszReader.readUnsignedLong() : stszReader.readUnsignedInt();

        // Run starts are stored 1-based, so a stored 3 becomes index 2; after the last run the -1
        // never matches.
        if (currentChunk == nextChunkIndex) {
            samplesPerChunk = stscReader.readInt();

            stscReader.skipBytes(Integer.BYTES);

            remainingRuns--;

            // Take a note of the index of the next chunk that needs to be read.
            nextChunkIndex = remainingRuns > 0
                    ? stscReader.readInt() - 1
                    : -1;
        }
        return true;
    }

}
