package app.ads;

/**
 * A seek point: a time paired with a position.
 */
public final class SeekPoint {

    public static final SeekPoint START = new SeekPoint(0L, 0L);

    /** The time of the seek point, in microseconds. */
    public final long timeUs;
    /** The position of the seek point. */
    public final long position;

    /**
     * @param timeUs The time of the seek point, in microseconds.
     * @param position The position of the seek point.
     */
    public SeekPoint(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null || getClass() != obj.getClass()) {
            return false;
        } else {
            SeekPoint other = (SeekPoint) obj;
            return timeUs == other.timeUs && position == other.position;
        }
    }

    @Override
    public int hashCode() {
        int result = (int) timeUs;
        result = 31 * result + (int) position;
        return result;
    }

    @Override
    public String toString() {
        return "[timeUs=" + timeUs + ", position=" + position + "]";
    }
}
