package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The banner view of the app-facing ad API. So far the ad client reads only its class name, to
 * tell a loadAd call of a banner in a stack trace (AdUtils2).
 */
public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }
}
