/*
 * Immutable holder that pairs an integer index with a Settings target, both fixed when it is
 * constructed.
 */
package app.core;

public final class AnalyticsService {
    public final int index;
    public final Settings target;

    public AnalyticsService(int index, Settings target, Meta meta) {
        this.index = index;
        this.target = target;
    }
}
