package app.ads;

/**
 * Told by ActivityTracker when the current activity pauses or resumes; shouldRemove is asked when
 * an activity is destroyed, and a listener that answers true is dropped.
 */
public interface ActivityListener {
    void onPaused();

    void onResumed();

    boolean shouldRemove();
}
