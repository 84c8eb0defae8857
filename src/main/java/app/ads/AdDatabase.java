package app.ads;

/**
 * The ad database that CoordinatorFactory hands its Coordinator; its provider hands one on.
 */
public final class AdDatabase {
}
