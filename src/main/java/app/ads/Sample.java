package app.ads;

/** A weighted value of a {@link SlidingPercentile}, numbered in the order it was added. */
public final class Sample {
    public int index;
    public int weight;
    public float value;

    /** The argument is not used. */
    public Sample(Object unused) {
    }
}
