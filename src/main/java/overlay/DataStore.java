package overlay;

/** The overlay's data store, one per process, held by {@link ads.ServiceLocator}. */
public final class DataStore {
}
