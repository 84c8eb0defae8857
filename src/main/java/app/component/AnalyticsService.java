package app.component;

/**
 * The component that ActivityCallbacks.attachToActivity binds to an activity, typed by what it wraps.
 */
public interface AnalyticsService<T> {
}
