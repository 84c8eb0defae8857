/*
 * Takes a fixed snapshot of the values gathered by an AdRequestBuilder and exposes them through
 * getters. Keywords are copied into a new list and copied again on each read. The category,
 * exclusion and test-device sets and the custom-targeting map are read-only views of the builder's
 * own collections. isTestDevice decides test mode by checking the device's hashed ID against both
 * the request's test devices and the global settings.
 */
package ads.client;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import adcontent.ContentInfo;
import adsapi.TestDeviceInfo;
import targeting.CustomTargetingInfo;
import app.ads.AdUtils2;

public final class AdRequest {
    public final Bundle networkExtras;
    public final Map customTargeting;
    public final Set categories;
    public final String contentUrl;
    public final String publisherProvidedId;
    public final Date birthday;
    public final List keywords;
    public final int requestType;
    public final String mediationId;
    public CustomTargetingInfo customTargetingInfo;
    public final int gender;
    public final Bundle customEventExtras;
    public final boolean testRequest;
    public final Set exclusions;
    public ContentInfo contentInfo;
    public final int maxAdContentRating;
    public final Set testDeviceIds;
    public final String requestAgent;

    public AdRequest(AdRequestBuilder builder, ContentInfo contentInfo) {
        this.birthday = AdRequestBuilder.getBirthday(builder);
        this.contentUrl = AdRequestBuilder.getContentUrl(builder);
        // The copy keeps later changes to the builder's keyword list out of this request.
        this.keywords = new ArrayList(AdRequestBuilder.getKeywords(builder));
        this.gender = AdRequestBuilder.getGender(builder);
        // Collections.unmodifiableSet blocks changes through this reference but is only a view.
        // Later changes to the builder's set would still show here.
        this.categories = Collections.unmodifiableSet(AdRequestBuilder.getCategories(builder));
        this.networkExtras = AdRequestBuilder.getExtras(builder);
        this.customTargeting = Collections.unmodifiableMap(AdRequestBuilder.getCustomTargets(builder));
        this.publisherProvidedId = AdRequestBuilder.getPublisherId(builder);
        this.requestAgent = AdRequestBuilder.getRequestAgent(builder);
        this.requestType = AdRequestBuilder.getRequestType(builder);
        this.testDeviceIds = Collections.unmodifiableSet(AdRequestBuilder.getTestDevices(builder));
        this.customEventExtras = AdRequestBuilder.getCustomExtras(builder);
        this.exclusions = Collections.unmodifiableSet(AdRequestBuilder.getCategoryExclusions(builder));
        this.testRequest = AdRequestBuilder.getEnabled(builder);
        AdRequestBuilder.getTargetingInfo(builder);
        this.mediationId = AdRequestBuilder.getCustomId(builder);
        this.maxAdContentRating = AdRequestBuilder.getMaxAdContentRating(builder);
    }

    @Deprecated
    public final Date getBirthday() {
        return this.birthday;
    }

    public final Set getCategories() {
        return this.categories;
    }

    public final ContentInfo getContentInfo() {
        return this.contentInfo;
    }

    public final String getContentUrl() {
        return this.contentUrl;
    }

    public final Bundle getCustomEventExtras() {
        return this.customEventExtras;
    }

    public final CustomTargetingInfo getCustomTargetingInfo() {
        return this.customTargetingInfo;
    }

    @Deprecated
    public final int getGender() {
        return this.gender;
    }

    public final Set getExclusions() {
        return this.exclusions;
    }

    public final Bundle getNetworkExtras() {
        return this.networkExtras;
    }

    /**
     * Looks up the nested Bundle stored under the adapter class's fully qualified name.
     * Bundle.getBundle returns null when no such key exists.
     */
    public final Bundle getNetworkExtras(Class adapterClass) {
        return this.networkExtras.getBundle(adapterClass.getName());
    }

    /**
     * A new copy each time, so callers can change the returned list without touching the request.
     */
    public final List getKeywords() {
        return new ArrayList(this.keywords);
    }

    public final int getMaxAdContentRating() {
        return this.maxAdContentRating;
    }

    public final String getMediationId() {
        return this.mediationId;
    }

    public final int getRequestType() {
        return this.requestType;
    }

    public final String getRequestAgent() {
        return this.requestAgent;
    }

    public final String getPublisherProvidedId() {
        return this.publisherProvidedId;
    }

    @Deprecated
    public final boolean isTestRequest() {
        return this.testRequest;
    }

    /**
     * For example, with hash h: if h is in testDeviceIds the result is true at once; otherwise it
     * is true only if the global settings' hashed IDs contain h. The same hashed ID is matched
     * against both sources.
     */
    public final boolean isTestDevice(Context context) {
        TestDeviceInfo testDeviceInfo = AdSettingsHolder.getSettings().getTestDeviceInfo();
        AdServiceLocator.getAdUtils();
        String s = AdUtils2.getHashedDeviceId(context);
        if(!this.testDeviceIds.contains(s)) {
            return testDeviceInfo.getHashedIds().contains(s);
        }
        return true;
    }
}
