/*
 * A mutable holder of the values an AdTimingConfig is made from. Its fields are public and read
 * through static getters that take the holder, with no checks, so a field never set reads as 0,
 * false or null.
 */
package app.ads;

/**
 * The values an {@link AdTimingConfig} is made from; the duration is the time from start to end.
 */
public final class TimingSource {
    public int timeoutSeconds;
    public long startTime;
    public long endTime;
    /**
     * False until something sets it, like every field here.
     */
    public boolean enabled;
    public int retryCount;
    public int bufferSize;
    public int priority;
    public String name;
    public String label;
    public String path;
    public String tag;

    /**
     * Each getter is static and takes the holder as its argument; a null holder throws
     * NullPointerException.
     */
    public static int getTimeoutSeconds(TimingSource source) {
        return source.timeoutSeconds;
    }

    public static long getStartTime(TimingSource source) {
        return source.startTime;
    }

    public static long getEndTime(TimingSource source) {
        return source.endTime;
    }

    public static boolean isEnabled(TimingSource source) {
        return source.enabled;
    }

    public static int getRetryCount(TimingSource source) {
        return source.retryCount;
    }

    public static int getBufferSize(TimingSource source) {
        return source.bufferSize;
    }

    public static int getPriority(TimingSource source) {
        return source.priority;
    }

    public static String getName(TimingSource source) {
        return source.name;
    }

    public static String getLabel(TimingSource source) {
        return source.label;
    }

    public static String getPath(TimingSource source) {
        return source.path;
    }

    public static String getTag(TimingSource source) {
        return source.tag;
    }
}
