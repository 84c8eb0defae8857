package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;
import android.os.Bundle;

import app.ads.AdWebView;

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
    /** The overlay's form (AdOverlayInfoParcel) it is shown from. */
    public AdOverlayInfoParcel NU5;
    /** The web view shown in the overlay; null for an overlay that has none. */
    public AdWebView afA;
    /** The overlay's state; an overlay kind that cannot be shown sets 4 and finishes the activity. */
    public int Ym;

    public XJC2_2(Activity activity) {
        this.rZy0 = activity;
    }

    /** Called from the activity's onCreate; an overlay kind that shows something overrides it. */
    public void s7(Bundle savedInstanceState) {
    }

    /** Told by the web view's client when the web view has finished loading. */
    public void Jx$() {
        this.webViewLoaded = true;
    }
}
