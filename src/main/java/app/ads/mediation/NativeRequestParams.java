package app.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import app.ads.ParcelableRequestInfo;

/** The native ad a custom adapter is asked to load: its server settings, the request's targeting and the native ad options. */
public final class NativeRequestParams extends MediationRequestParams {
    public final ParcelableRequestInfo nativeAdOptions;

    public NativeRequestParams(Context context, String bidResponse, Bundle serverParameters, Bundle extras, boolean isTesting, Location location, int tagForChildDirectedTreatment, int tagForUnderAgeOfConsent, String maxAdContentRating, String watermark, ParcelableRequestInfo nativeAdOptions) {
        super(context, bidResponse, serverParameters, extras, isTesting, location, tagForChildDirectedTreatment, tagForUnderAgeOfConsent, maxAdContentRating, watermark);
        this.nativeAdOptions = nativeAdOptions;
    }
}
