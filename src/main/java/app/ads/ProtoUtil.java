/*
 * Static helpers the message runtime shares: one UTF-8 charset and empty buffer, null checks,
 * UTF-8 decoding and validation, and a content hash of byte arrays.
 */
package app.ads;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Shared constants and checks of the message runtime. */
public final class ProtoUtil {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;
    public static final ByteBuffer EMPTY_BUFFER = ByteBuffer.wrap(EmptyBytes.EMPTY_BYTES);

    private ProtoUtil() {
    }

    /**
     * Names the missing value in the NullPointerException message; requireNonNull below throws one
     * with no message.
     */
    public static <T> T checkNotNull(T value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
        return value;
    }

    public static <T> T requireNonNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static String toStringUtf8(byte[] bytes) {
        return new String(bytes, UTF_8);
    }

    public static boolean isValidUtf8(byte[] bytes) {
        return Utf8.isWellFormed(bytes);
    }

    /** Content hash of the array, never 0, matching {@link ByteString#hashCode} of the same bytes. */
    public static int hashBytes(byte[] bytes) {
        // Seeded with the length, then h*31+b over signed bytes, with int overflow wrapping; e.g.
        // {1, 2} gives (2*31+1)*31+2 = 1955.
        int h = bytes.length;
        for (byte b : bytes) {
            h = h * 31 + b;
        }
        // A result of 0 is replaced by 1.
        return h == 0 ? 1 : h;
    }
}
