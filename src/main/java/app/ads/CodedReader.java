/*
 * Base class for readers that pull tags and raw varint, fixed-width and length-delimited values
 * from protobuf-style wire input; subclasses do the actual reading. wrapBytes builds an
 * array-backed reader over a slice and sets its limit to the slice length with pushLimit, and
 * wrapStream builds a stream-backed reader. Each reader copies its recursion limit from a shared
 * default when it is constructed.
 */
package app.ads;

import java.io.InputStream;

public abstract class CodedReader
{
    /**
     * Volatile, so a value set on one thread is seen by readers constructed on other threads. The
     * static block sets it to 100.
     */
    public static volatile int DEFAULT_RECURSION_LIMIT;
    /** No limit on the bytes read, as a reader starts. */
    public static final int DEFAULT_LIMIT = Integer.MAX_VALUE;
    public static final int ZERO = 0;
    public int lastTag;
    /**
     * Read once per instance from the shared default, so changing DEFAULT_RECURSION_LIMIT affects
     * only readers created afterwards.
     */
    public final int recursionLimit = DEFAULT_RECURSION_LIMIT;
    /** How many messages deep the current read is. */
    public int recursionDepth;
    public CodedInputReader currentState;

    public abstract boolean isAtEnd();

    public CodedReader(Placeholder6 readerOptions)
    {
    }

    public static CodedReader wrapBytes(byte[] data, int offset, int length, boolean alteredContent)
    {
        ArrayCodedReader arrayCodedReader = new ArrayCodedReader(data, offset, length, alteredContent, null);
        try
        {
            // The limit is set to the slice length before the reader is returned. Its rejection is
            // a checked exception, so it is rethrown unchecked and wrapBytes needs no throws
            // clause.
            arrayCodedReader.pushLimit(length);
        }
        catch (InvalidProtocolBufferException e)
        {
            throw new IllegalArgumentException(e);
        }

        return arrayCodedReader;
    }

    public static CodedReader wrapStream(InputStream in, int bufferSize)
    {
        return new StreamCodedReader(in, 4096, null);
    }

    /**
     * Same mapping as decodeZigZag32, on 64 bits: even inputs decode to non-negative values and
     * odd inputs to negative ones.
     */
    public static long decodeZigZag64(long n)
    {
        return -(n & 1) ^ n >>> 1;
    }

    /**
     * Maps zigzag-encoded values back to signed ones. Because >>> binds tighter than ^, this is
     * -(n & 1) ^ (n >>> 1): 4 gives 0 ^ 2 = 2, and 3 gives -1 ^ 1 = -2.
     */
    public static int decodeZigZag32(int n)
    {
        return -(n & 1) ^ n >>> 1;
    }

    public abstract boolean skipField(int i) throws InvalidProtocolBufferException;

    public abstract int readTag();

    public abstract double readDouble();

    public abstract float readFloat();

    public abstract long readUInt64();

    public abstract long readInt64();

    public abstract int readInt32();

    public abstract long readFixed64();

    public abstract int readFixed32();

    public abstract boolean readBool();

    public abstract String readString();

    public abstract String readStringRequireUtf8();

    public abstract ByteString readBytes();

    public abstract int readUInt32();

    public abstract int readEnum();

    public abstract int readSFixed32();

    public abstract long readSInt64();

    public abstract int readSInt32();

    public abstract int readRawVarint32();

    public abstract long readRawVarint64();

    public abstract int pushLimit(int byteLimit) throws InvalidProtocolBufferException;

    public abstract void popLimit(int i) throws InvalidProtocolBufferException;

    public abstract void setLastTag(int i);

    /** Throws unless the last tag read was the given one; 0 means the input ended cleanly. */
    public abstract void checkLastTagWas(int value) throws InvalidProtocolBufferException;

    public abstract long readSFixed64();

    /**
     * Runs before any instance exists, so a new reader's recursionLimit is 100 unless the field
     * has been changed since.
     */
    static
    {
        DEFAULT_RECURSION_LIMIT = 100;
    }
}
