package app.ads;

import java.io.EOFException;

/** The header of an Ogg page: 27 fixed bytes and a table of segment sizes. */
public final class PageHeader {
    private static final int CAPTURE_PATTERN = 0x4F676753; // "OggS"
    private static final int FIXED_LENGTH = 27;

    /** The header type flags; bit 0 marks a page that continues the previous page's packet. */
    public int type;
    public long granulePosition;
    public int pageSegmentCount;
    /** The length of the whole header, the segment table included. */
    public int headerSize;
    public final int[] segmentSizes = new int[255];
    private final ParsableByteArray scratch = new ParsableByteArray(255);

    public void reset() {
        type = 0;
        granulePosition = 0;
        pageSegmentCount = 0;
        headerSize = 0;
    }

    /**
     * Moves the peek position to the next capture pattern, searching up to limit bytes (no limit
     * for -1). Returns false when the input or the limit ends first.
     */
    public boolean populate(ExtractorInput input, long limit) throws EOFException {
        Checks.checkArgument(input.getPosition() == input.getPeekPosition());
        byte[] pattern = scratch.getData();
        while ((limit == -1 || input.getPosition() + 4 < limit)
                && input.peekFully(pattern, 0, 4, true)) {
            scratch.setPosition(0);
            scratch.setLimit(4);
            if (scratch.readInt() == CAPTURE_PATTERN) {
                input.resetPeekPosition();
                return true;
            }
            input.resetPeekPosition();
            input.skip(1);
        }
        return false;
    }

    /**
     * Peeks the header at the peek position. Returns false when it is not a valid header or the
     * input ends; with quiet false that throws instead.
     */
    public boolean readHeader(ExtractorInput input, boolean quiet) throws EOFException, RetryableIOException {
        reset();
        scratch.reset(FIXED_LENGTH);
        if (!input.peekFully(scratch.getData(), 0, FIXED_LENGTH, quiet) || scratch.readInt() != CAPTURE_PATTERN) {
            return false;
        }
        int version = scratch.readUnsignedByte();
        if (version != 0) {
            if (quiet) {
                return false;
            }
            throw RetryableIOException.retryableError("unsupported bit stream revision", null);
        }
        type = scratch.readUnsignedByte();
        granulePosition = Long.reverseBytes(scratch.readLong());
        scratch.skipBytes(12); // serial number, page sequence number, checksum
        pageSegmentCount = scratch.readUnsignedByte();
        headerSize = FIXED_LENGTH + pageSegmentCount;
        scratch.reset(pageSegmentCount);
        if (!input.peekFully(scratch.getData(), 0, pageSegmentCount, quiet)) {
            return false;
        }
        for (int i = 0; i < pageSegmentCount; i++) {
            segmentSizes[i] = scratch.readUnsignedByte();
        }
        return true;
    }
}
