/*
 * Static helpers for charsets, empty buffers, hashing and protobuf-style message merging. The
 * class initializer also builds a shared reader over an empty array whose limit is already set to
 * zero.
 */
package app.measurement;

import app.ads.ArrayCodedReader;
import app.ads.CodedReader;
import app.ads.GeneratedMessageBase;
import app.ads.InvalidProtocolBufferException;
import app.ads.Utf8;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.Objects;

public final class Bytes {

    public static final Charset US_ASCII = Charset.forName("US-ASCII");
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public static final Charset ISO_8859_1 = Charset.forName("ISO-8859-1");
    public static final byte[] EMPTY_BYTES = new byte[0];
    public static final ByteBuffer EMPTY_BUFFER = ByteBuffer.wrap(EMPTY_BYTES);
    /**
     * Reader over a zero-length array with a zero limit, so it has no bytes to read.
     */
    public static final CodedReader EMPTY_REGISTRY;

    static {
        int defaultLimit = CodedReader.DEFAULT_LIMIT;
        ArrayCodedReader zigZagCodecImpl = new ArrayCodedReader(EMPTY_BYTES, 0, 0, false, null);
        try {
            zigZagCodecImpl.pushLimit(0);
            EMPTY_REGISTRY = zigZagCodecImpl;
        } catch (InvalidProtocolBufferException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static boolean isUtf8(byte[] bArr) {
        return Utf8.isWellFormed(bArr);
    }

    public static String toUtf8String(byte[] bArr) {
        return new String(bArr, UTF_8);
    }

    public static int hashBoolean(boolean z) {
        // Same pair of constants as Boolean.hashCode, so hashes agree with boxed booleans.
        return z ? 1231 : 1237;
    }

    /**
     * Folds the first i3 bytes, read from index 0, into the seed i with multiplier 31; for seed 1
     * and bytes {2,3}: 1*31+2=33, then 33*31+3=1026.
     */
    public static int hashBytes(int i, byte[] bArr, int i2, int i3) {
        for (int i4 = 0; i4 < i3; i4++) {
            i = (i * 31) + bArr[i4];
        }
        return i;
    }

    public static int hashLong(long j) {
        // XORs the high half into the low half, as Long.hashCode does.
        return (int) ((j >>> 32) ^ j);
    }

    /**
     * Seeds the hash with the array length and maps a zero result to 1; an empty array gives 0, so
     * it returns 1.
     */
    public static int lengthHash(byte[] bArr) {
        int length = bArr.length;
        int hashBytes = hashBytes(length, bArr, 0, length);
        if (hashBytes == 0) {
            return 1;
        }
        return hashBytes;
    }

    public static Object checkNotNull(Object obj, String str) {
        return Objects.requireNonNull(obj, str);
    }

    public static Object checkNotNullObject(Object obj) {
        return Objects.requireNonNull(obj);
    }

    public static Object mergeMessage(Object obj, Object obj2) {
        // Copies obj into a builder, merges obj2 over it and uses buildPartial, so no
        // required-field check is made; both arguments must be GeneratedMessageBase or the cast
        // throws.
        return ((GeneratedMessageBase) obj).copyToBuilder().mergeFrom((GeneratedMessageBase) obj2).buildPartial();
    }
}
