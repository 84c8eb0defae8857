/*
 * Holds the ad config, request info and adapter class name for one ad request, and uses a fixed
 * default class name when none is given.
 */
package app.ads;

public final class AdapterRequest {

    public final AdConfigData adConfig;
    public final RequestInfo requestInfo;
    public final String adapterClassName;

    public AdapterRequest(AdConfigData adConfigData, RequestInfo requestInfo, String str) {
        this.adConfig = adConfigData;
        this.requestInfo = requestInfo;
        // A null name picks the default, so getAdapterClassName never returns null.
        if (str == null) {
            this.adapterClassName = "com.google.ads.mediation.admob.AdMobAdapter";
        } else {
            this.adapterClassName = str;
        }
    }

    public final String getAdapterClassName() {
        return this.adapterClassName;
    }

    public final RequestInfo getRequestInfo() {
        return this.requestInfo;
    }

    public final AdConfigData getAdConfig() {
        return this.adConfig;
    }

    public final AdResponse getSettings() {
        // Reads through adConfig, so a null adConfig or a null nested requestInfo throws
        // NullPointerException.
        return this.adConfig.requestInfo.response;
    }
}
