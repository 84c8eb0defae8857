/*
 * Gives each custom-adapter request (interstitial, rewarded or native) one common set of public
 * final fields, filled once through the protected constructor that each subclass calls with its
 * arguments in this same order.
 */
package app.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

/** What every ad a custom adapter is asked to load comes with: its server settings and the request's targeting. */
public abstract class MediationRequestParams {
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

    /**
     * Stores each argument as given, with no checks or copies, so a null location or bundle
     * reaches the adapter as null and the bundles stay the caller's objects.
     */
    protected MediationRequestParams(Context context, String bidResponse, Bundle serverParameters, Bundle extras, boolean isTesting, Location location, int tagForChildDirectedTreatment, int tagForUnderAgeOfConsent, String maxAdContentRating, String watermark) {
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
