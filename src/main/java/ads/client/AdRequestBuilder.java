/*
 * Accumulates ad request properties in mutable fields: the instance methods add or set values, and
 * the static getters hand them back from a given builder. The getters return the builder's own
 * sets, bundles and list, not copies, so a change made through a returned object changes the
 * builder. Every int option starts at -1 to mark it as unset, except timeout, which starts at
 * 60000.
 */
package ads.client;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import app.ads.AdLog;
import targeting.CustomTargetingInfo;

/**
 * Collects the properties of an ad request; the static accessors expose the
 * collected values.
 *
 * @see AdRequestParcel
 */
public final class AdRequestBuilder {
    /**
     * The HashSet fields drop duplicates: adding the same keyword or test device twice keeps one
     * entry.
     */
    public final HashSet<String> keywords;
    /**
     * Per-network bundles keyed by class name, filled by addNetworkExtras; customExtras holds
     * plain string pairs instead.
     */
    public final Bundle extras;
    public final HashMap<Class, Bundle> customTargets;
    public final HashSet<String> testDevices;
    public final Bundle customExtras;
    public final HashSet<String> categoryExclusions;
    public final List<String> neighboringUrls;
    public final HashSet<String> categories;

    /**
     * Fields without a setter here keep their constructor value unless assigned directly; the
     * object fields start as null and enabled starts as false.
     */
    public Date birthday;
    public int gender;
    public String contentUrl;
    public boolean enabled;
    public int childDirected;
    public int timeout;
    public String requestAgent;
    public CustomTargetingInfo targetingInfo;
    public String publisherId;
    public String customId;
    public int requestType;
    public int maxAdContentRating;

    public AdRequestBuilder() {
        keywords = new HashSet();
        extras = new Bundle();
        customTargets = new HashMap();
        testDevices = new HashSet();
        customExtras = new Bundle();
        categoryExclusions = new HashSet();
        neighboringUrls = new ArrayList();
        categories = new HashSet();
        // -1 stands for not set. setChildDirected replaces it with 1 or 0, so childDirected only
        // ever holds -1, 0 or 1, while setGender stores any int.
        gender = -1;
        childDirected = -1;
        timeout = 60000;
        requestType = -1;
        maxAdContentRating = -1;
    }

    public final void addKeyword(String keyword) {
        this.keywords.add(keyword);
    }

    /**
     * Adding an id that is already present has no effect; removeTestDevice undoes an add.
     */
    public final void addTestDevice(String deviceId) {
        this.testDevices.add(deviceId);
    }

    public final void addCustomExtra(String key, String value) {
        // putString replaces any earlier value stored under the same key.
        this.customExtras.putString(key, value);
    }

    public final void addNetworkExtras(Class networkExtras, Bundle extras) {
        // The key is the class's full name, so a second call for the same class replaces its
        // bundle; a null class throws NullPointerException.
        this.extras.putBundle(networkExtras.getName(), extras);
    }

    public final void removeTestDevice(String deviceId) {
        // removes the given device id
        this.testDevices.remove(deviceId);
    }

    @Deprecated
    public final void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    @Deprecated
    public final void setChildDirected(boolean childDirected) {
        this.childDirected = childDirected ? 1 : 0;
    }

    public final void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public final void setCustomId(String customId) {
        this.customId = customId;
    }

    @Deprecated
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Deprecated
    public final void setGender(int gender) {
        this.gender = gender;
    }

    public final void setNeighboringUrls(List<String> neighboringUrls) {
        // Replaces the list rather than appending to it. The clear runs first, so a null argument
        // leaves the list empty before the loop throws. Example: ["a", "", null, "b"] keeps ["a",
        // "b"] and logs two warnings.
        this.neighboringUrls.clear();

        for (String neighboringUrl : neighboringUrls) {
            if (TextUtils.isEmpty(neighboringUrl)) {
                AdLog.warn("neighboring content URL should not be null or empty");
            } else {
                this.neighboringUrls.add(neighboringUrl);
            }
        }
    }

    public final void setPublisherId(String publisherId) {
        this.publisherId = publisherId;
    }

    public final void setTimeout(int timeout) {
        // No range check: zero or a negative value is stored as given.
        this.timeout = timeout;
    }

    /**
     * Returns the live set, so removing from it removes test devices from the builder.
     */
    public static HashSet getTestDevices(AdRequestBuilder requestBuilder) {
        return requestBuilder.testDevices;
    }

    public static int getGender(AdRequestBuilder requestBuilder) {
        return requestBuilder.gender;
    }

    /**
     * -1 if setChildDirected was never called, otherwise 1 for true and 0 for false.
     */
    public static int getChildDirected(AdRequestBuilder requestBuilder) {
        return requestBuilder.childDirected;
    }

    public static String getCustomId(AdRequestBuilder requestBuilder) {
        return requestBuilder.customId;
    }

    public static boolean getEnabled(AdRequestBuilder requestBuilder) {
        return requestBuilder.enabled;
    }

    public static CustomTargetingInfo getTargetingInfo(AdRequestBuilder requestBuilder) {
        return requestBuilder.targetingInfo;
    }

    public static String getRequestAgent(AdRequestBuilder requestBuilder) {
        return requestBuilder.requestAgent;
    }

    public static HashSet getKeywords(AdRequestBuilder requestBuilder) {
        return requestBuilder.keywords;
    }

    public static HashSet getCategoryExclusions(AdRequestBuilder requestBuilder) {
        return requestBuilder.categoryExclusions;
    }

    public static Bundle getCustomExtras(AdRequestBuilder requestBuilder) {
        return requestBuilder.customExtras;
    }

    public static List getNeighboringUrls(AdRequestBuilder requestBuilder) {
        return requestBuilder.neighboringUrls;
    }

    public static String getPublisherId(AdRequestBuilder requestBuilder) {
        return requestBuilder.publisherId;
    }

    public static int getTimeout(AdRequestBuilder requestBuilder) {
        return requestBuilder.timeout;
    }

    public static Bundle getExtras(AdRequestBuilder requestBuilder) {
        return requestBuilder.extras;
    }

    public static HashMap getCustomTargets(AdRequestBuilder requestBuilder) {
        return requestBuilder.customTargets;
    }

    public static Date getBirthday(AdRequestBuilder requestBuilder) {
        return requestBuilder.birthday;
    }

    public static String getContentUrl(AdRequestBuilder requestBuilder) {
        return requestBuilder.contentUrl;
    }

    public static HashSet getCategories(AdRequestBuilder requestBuilder) {
        return requestBuilder.categories;
    }

    public static int getRequestType(AdRequestBuilder requestBuilder) {
        return requestBuilder.requestType;
    }

    public static int getMaxAdContentRating(AdRequestBuilder requestBuilder) {
        return requestBuilder.maxAdContentRating;
    }
}
