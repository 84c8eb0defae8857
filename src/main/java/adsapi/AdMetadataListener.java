package adsapi;

/**
 * The app's listener for changes of an ad's metadata, as the app-facing ad API takes it.
 */
public interface AdMetadataListener {
}
