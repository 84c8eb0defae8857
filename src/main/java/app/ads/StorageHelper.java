package app.ads;

/**
 * The storage helper that PlatformProviderFactory makes for each PlatformContext.
 */
public final class StorageHelper {
}
