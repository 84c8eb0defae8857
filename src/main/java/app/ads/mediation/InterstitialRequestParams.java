package app.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

/** The interstitial a custom adapter is asked to load: its server settings and the request's targeting. */
public final class InterstitialRequestParams {
    public final Context context;
    public final String bidResponse;
    public final Bundle serverParameters;
    public final Bundle extras;
    public final boolean isTesting;
    public final Location location;
    public final int tagForChildDirectedTreatment;
    public final int tagForUnderAgeOfConsent;
    public final String maxAdContentRating;
    public final String watermark;

    public InterstitialRequestParams(Context context, String bidResponse, Bundle serverParameters, Bundle extras, boolean isTesting, Location location, int tagForChildDirectedTreatment, int tagForUnderAgeOfConsent, String maxAdContentRating, String watermark) {
        this.context = context;
        this.bidResponse = bidResponse;
        this.serverParameters = serverParameters;
        this.extras = extras;
        this.isTesting = isTesting;
        this.location = location;
        this.tagForChildDirectedTreatment = tagForChildDirectedTreatment;
        this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
        this.maxAdContentRating = maxAdContentRating;
        this.watermark = watermark;
    }
}
