package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The view an app lays a native ad out in, as the app-facing ad API gives it. The ad client so far
 * only holds it (app/nativead).
 */
public class NativeAdView extends FrameLayout {
    public NativeAdView(Context context) {
        super(context);
    }
}
