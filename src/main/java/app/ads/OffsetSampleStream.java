/*
 * Wraps another SampleStream and shifts its timestamps by a fixed offset, so the delegate works in
 * its own time base while callers see offset time. Skips convert caller time to delegate time by
 * subtracting the offset, and reads add the offset back to each buffer's time.
 */
package app.ads;

public final class OffsetSampleStream implements SampleStream {
    public final SampleStream delegate;
    public final long offset;

    public OffsetSampleStream(SampleStream sampleStream, long j) {
        this.delegate = sampleStream;
        this.offset = j;
    }

    public final SampleStream getDelegate() {
        return this.delegate;
    }

    @Override
    public final int skipData(long j) {
        // With offset 1000, a skip to 5000 asks the delegate to skip to 4000.
        return this.delegate.skipData(j - this.offset);
    }

    @Override
    public final boolean isReady() {
        return this.delegate.isReady();
    }

    @Override
    public final void maybeThrowError() throws SampleException {
        this.delegate.maybeThrowError();
    }

    @Override
    public final int readData(FormatHolder formatHolder, DecoderInputBuffer decoderInputBuffer, int i) {
        int data = this.delegate.readData(formatHolder, decoderInputBuffer, i);
        // Only the result -4 gets the offset; any other result leaves the buffer time untouched.
        // The shifted time is clamped at zero, so offset -1000 on time 400 gives 0.
        if (data == -4) {
            decoderInputBuffer.timeUs = Math.max(0L, decoderInputBuffer.timeUs + this.offset);
        }
        return data;
    }
}
