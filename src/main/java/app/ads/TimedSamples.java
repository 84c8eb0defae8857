/*
 * Pairs a microsecond timestamp with a list of samples, both fixed at construction.
 */
package app.ads;

import java.util.List;

public final class TimedSamples {
    public final List samples;
    public final long timeUs;

    public TimedSamples(long timeUs, List samples) {
        this.timeUs = timeUs;
        this.samples = samples;
    }
}
