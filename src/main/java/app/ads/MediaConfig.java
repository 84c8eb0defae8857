package app.ads;

/** The internal form of an ad request that the loaders and signal collectors are given. */
public final class MediaConfig {
    /** The path of the ad's media, which its overlay is shown with (OverlayLauncher). */
    public String path;
}
