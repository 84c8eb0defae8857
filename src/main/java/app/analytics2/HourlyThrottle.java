/*
 * Tracks a start time read from the injected clock; isExpired is true when the throttle was never
 * started or was reset, or once an hour has passed since start.
 */
package app.analytics2;

import app.common.Preconditions;
import app.util.Clock;

public final class HourlyThrottle {
    public final Clock clock;
    public long startTime;

    public HourlyThrottle(Clock clock) {
        Preconditions.checkNotNullRef(clock);
        this.clock = clock;
    }

    public final void reset() {
        startTime = 0;
    }

    public final boolean isExpired(long duration) {
        // Zero marks the unstarted state, which is both the initial field value and what reset
        // sets.
        if (startTime == 0) {
            return true;
        }
        // one hour in milliseconds
        return clock.currentTimeMillis() - startTime >= 3600000;
    }

    public final void start() {
        startTime = clock.currentTimeMillis();
    }
}
