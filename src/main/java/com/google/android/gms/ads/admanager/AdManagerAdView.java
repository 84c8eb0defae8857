package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The ad-manager banner view of the app-facing ad API. So far the ad client reads only its class
 * name, to tell its loadAd call in a stack trace (AdUtils2).
 */
public class AdManagerAdView extends FrameLayout {
    public AdManagerAdView(Context context) {
        super(context);
    }
}
