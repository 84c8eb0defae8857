package overlay;

/** The overlay's test-ad settings, one per process, held by {@link ads.ServiceLocator}. */
public final class TestAdConfig {
}
