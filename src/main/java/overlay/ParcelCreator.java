package overlay;

/** The overlay's parameter creator, one per process, held by {@link ads.ServiceLocator}. */
public final class ParcelCreator {
}
