package app.ads;

/**
 * A box of an MP4 (ISO base media) file: its four-letter type and its content size in bytes.
 */
public class Box {
    public final String type;
    public final long contentSize;

    public Box(String type, long contentSize) {
        this.type = type;
        this.contentSize = contentSize;
    }
}
