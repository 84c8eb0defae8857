package app.ads;

/**
 * One ad's configuration from its response, as the web view showing it holds it
 * (ActivityAdHost.getAdInfo): the ad's id, and whether its click and httpTrack URLs are logged as
 * ClickRecords for the click tracker instead of being sent, and may be sent while offline.
 */
public final class AdConfiguration {
    public final String id;
    public final boolean logHttpTracks;
    public final boolean allowOfflineTracks;

    public AdConfiguration(String id, boolean logHttpTracks, boolean allowOfflineTracks) {
        this.id = id;
        this.logHttpTracks = logHttpTracks;
        this.allowOfflineTracks = allowOfflineTracks;
    }
}
