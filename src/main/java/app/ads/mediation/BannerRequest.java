package app.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import adsapi.AdSize;

/** The banner a custom adapter is asked to load: its server settings, the request's targeting and the size. */
public final class BannerRequest extends MediationRequestParams {
    public final AdSize adSize;

    public BannerRequest(Context context, String bidResponse, Bundle serverParameters, Bundle extras, boolean isTesting, Location location, int tagForChildDirectedTreatment, int tagForUnderAgeOfConsent, String maxAdContentRating, AdSize adSize, String watermark) {
        super(context, bidResponse, serverParameters, extras, isTesting, location, tagForChildDirectedTreatment, tagForUnderAgeOfConsent, maxAdContentRating, watermark);
        this.adSize = adSize;
    }
}
