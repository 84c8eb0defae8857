/*
 * Captures response details for one ad load from the request configuration, a mediation adapter
 * class name, a ResponseInfoSource and the network response, all fixed at construction. Getters
 * return these stored values, except getLoadedAdapterResponse, which asks the source on each call.
 */
package app.ads;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.List;

import org.json.JSONException;
import ads.client.AdServiceRegistry;
import ads.client.AdapterResponseParcel;
import ads.client.ResponseInfoStub;
import ads.ServiceLocator;

public final class AdRequestMetadata extends ResponseInfoStub {
    public final String adUnitId;
    public final String responseId;
    public final String adapterClassName;
    public final long timestampSeconds;
    public final List eventUrls;
    public final Bundle extras;
    public final ResponseInfoSource responseInfo;
    public final String mediationData;

    public AdRequestMetadata(AdConfiguration an_ads_metadata, String str, ResponseInfoSource responseInfo, AdResponse ads_network_response) {
        // A null configuration leaves the unit id null, and a null network response leaves the
        // response id null.
        this.adUnitId = an_ads_metadata == null ? null : an_ads_metadata.unitId;
        this.responseId = ads_network_response == null ? null : ads_network_response.gwsQueryId;
        String className = null;
        // For the two custom-event adapter names, the real class comes from the server parameter
        // class_name; a JSONException or a null configuration leaves className null, so str is
        // kept.
        if ("com.google.android.gms.ads.mediation.customevent.CustomEventAdapter".equals(str) || "com.google.ads.mediation.customevent.CustomEventAdapter".equals(str)) {
            try {
                className = an_ads_metadata == null ? null : an_ads_metadata.serverParameters.getString("class_name");
            } catch (JSONException e) {
            }
        }
        this.adapterClassName = className != null ? className : str;
        // responseInfo is dereferenced here, so the constructor requires it to be non-null.
        this.eventUrls = responseInfo.getAdapterResponses();
        this.responseInfo = responseInfo;
        // Integer division truncates, e.g. 12,999 ms gives 12 seconds.
        this.timestampSeconds = ServiceLocator.getClock().currentTimeMillis() / 1000;
        // Without the flag or a network response this is a fresh empty Bundle rather than the
        // response's extras.
        this.extras = ((Boolean) AdServiceRegistry.getInstance().get(FeatureFlags3.RESPONSE_EXTRAS_ENABLED)).booleanValue() && ads_network_response != null ? ads_network_response.responseInfoExtras : new Bundle();
        // Empty string unless the flag is on and the response has non-empty biddingData.
        this.mediationData = ((Boolean) AdServiceRegistry.getInstance().get(FeatureFlags3.BIDDING_DATA_ENABLED)).booleanValue() && ads_network_response != null && !TextUtils.isEmpty(ads_network_response.biddingData) ? ads_network_response.biddingData : "";
    }

    @Override
    public final AdapterResponseParcel getLoadedAdapterResponse() {
        ResponseInfoSource responseInfo = this.responseInfo;
        if (responseInfo != null) {
            return responseInfo.getLoadedAdapterResponse();
        }
        return null;
    }

    public final String getResponseId() {
        return this.responseId;
    }

    @Override
    public final List getAdapterResponses() {
        return this.eventUrls;
    }

    @Override
    public final String getMediationAdapterClassName() {
        return this.adapterClassName;
    }

    @Override
    public final Bundle getResponseExtras() {
        return this.extras;
    }

    public final String getMediationData() {
        return this.mediationData;
    }

    public final String getAdUnitId() {
        return this.adUnitId;
    }

    public final long getTimestampSeconds() {
        return this.timestampSeconds;
    }
}
