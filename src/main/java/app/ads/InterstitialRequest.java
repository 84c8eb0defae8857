/*
 * Bundles the targeting values a request hands to an adapter into final fields set once by the
 * constructor. No value is checked for null or copied: birthday, keywords and location keep the
 * references passed in.
 */
package app.ads;

import android.location.Location;

import java.util.Date;
import java.util.Set;

/** The targeting of a request as a legacy mediation adapter gets it (banners and interstitials). */
public class InterstitialRequest {
    public final Date birthday;
    public final int gender;
    /**
     * This is the caller's set itself, so changes made to it after construction show here.
     */
    public final Set<String> keywords;
    public final Location location;
    public final boolean isTesting;
    public final int tagForChildDirectedTreatment;
    public final boolean designedForFamilies;
    public final int tagForUnderAgeOfConsent;
    public final String maxAdContentRating;

    public InterstitialRequest(Date birthday, int gender, Set<String> keywords, Location location, boolean isTesting,
                               int tagForChildDirectedTreatment, boolean designedForFamilies,
                               int tagForUnderAgeOfConsent, String maxAdContentRating) {
        this.birthday = birthday;
        this.gender = gender;
        this.keywords = keywords;
        this.location = location;
        this.isTesting = isTesting;
        this.tagForChildDirectedTreatment = tagForChildDirectedTreatment;
        this.designedForFamilies = designedForFamilies;
        this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
        this.maxAdContentRating = maxAdContentRating;
    }
}
