package app.ads;

import java.io.EOFException;

/**
 * Input of an extractor with a read position and a peek position ahead of it. Methods taking
 * allowEndOfInput return false when the input ends before any byte of the call; otherwise an early
 * end throws EOFException.
 */
public interface ExtractorInput {
    int read(byte[] target, int offset, int length);

    int readAtMost(byte[] target, int offset, int length);

    boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws EOFException;

    void peekFullyStrict(byte[] target, int offset, int length);

    int readOneByte(int length);

    void skip(int length) throws EOFException;

    boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws EOFException;

    void peekFullyQuietly(byte[] target, int offset, int length);

    void advancePeekPosition(int length);

    void resetPeekPosition();

    long getPeekPosition();

    long getPosition();

    /** The length of the input, or -1 when unknown. */
    long getLength();
}
