package app.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

/** The rewarded ad a custom adapter is asked to load: its server settings and the request's targeting. */
public final class RewardedRequestParams extends MediationRequestParams {

    public RewardedRequestParams(Context context, String bidResponse, Bundle serverParameters, Bundle extras, boolean isTesting, Location location, int tagForChildDirectedTreatment, int tagForUnderAgeOfConsent, String maxAdContentRating, String watermark) {
        super(context, bidResponse, serverParameters, extras, isTesting, location, tagForChildDirectedTreatment, tagForUnderAgeOfConsent, maxAdContentRating, watermark);
    }
}
