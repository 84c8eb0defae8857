/*
 * Base for filters that write to a TrackOutput; tryProcess asks canProcess first and calls
 * processSample only when it returns true.
 */
package app.ads;

public abstract class TrackSampleFilter {
    public final TrackOutput output;

    public TrackSampleFilter(TrackOutput trackOutput) {
        this.output = trackOutput;
    }

    public abstract boolean canProcess(ParsableByteArray data) throws RetryableIOException;

    public abstract boolean processSample(ParsableByteArray data, long j) throws RetryableIOException;

    public final boolean tryProcess(ParsableByteArray parsableByteArray, long j) throws RetryableIOException {
        // Short-circuit: a false from canProcess returns false without processing.
        return canProcess(parsableByteArray) && processSample(parsableByteArray, j);
    }
}
