package sponge;

/** The ad client's thread monitor, one per process, held by {@link ads.ServiceLocator}. */
public final class ThreadMonitor {
}
