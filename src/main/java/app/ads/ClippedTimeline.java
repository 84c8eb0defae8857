/*
 * Wraps an ExtractorInput and subtracts a fixed startUs from its window duration, window start
 * time and period duration. It leaves every other call to the wrapped input.
 */
package app.ads;

public final class ClippedTimeline extends ForwardingExtractorInput {
    public final long startUs;

    public ClippedTimeline(ExtractorInput timeline, long startUs) {
        super(timeline);
        // Rejects a startUs larger than the window duration, so the duration is not negative at
        // construction.
        Checks.checkArgument(timeline.getWindowDurationUs() >= startUs);
        this.startUs = startUs;
    }

    @Override
    public final long getWindowDurationUs() {
        return super.getWindowDurationUs() - this.startUs;
    }

    @Override
    public final long getWindowStartTimeUs() {
        return super.getWindowStartTimeUs() - this.startUs;
    }

    @Override
    public final long getPeriodDurationUs() {
        return super.getPeriodDurationUs() - this.startUs;
    }
}
