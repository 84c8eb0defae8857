package app.ads;

/** Room for a number of samples' metadata in a {@link SampleQueue2}. */
public final class SampleBuffer {
    private final int capacity;

    public SampleBuffer(int capacity) {
        this.capacity = capacity;
    }

    public int capacity() {
        return capacity;
    }
}
