/*
 * Immutable record of one named counter's totals and timing; each with-method builds a new
 * instance with every other field copied, so each copy passes the constructor's checks again.
 */
package app.analytics2;

import app.common.Preconditions;

public final class CounterSnapshot {
    public final String name;
    public final String source;
    public final long count;
    public final long total;
    public final long errors;
    public final long duration;
    public final long minDuration;
    public final Long firstSeen;
    public final Long lastSeen;
    public final Long limit;

    public final Boolean enabled;

    /**
     * Rejects an empty name or source and a negative count, total, errors or minDuration; duration
     * and the nullable fields are not checked.
     */
    public CounterSnapshot(String name, String source, long count, long total, long errors, long duration, long minDuration, Long firstSeen, Long lastSeen, Long limit, Boolean enabled) {
        Preconditions.checkNonEmptyString(name);
        Preconditions.checkNonEmptyString(source);
        Preconditions.checkArgument(count >= 0);
        Preconditions.checkArgument(total >= 0);
        Preconditions.checkArgument(errors >= 0);
        Preconditions.checkArgument(minDuration >= 0);
        this.name = name;
        this.source = source;
        this.count = count;
        this.total = total;
        this.errors = errors;
        this.duration = duration;
        this.minDuration = minDuration;
        this.firstSeen = firstSeen;
        this.lastSeen = lastSeen;
        this.limit = limit;
        this.enabled = enabled;
    }

    public final CounterSnapshot withTimes(Long lastSeen, Long limit, Boolean enabled2) {
        // An explicit false for enabled is stored as null, so only true or null remain: FALSE
        // gives null, TRUE stays TRUE, null stays null.
        return new CounterSnapshot(name, source, count, total, errors, duration, minDuration, firstSeen, lastSeen, limit, enabled2 != null && !enabled2 ? null : enabled2);
    }

    public final CounterSnapshot withDuration(long duration) {
        return new CounterSnapshot(name, source, count, total, errors, duration, minDuration, firstSeen, lastSeen, limit, enabled);
    }

    /**
     * firstSeen is auto-boxed into the Long field, so a copy built here never has a null
     * firstSeen.
     */
    public final CounterSnapshot withRange(long minDuration, long firstSeen) {
        return new CounterSnapshot(name, source, count, total, errors, duration, minDuration, firstSeen, lastSeen, limit, enabled);

    }
}
