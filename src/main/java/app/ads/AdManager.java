package app.ads;

/**
 * The ad manager that ManagerProvider wraps; its provider hands one on.
 */
public final class AdManager {
}
