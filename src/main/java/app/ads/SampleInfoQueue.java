package app.ads;

/**
 * The metadata of the samples a {@link SampleQueue} holds and has not handed out: each sample's
 * time, flags (1 marks a key frame, 4 the end of the stream), byte offset and size in the stream,
 * crypto data and format, oldest first.
 */
public final class SampleInfoQueue {
    private int capacity = 32;
    private long[] timesUs = new long[capacity];
    private int[] flags = new int[capacity];
    private long[] offsets = new long[capacity];
    private int[] sizes = new int[capacity];
    private CryptoKeyData[] cryptoDatas = new CryptoKeyData[capacity];
    private Format[] formats = new Format[capacity];
    private int start;
    private int length;
    private int readCount;
    private long largestQueuedTimestampUs = Long.MIN_VALUE;
    private Format upstreamFormat;

    private int index(int i) {
        return (start + i) % capacity;
    }

    public synchronized void commitSample(long timeUs, int sampleFlags, long offset, int size, CryptoKeyData cryptoData) {
        if (length == capacity) {
            grow();
        }
        int i = index(length);
        timesUs[i] = timeUs;
        flags[i] = sampleFlags;
        offsets[i] = offset;
        sizes[i] = size;
        cryptoDatas[i] = cryptoData;
        formats[i] = upstreamFormat;
        length++;
        largestQueuedTimestampUs = Math.max(largestQueuedTimestampUs, timeUs);
    }

    private void grow() {
        int newCapacity = capacity * 2;
        long[] newTimes = new long[newCapacity];
        int[] newFlags = new int[newCapacity];
        long[] newOffsets = new long[newCapacity];
        int[] newSizes = new int[newCapacity];
        CryptoKeyData[] newCrypto = new CryptoKeyData[newCapacity];
        Format[] newFormats = new Format[newCapacity];
        for (int n = 0; n < length; n++) {
            int i = index(n);
            newTimes[n] = timesUs[i];
            newFlags[n] = flags[i];
            newOffsets[n] = offsets[i];
            newSizes[n] = sizes[i];
            newCrypto[n] = cryptoDatas[i];
            newFormats[n] = formats[i];
        }
        timesUs = newTimes;
        flags = newFlags;
        offsets = newOffsets;
        sizes = newSizes;
        cryptoDatas = newCrypto;
        formats = newFormats;
        capacity = newCapacity;
        start = 0;
    }

    /** A sample that was not kept still counts for the largest queued time. */
    public synchronized void skipSample(long timeUs) {
        largestQueuedTimestampUs = Math.max(largestQueuedTimestampUs, timeUs);
    }

    public synchronized void clear() {
        start = 0;
        length = 0;
        largestQueuedTimestampUs = Long.MIN_VALUE;
    }

    /** Forgets the upstream format and the count of samples written, for a queue used afresh. */
    public synchronized void resetState() {
        upstreamFormat = null;
        readCount = 0;
    }

    public synchronized boolean isEmpty() {
        return length == 0;
    }

    public synchronized long getLargestQueuedTimestampUs() {
        return largestQueuedTimestampUs;
    }

    /** The index the next sample written gets, counting from the first sample ever written. */
    public synchronized int getWriteIndex() {
        return readCount + length;
    }

    private void drop(int count) {
        start = index(count);
        length -= count;
        readCount += count;
    }

    /**
     * Drops every queued sample; returns the offset where the last one ends, or -1 when none is
     * queued.
     */
    public synchronized long discardToKeyframe() {
        if (length == 0) {
            return -1L;
        }
        int last = index(length - 1);
        long end = offsets[last] + sizes[last];
        drop(length);
        return end;
    }

    /**
     * Drops the samples before the last key frame at or before timeUs and returns that key
     * frame's offset. Returns -1, dropping nothing, when there is no such key frame or timeUs lies
     * beyond the last queued sample and allowEndOfStream is false.
     */
    public synchronized long advanceTo(long timeUs, boolean allowEndOfStream) {
        if (length == 0 || timeUs < timesUs[index(0)] || (timeUs > largestQueuedTimestampUs && !allowEndOfStream)) {
            return -1L;
        }
        int keyframe = -1;
        for (int n = 0; n < length && timesUs[index(n)] <= timeUs; n++) {
            if ((flags[index(n)] & 1) != 0) {
                keyframe = n;
            }
        }
        if (keyframe == -1) {
            return -1L;
        }
        drop(keyframe);
        return offsets[index(0)];
    }

    /** Returns whether the format differs from the upstream format held; null is not taken. */
    public synchronized boolean setUpstreamFormat(Format format) {
        if (format == null || format.equals(upstreamFormat)) {
            return false;
        }
        upstreamFormat = format;
        return true;
    }

    public synchronized Format getUpstreamFormat() {
        return upstreamFormat;
    }

    /**
     * Reads the next sample: -5 with the format in formatHolder when the format is asked for or
     * differs from downstreamFormat, -4 with the sample's time and flags in buffer and its place in
     * extras (or with the end-of-stream flag once loading has finished and nothing is left), -3
     * when nothing can be read yet.
     */
    public synchronized int read(FormatHolder formatHolder, DecoderInputBuffer buffer, boolean formatRequired, boolean loadingFinished,
            Format downstreamFormat, SampleExtras extras) {
        if (length == 0) {
            if (loadingFinished) {
                buffer.flags = 4;
                return -4;
            }
            if (upstreamFormat != null && (formatRequired || upstreamFormat != downstreamFormat)) {
                formatHolder.format = upstreamFormat;
                return -5;
            }
            return -3;
        }
        int i = index(0);
        if (formatRequired || formats[i] != downstreamFormat) {
            formatHolder.format = formats[i];
            return -5;
        }
        buffer.timeUs = timesUs[i];
        buffer.flags = flags[i];
        extras.offset = offsets[i];
        extras.size = sizes[i];
        extras.cryptoData = cryptoDatas[i];
        drop(1);
        extras.discardOffset = length > 0 ? offsets[index(0)] : offsets[i] + sizes[i];
        return -4;
    }
}
