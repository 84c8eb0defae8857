package com.google.android.gms.ads.search;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The search ad view of the app-facing ad API. So far the ad client reads only its class name, to
 * tell its loadAd call in a stack trace (AdUtils2).
 */
public class SearchAdView extends FrameLayout {
    public SearchAdView(Context context) {
        super(context);
    }
}
