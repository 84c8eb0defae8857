/*
 * Takes whatever an extractor writes to a track and discards it, skipping the bytes in the input
 * so reading goes on past this track.
 */
package app.ads;

import java.io.EOFException;

/** A track output that drops what it is given. */
public final class DummyTrackOutput implements TrackOutput {
    @Override
    public void format(Format format) {
    }

    @Override
    public int sampleData(DataReader input, int length, boolean allowEndOfStream) throws EOFException {
        // A skip result of -1 marks the end of input: it is returned when allowEndOfStream is set,
        // otherwise it becomes an EOFException.
        int skipped = input.skip(length);
        if (skipped == -1) {
            if (allowEndOfStream) {
                return skipped;
            }
            throw new EOFException();
        }
        return skipped;
    }

    @Override
    public void sampleData(ParsableByteArray data, int length) {
        data.skipBytes(length);
    }

    @Override
    public void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoKeyData cryptoData) {
    }
}
