package sponge;

/** The ad client's signal cache, one per process, held by {@link ads.ServiceLocator}. */
public final class SignalCache {
}
