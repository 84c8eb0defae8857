package app.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import adsapi.AdSize;

/** The banner a custom adapter is asked to load: its server settings, the request's targeting and the size. */
public final class BannerRequest {
    public final Context context;
    public final String bidResponse;
    public final Bundle serverParameters;
    public final Bundle extras;
    public final boolean isTesting;
    public final Location location;
    public final int tagForChildDirectedTreatment;
    public final int tagForUnderAgeOfConsent;
    public final String maxAdContentRating;
    public final AdSize adSize;
    public final String watermark;

    public BannerRequest(Context context, String bidResponse, Bundle serverParameters, Bundle extras, boolean isTesting, Location location, int tagForChildDirectedTreatment, int tagForUnderAgeOfConsent, String maxAdContentRating, AdSize adSize, String watermark) {
        this.context = context;
        this.bidResponse = bidResponse;
        this.serverParameters = serverParameters;
        this.extras = extras;
        this.isTesting = isTesting;
        this.location = location;
        this.tagForChildDirectedTreatment = tagForChildDirectedTreatment;
        this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
        this.maxAdContentRating = maxAdContentRating;
        this.adSize = adSize;
        this.watermark = watermark;
    }
}
