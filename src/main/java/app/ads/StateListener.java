package app.ads;

/**
 * Set on the ForegroundTracker by the one who wants the activity tracker stopped while the screen is
 * locked and started again when it is unlocked.
 */
public interface StateListener {
}
