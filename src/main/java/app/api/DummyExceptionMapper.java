package app.api;

/**
 * Marker type of a {@link GoogleApi.Settings2} constructor parameter that is not used.
 */
public final class DummyExceptionMapper {}
