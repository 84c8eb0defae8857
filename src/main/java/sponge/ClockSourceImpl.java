package sponge;

/** The ad client's clock source, one per process, held by {@link ads.ServiceLocator}. */
public final class ClockSourceImpl {
}
