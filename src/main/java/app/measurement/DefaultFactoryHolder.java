/*
 * Holds one process-wide EmptyMarker2 that starts as a SystemClock2 default; writes to the
 * volatile field are seen by every reader thread.
 */
package app.measurement;

public final class DefaultFactoryHolder {
    public static final EmptyMarker2 DEFAULT = new SystemClock2(null);
    public static volatile EmptyMarker2 instance = DEFAULT;

    public static EmptyMarker2 getInstance() {
        return instance;
    }
}
