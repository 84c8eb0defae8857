package app.ads;

/**
 * The platform storage that PlatformStorageProvider hands to PlatformProviderFactory.
 */
public final class PlatformStorage {
}
