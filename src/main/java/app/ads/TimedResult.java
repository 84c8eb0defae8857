/*
 * Immutable record of a handle, a boolean flag and two long times, one for the start and one for
 * the end.
 */
package app.ads;

public final class TimedResult {

    public final Handle handle;
    public final boolean flag;
    public final long startTime;
    public final long endTime;

    public TimedResult(Handle handle, boolean z, long j, long j2, Constants3 constants3) {
        this.handle = handle;
        this.flag = z;
        this.startTime = j;
        this.endTime = j2;
    }
}
