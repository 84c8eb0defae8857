package appevents;

import adcore.AdRequest;

/** An ad request of the ad-manager path, as AppOpenManagerLoadTask loads an app-open ad with it. */
public class AppOpenRequest extends AdRequest {
    public AppOpenRequest(ads.client.AdRequest internalRequest) {
        super(internalRequest);
    }
}
