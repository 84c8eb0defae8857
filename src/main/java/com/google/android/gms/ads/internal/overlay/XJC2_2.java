package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;

/**
 * An ad overlay shown in an activity. The overlay kinds of ad.overlay extend it.
 */
public class XJC2_2 {
    /** The activity the overlay is shown in. */
    public final Activity rZy0;
    /** Set once the web view shown in the overlay has finished loading. */
    public volatile boolean webViewLoaded;
    /** Whether the creative draws its own close button ("/customClose"). */
    public volatile boolean customClose;

    public XJC2_2(Activity activity) {
        this.rZy0 = activity;
    }

    /** Told by the web view's client when the web view has finished loading. */
    public void Jx$() {
        this.webViewLoaded = true;
    }
}
