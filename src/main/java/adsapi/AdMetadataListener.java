package adsapi;

/**
 * The app's listener for the value its ads earn (paid events), as the app-facing ad API takes it.
 */
public interface AdMetadataListener {
    void onMetadataChanged(AdInfoFactory value);
}
