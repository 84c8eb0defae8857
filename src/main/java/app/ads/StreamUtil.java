/*
 * Static helpers over ExtractorInput that turn end-of-input into boolean results or partial
 * counts, plus a state check that throws a retryable error.
 */
package app.ads;

import java.io.EOFException;

public final class StreamUtil {
    /**
     * Returns false when readFully throws EOFException, instead of propagating it.
     */
    public static boolean readFullyQuietly(ExtractorInput input, byte[] target, int offset, int length) {
        try {
            input.readFully(target, offset, length, false);
            return true;
        } catch (EOFException e) {
            return false;
        }
    }

    /**
     * Loops until length bytes are read or read returns -1. With length 10, a read of 6 followed
     * by -1 returns 6.
     */
    public static int readUpTo(ExtractorInput input, byte[] target, int offset, int length) {
        int totalBytesRead = 0;
        while (totalBytesRead < length) {
            int bytesRead = input.read(target, offset + totalBytesRead, length - totalBytesRead);
            if (bytesRead == -1) {
                break;
            }
            totalBytesRead += bytesRead;
        }
        return totalBytesRead;
    }

    public static boolean readFullyOrEnd(ExtractorInput input, byte[] target, int offset, int length, boolean allowEndOfInput) throws EOFException {
        try {
            // Peeks rather than reads. An EOFException becomes false only when allowEndOfInput is
            // set and is rethrown otherwise.
            return input.peekFully(target, offset, length, allowEndOfInput);
        } catch (EOFException e) {
            if (allowEndOfInput) {
                return false;
            }
            throw e;
        }
    }

    public static boolean skipFullyQuietly(ExtractorInput input, int length) {
        try {
            input.skip(length);
            return true;
        } catch (EOFException e) {
            return false;
        }
    }

    public static void checkState(boolean expression, String message) throws RetryableIOException {
        if (!expression) {
            // The retryable error carries the message and no cause.
            RetryableIOException e = RetryableIOException.retryableError(message, null);
            throw e;
        }
    }
}
