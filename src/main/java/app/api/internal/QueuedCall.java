/*
 * Immutable record pairing a LogEntry with a request code, a deadline and a priority; it holds
 * values and has no behaviour.
 */
package app.api.internal;

import app.common.LogEntry;

public final class QueuedCall {
    public final LogEntry callback;
    public final int requestCode;
    public final long deadline;
    public final int priority;

    public QueuedCall(LogEntry entry, int requestCode, long deadline, int priority) {
        this.callback = entry;
        this.requestCode = requestCode;
        this.deadline = deadline;
        this.priority = priority;
    }
}
