package app.measurement;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.Objects;

public final class Bytes {

    public static final Charset US_ASCII = Charset.forName("US-ASCII");
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public static final Charset ISO_8859_1 = Charset.forName("ISO-8859-1");
    public static final byte[] EMPTY_BYTES = new byte[0];
    public static final ByteBuffer EMPTY_BUFFER = ByteBuffer.wrap(EMPTY_BYTES);
    public static final ZigZagCodec EMPTY_REGISTRY;

    static {
        int defaultLimit = ZigZagCodec.DEFAULT_LIMIT;
        ZigZagCodecImpl zigZagCodecImpl = new ZigZagCodecImpl(EMPTY_BYTES, 0, 0, false, null);
        try {
            zigZagCodecImpl.initialize(0);
            EMPTY_REGISTRY = zigZagCodecImpl;
        } catch (ProtocolException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static boolean isUtf8(byte[] bArr) {
        return Utf8.isValid(bArr);
    }

    public static String toUtf8String(byte[] bArr) {
        return new String(bArr, UTF_8);
    }

    public static int hashBoolean(boolean z) {
        return z ? 1231 : 1237;
    }

    public static int hashBytes(int i, byte[] bArr, int i2, int i3) {
        for (int i4 = 0; i4 < i3; i4++) {
            i = (i * 31) + bArr[i4];
        }
        return i;
    }

    public static int hashLong(long j) {
        return (int) ((j >>> 32) ^ j);
    }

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
        return ((MessageSchema) obj).newBuilder().mergeFrom2((MessageSchema) obj2).buildPartial();
    }
}
