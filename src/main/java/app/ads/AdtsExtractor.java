package app.ads;

import java.io.EOFException;
import java.io.IOException;

/**
 * Extracts an ADTS stream (AAC frames, each behind a 7 or 9 byte header) into one audio track
 * through an {@link AdtsReader2}. The stream cannot be sought: its seek map is unseekable.
 */
public final class AdtsExtractor implements Extractor2 {
    public final int flags;
    public final AdtsReader2 reader;
    public final ParsableByteArray buffer;
    public boolean started;

    /** Flags: none are defined yet (0). language: the track's language, or null. */
    public AdtsExtractor(int flags, String language) {
        this.flags = flags;
        this.reader = new AdtsReader2(false, language);
        this.buffer = new ParsableByteArray(2048);
    }

    /** True when the input starts (after any ID3 tag) with ADTS frames that follow each other. */
    @Override
    public boolean sniff(ExtractorInput input) throws EOFException {
        byte[] header = new byte[10];
        int startPosition = 0;
        while (input.peekFully(header, 0, 10, true) && header[0] == 'I' && header[1] == 'D' && header[2] == '3') {
            // A synchsafe size: seven bits in each of the last four header bytes.
            int length = (header[6] & 0x7F) << 21 | (header[7] & 0x7F) << 14 | (header[8] & 0x7F) << 7 | header[9] & 0x7F;
            startPosition += 10 + length;
            input.advancePeekPosition(length);
        }
        input.resetPeekPosition();
        input.advancePeekPosition(startPosition);
        int frames = 0;
        while (frames < 4 && input.peekFully(header, 0, 6, true)) {
            if ((header[0] & 0xFF) != 0xFF || (header[1] & 0xF6) != 0xF0) {
                return false;
            }
            // Thirteen bits of frame length, header included.
            int frameLength = (header[3] & 0x03) << 11 | (header[4] & 0xFF) << 3 | (header[5] & 0xE0) >> 5;
            if (frameLength <= 6) {
                return false;
            }
            frames++;
            if (!input.peekFully(new byte[frameLength - 6], 0, frameLength - 6, true)) {
                break;
            }
        }
        return frames > 0;
    }

    @Override
    public void init(ExtractorOutput output) {
        reader.createTracks(output, new SectionInfo(Integer.MIN_VALUE, 0, 1));
        output.endTracks();
        output.seekMap(new SeekMapBase(-9223372036854775807L, 0));
    }

    /** Hands the next bytes to the reader; returns 0, or -1 at the end of the input. */
    @Override
    public int read(ExtractorInput input, PositionHolder position) throws IOException {
        int bytesRead = input.readAtMost(buffer.getData(), 0, 2048);
        if (bytesRead == -1) {
            return -1;
        }
        buffer.setPosition(0);
        buffer.setLimit(bytesRead);
        if (!started) {
            // The stream starts at time 0; the reader times the frames from there.
            reader.packetStarted(0, 4);
            started = true;
        }
        reader.consume(buffer);
        return 0;
    }

    @Override
    public void seek(long position, long timeUs) {
        started = false;
        reader.seek();
    }
}
