package app.ads;

/**
 * The module the app component is built with and hands its analytics provider; nothing is called
 * on it.
 */
public final class AnalyticsModule {
}
