package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import ad.overlay.OverlayException;
import ad.overlay.WebViewPlaceholder;
import app.ads.AdLog;
import app.ads.AdWebView;

/**
 * An ad overlay shown in an activity (AdOverlayActivity): the web view of its parcel, full screen,
 * with the URL or HTML the parcel names loaded in it. The overlay kinds of ad.overlay extend it.
 */
public class XJC2_2 {
    /** The activity the overlay is shown in. */
    public final Activity rZy0;
    /** The parcel the overlay was opened with. */
    public AdOverlayInfoParcel NU5;
    /** The web view the overlay shows. */
    public AdWebView afA;
    /** Why the overlay ended; 0 while it is shown (InvalidOverlay sets 4). */
    public int Ym;
    /** Set once the web view shown in the overlay has finished loading. */
    public volatile boolean webViewLoaded;
    /** Whether the creative draws its own close button ("/customClose"). */
    public volatile boolean customClose;
    /** Where the web view sat before the overlay took it (an expanded banner); null when it had no parent. */
    public WebViewPlaceholder placeholder;

    public XJC2_2(Activity activity) {
        this.rZy0 = activity;
    }

    /** Shows the parcel's web view in the activity and tells the overlay listener; without one it finishes. */
    public void s7(Bundle savedInstanceState) {
        if (NU5 == null || NU5.webView == null) {
            rZy0.finish();
            return;
        }
        afA = NU5.webView;
        afA.setOverlayListener(this);
        View view = afA.getView();
        if (view.getParent() instanceof ViewGroup) {
            try {
                placeholder = new WebViewPlaceholder(afA);
            } catch (OverlayException e) {
                AdLog.warn("Could not take the web view out of its parent.", e);
            }
        }
        rZy0.setContentView(view);
        if (NU5.orientation != -1) {
            rZy0.setRequestedOrientation(NU5.orientation);
        }
        if (NU5.html != null) {
            afA.loadDataWithBaseURL(NU5.url, NU5.html, "text/html", "UTF-8", null);
        } else if (NU5.url != null) {
            afA.loadUrl(NU5.url);
        }
        if (NU5.overlayListener != null) {
            NU5.overlayListener.onShow();
        }
    }

    /** The back key was pressed in the overlay's activity. */
    public void onBack() {
        if (NU5 != null && NU5.overlayListener != null) {
            NU5.overlayListener.onBack();
        }
    }

    /**
     * The overlay's activity is going away: the web view leaves the overlay and the listener hears
     * of it, then of why it closed (Ym, one-based; 1 while Ym is still 0, closed from the app's side).
     * A web view taken from a parent goes back to its place there.
     */
    public void onClose() {
        if (afA != null) {
            afA.setOverlayListener(null);
            if (placeholder != null) {
                View view = afA.getView();
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                placeholder.parent.addView(view, placeholder.index, placeholder.layoutParams);
            }
            if (NU5.overlayListener != null) {
                NU5.overlayListener.onDismiss();
                NU5.overlayListener.setOrientation(Ym == 0 ? 1 : Ym);
            }
        }
    }

    /** Told by the web view's client when the web view has finished loading. */
    public void Jx$() {
        this.webViewLoaded = true;
    }
}
