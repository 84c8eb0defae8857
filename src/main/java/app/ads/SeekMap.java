package app.ads;

/** A seek map that also maps a byte position back to a time and knows where the data ends. */
public interface SeekMap extends SeekableSource {
    long getTimeUsAtPosition(long position);

    /** The position where the media data ends, or -1 when unknown. */
    long getDataEndPosition();
}
