package app.ads;

/**
 * The settings of a binary-search seek in a stream: how target times convert, the seeker that
 * reads timestamps from a window of input, the duration, the time and byte bounds of the search,
 * the bytes of a frame and the smallest byte range worth searching.
 */
public class SeekerBase {
    public final DefaultSeekMap timestampConverter;
    public final Extractor timestampSeeker;
    public final long durationUs;
    public final long floorTimePosition;
    public final long ceilingTimePosition;
    public final long floorBytePosition;
    public final long ceilingBytePosition;
    public final long approxBytesPerFrame;
    public final int minimumSearchRange;

    public SeekerBase(DefaultSeekMap timestampConverter, Extractor timestampSeeker, long durationUs, long floorTimePosition,
            long ceilingTimePosition, long floorBytePosition, long ceilingBytePosition, long approxBytesPerFrame,
            int minimumSearchRange) {
        this.timestampConverter = timestampConverter;
        this.timestampSeeker = timestampSeeker;
        this.durationUs = durationUs;
        this.floorTimePosition = floorTimePosition;
        this.ceilingTimePosition = ceilingTimePosition;
        this.floorBytePosition = floorBytePosition;
        this.ceilingBytePosition = ceilingBytePosition;
        this.approxBytesPerFrame = approxBytesPerFrame;
        this.minimumSearchRange = minimumSearchRange;
    }
}
