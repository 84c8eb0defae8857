package app.ads;

import java.io.EOFException;

/** Receives the format and the samples of one track from a reader. */
public interface TrackOutput {
    /** Called when the track's format is known or changes. */
    void format(Format format);

    /**
     * Appends at most length bytes read from input to the current sample; returns the count
     * appended. When the input has ended, returns -1 if allowEndOfStream is set and throws
     * EOFException otherwise.
     */
    int sampleData(DataReader input, int length, boolean allowEndOfStream) throws EOFException, InterruptedException;

    /** Appends length bytes from data's position to the current sample and advances data. */
    void sampleData(ParsableByteArray data, int length);

    /**
     * Ends a sample: its time, flags (1 marks a key frame), size in bytes, the count of bytes
     * appended after it, and its crypto data (null when clear).
     */
    void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoKeyData cryptoData);
}
