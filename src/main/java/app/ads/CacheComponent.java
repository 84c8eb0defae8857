package app.ads;

/**
 * The cache component that ServiceFactory7 hands its ServiceContainer; its provider hands one on.
 */
public final class CacheComponent {
}
