package app.ads;

import ads.client.AdClickListener2;
import ads.client.AdRequestParcel;
import ads.client.AdSizeHolder;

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
    /** The size of the ad asked for, which bidding adapters are given with the request. */
    public AdSizeHolder header;
    /** The native ad options the publisher asked for (return URLs, multiple images, ad choices placement). */
    public ParcelableRequestInfo sink;
}
