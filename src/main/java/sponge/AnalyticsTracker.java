package sponge;

/** The ad client's analytics tracker, one per process, held by {@link ads.ServiceLocator}. */
public final class AnalyticsTracker {
}
