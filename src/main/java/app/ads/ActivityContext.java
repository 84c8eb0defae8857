package app.ads;

/**
 * The owner that records activity lifecycle steps as {@link LifecycleCallbackAction}s.
 */
public final class ActivityContext {
}
