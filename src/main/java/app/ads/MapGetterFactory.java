package app.ads;

/**
 * The map getter that SessionFactoryProvider hands its session while the map getter flag is on.
 */
public final class MapGetterFactory {
}
