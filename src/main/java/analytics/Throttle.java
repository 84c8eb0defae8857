/*
 * Records the wall-clock time of the last touch. hasElapsed(j) is true when the throttle was never
 * touched or was reset, or when strictly more than j ms have passed. Example: touched at 1000, at
 * 1500 hasElapsed(400) is true and hasElapsed(500) is false.
 */
package analytics;

import app.common.Preconditions;
import app.util.Clock;

public final class Throttle {
    public final Clock clock;
    public long timestamp;

    public Throttle(Clock clock) {
        Preconditions.checkNotNullRef(clock);
        this.clock = clock;
    }

    public final void reset() {
        this.timestamp = 0;
    }

    public final boolean hasElapsed(long j) {
        return this.timestamp == 0 || this.clock.currentTimeMillis() - this.timestamp > j;
    }

    public final void touch() {
        this.timestamp = this.clock.currentTimeMillis();
    }
}
