package app.ads;

import java.nio.ByteBuffer;

/**
 * The "mvhd" box: the movie's timescale (units a second) and its duration in those units.
 */
public final class MovieHeaderBox extends Box {
    public final long timescale;
    public final long duration;

    public MovieHeaderBox(long contentSize, long timescale, long duration) {
        super("mvhd", contentSize);
        this.timescale = timescale;
        this.duration = duration;
    }

    /** Reads the header from the box content; version 1 has 64-bit times and duration. */
    public static MovieHeaderBox parse(ByteBuffer content) {
        long size = content.remaining();
        int version = content.get() & 0xFF;
        content.position(content.position() + 3);
        long timescale;
        long duration;
        if (version == 1) {
            content.position(content.position() + 16);
            timescale = content.getInt() & 0xFFFFFFFFL;
            duration = content.getLong();
        } else {
            content.position(content.position() + 8);
            timescale = content.getInt() & 0xFFFFFFFFL;
            duration = content.getInt() & 0xFFFFFFFFL;
        }
        return new MovieHeaderBox(size, timescale, duration);
    }

    public final long getTimescale() {
        return this.timescale;
    }

    public final long getDuration() {
        return this.duration;
    }
}
