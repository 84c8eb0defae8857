package app.ads;

import android.location.Location;

import java.util.Date;
import java.util.List;
import java.util.Set;

/** The targeting of a native request as a legacy mediation adapter gets it, with the native ad options. */
public final class NativeRequest extends InterstitialRequest {
    public final ParcelableRequestInfo nativeAdOptions;
    public final List<String> adTypes;

    public NativeRequest(Date birthday, int gender, Set<String> keywords, Location location, boolean isTesting,
                         int tagForChildDirectedTreatment, ParcelableRequestInfo nativeAdOptions, List<String> adTypes,
                         boolean designedForFamilies, int tagForUnderAgeOfConsent, String maxAdContentRating) {
        super(birthday, gender, keywords, location, isTesting, tagForChildDirectedTreatment, designedForFamilies,
                tagForUnderAgeOfConsent, maxAdContentRating);
        this.nativeAdOptions = nativeAdOptions;
        this.adTypes = adTypes;
    }
}
