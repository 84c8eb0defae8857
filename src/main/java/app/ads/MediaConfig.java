package app.ads;

import ads.client.AdClickListener2;
import ads.client.AdRequestParcel;

/** The internal form of an ad request that the loaders and signal collectors are given. */
public final class MediaConfig {
    /** The publisher's ad request. */
    public AdRequestParcel descriptor;
    /** The orientation the ad is asked for; a preload pool keys requests by it (CachedLoader). */
    public AdClickListener2 options;
    /**
     * The path of the ad's media, which its overlay is shown with (OverlayLauncher); the ad unit a
     * preload pool keys the request by (CachedLoader).
     */
    public String path;
}
