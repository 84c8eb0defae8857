package app.ads;

import org.json.JSONObject;

/**
 * One ad's configuration from its response, as the web view showing it holds it
 * (ActivityAdHost.getAdInfo): the ad's id, and whether its click and httpTrack URLs are logged as
 * ClickRecords for the click tracker instead of being sent, and may be sent while offline; and the
 * overlay it is shown in (type, URL, label and value, and the flag the overlay's options carry); the
 * ad unit it was loaded for and the server parameters its adapter is given (AdRequestMetadata).
 */
public final class AdConfiguration {
    public final String id;
    public final boolean logHttpTracks;
    public final boolean allowOfflineTracks;
    public final int overlayType;
    public final String overlayUrl;
    public final OverlayDetails overlayDetails;
    public final boolean overlayFlag;
    public final String unitId;
    public final JSONObject serverParameters;

    public AdConfiguration(String id, boolean logHttpTracks, boolean allowOfflineTracks, int overlayType, String overlayUrl,
            OverlayDetails overlayDetails, boolean overlayFlag, String unitId, JSONObject serverParameters) {
        this.id = id;
        this.logHttpTracks = logHttpTracks;
        this.allowOfflineTracks = allowOfflineTracks;
        this.overlayType = overlayType;
        this.overlayUrl = overlayUrl;
        this.overlayDetails = overlayDetails;
        this.overlayFlag = overlayFlag;
        this.unitId = unitId;
        this.serverParameters = serverParameters;
    }
}
